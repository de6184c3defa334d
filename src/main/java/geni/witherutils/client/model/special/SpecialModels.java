package geni.witherutils.client.model.special;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;

/**
 * Extra block models the renderers draw on their own, looked up by name in the model manager.
 */
public enum SpecialModels {

	BAGSUCKER_EMM("bagsucker_emm"),
	BAGSUCKERRINGS_EMM("bagsuckerrings_emm"),
	CLICKER_BUMP("clicker_bump"),
	CLICKER_LIGHT("clicker_light"),
	FARMER_LIGHT("farmer_light"),
	LASER_EMM("laser_emm");

	private final ResourceLocation modelLocation;

	SpecialModels(String modelName) {
		this.modelLocation = new ResourceLocation("witherutils", "special/" + modelName);
	}

	public BakedModel getModel() {
		return Minecraft.m_91087_().m_91289_().m_110907_().m_110881_().getModel(modelLocation);
	}
}
