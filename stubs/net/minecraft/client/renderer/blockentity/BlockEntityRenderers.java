// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderers: the renderer registered for each block entity type, built when registered (nothing is drawn).
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();

	public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
		RENDERERS.put(type, provider.m_173570_(new BlockEntityRendererProvider.Context()));
	}

	/** The renderer built for the type, for the host to show what is registered. */
	public static BlockEntityRenderer<?> get(BlockEntityType<?> type) { return RENDERERS.get(type); }
}
