package geni.witherutils.client.model.armor;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AbstractArmorModel {

	/**
	 * A humanoid mesh whose parts the builder adds to or replaces, on a texture of the given size.
	 */
	public static LayerDefinition createLayer(int textureWidth, int textureHeight, Consumer<PartDefinition> rootBuilder) {
		MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
		rootBuilder.accept(mesh.m_171576_());
		return LayerDefinition.m_171565_(mesh, textureWidth, textureHeight);
	}
}
