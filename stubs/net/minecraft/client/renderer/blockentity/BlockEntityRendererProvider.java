// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider: holds only what this mod calls.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> m_173570_(Context context);

	/** Bakes model layers from the client's model set (filled by the host once the layer definitions are registered). */
	class Context {
		public EntityModelSet m_173585_() { return net.minecraft.client.Minecraft.m_91087_().m_167973_(); }
		public ModelPart m_173582_(ModelLayerLocation layer) { return m_173585_().m_171103_(layer); }
	}
}
