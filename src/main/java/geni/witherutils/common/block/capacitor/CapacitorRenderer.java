/*
 * Draws a capacitor's charge as three nested, spinning sphere models and a display bar whose
 * height follows the stored fraction of energy. Nothing is drawn when the entity has no energy
 * storage or it is empty. Each piece is an item model of a registered block, drawn between its own
 * push and pop so its transforms don't leak into the next piece. The spin angle comes from the
 * entity's `ticksElapsed` plus `partialTicks`, so it moves smoothly between ticks.
 */
package geni.witherutils.common.block.capacitor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import geni.witherutils.common.util.UtilRenderItem;
import geni.witherutils.registry.BlockRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

public class CapacitorRenderer implements BlockEntityRenderer<CapacitorBlockEntity> {

	public CapacitorRenderer(BlockEntityRendererProvider.Context context) {

	}

	@Override
	public void m_6922_(CapacitorBlockEntity tile, float partialTicks, PoseStack matrixStack,
			MultiBufferSource bufferIn, int light, int combinedLight) {

		IEnergyStorage handler = tile.getCapability(CapabilityEnergy.ENERGY, null).orElse(null);
		// Skips everything when there is no storage or it holds zero energy.
		if (handler == null || handler.getEnergyStored() == 0) {
			return;
		}
		float energyLevel = (float) handler.getEnergyStored();
		if (energyLevel < 1.0f) {
			return;
		}

		// Replaces the passed light with the light level at the block above.
		light = LevelRenderer.m_109541_(tile.m_58904_(), tile.m_58899_().m_7494_());

		// The fill fraction is scaled to at most 0.96875. Example: 32000/64000 → 0.484375.
		float size = 0.96875f / (float) handler.getMaxEnergyStored() * (float) handler.getEnergyStored();

		// Each piece gets its own push/pop so its rotations and scales don't build up on the next.
		matrixStack.m_85836_();
		renderSphereInner(tile, partialTicks, matrixStack, bufferIn, light, combinedLight, handler, size);
		matrixStack.m_85849_();

		matrixStack.m_85836_();
		renderSphereOuter(tile, partialTicks, matrixStack, bufferIn, light, combinedLight, handler, size);
		matrixStack.m_85849_();

		matrixStack.m_85836_();
		renderSphereMantle(tile, partialTicks, matrixStack, bufferIn, light, combinedLight, handler, size);
		matrixStack.m_85849_();

		matrixStack.m_85836_();
		renderPowerBar(tile, partialTicks, matrixStack, bufferIn, light, combinedLight, handler);
		matrixStack.m_85849_();

	}

	private void renderSphereInner(CapacitorBlockEntity tile, float partialTicks, PoseStack matrixStack,
			MultiBufferSource bufferIn, int light, int combinedLight, IEnergyStorage handler, float size) {

		matrixStack.m_85836_();

		// `ticksElapsed` plus `partialTicks`, halved, is treated as degrees. 0.017453292 turns
		// degrees into radians, and the inner sphere spins 28 times that. Example: 10 ticks gives
		// 5, then 140° for the inner sphere and 70° for the mantle and outer.
		float rotation = (tile.getTicksElapsed() + partialTicks) / 2.0F;
		matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(rotation * 0.017453292F * 28.0F));
		// The scale grows from about 1 when nearly empty to 1.96875 when full.
		matrixStack.m_85841_(1.0F + size, 1.0F + size, 1.0F + size);
		Minecraft mc = Minecraft.m_91087_();
		ItemStack item = new ItemStack((ItemLike) BlockRegistry.CAPACITORSPHEREINNER.get());
		BakedModel model = mc.m_91291_().m_174264_(item, tile.m_58904_(), null, 0);
		VertexConsumer renderCoreType = bufferIn.m_6299_(RenderType.m_110463_());
		Minecraft.m_91087_().m_91291_().m_115189_(
				model, item, light, combinedLight, matrixStack, renderCoreType);

		matrixStack.m_85849_();

	}

	private void renderSphereOuter(CapacitorBlockEntity tile, float partialTicks, PoseStack matrixStack,
			MultiBufferSource bufferIn, int light, int combinedLight, IEnergyStorage handler, float size) {

		matrixStack.m_85836_();

		float rotation = (tile.getTicksElapsed() + partialTicks) / 2.0F;
		matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(rotation * 0.017453292F * 14.0F));
		// A second rotation at half the first angle makes the shell tumble instead of spinning
		// flat.
		matrixStack.m_85845_(Vector3f.f_122227_.m_122240_(rotation * 0.017453292F * 14.0F / 2));

		// The base scales 1.0 (inner), 1.05 (mantle) and 1.1 (outer) keep the three spheres nested
		// at any charge.
		matrixStack.m_85841_(1.1F + size, 1.1F + size, 1.1F + size);
		Minecraft mc = Minecraft.m_91087_();
		ItemStack item = new ItemStack((ItemLike) BlockRegistry.CAPACITORSPHEREOUTER.get());
		BakedModel model = mc.m_91291_().m_174264_(item, tile.m_58904_(), null, 0);
		VertexConsumer renderCoreType = bufferIn.m_6299_(RenderType.m_110466_());
		Minecraft.m_91087_().m_91291_().m_115189_(
				model, item, light, combinedLight, matrixStack, renderCoreType);

		matrixStack.m_85849_();

	}

	private void renderSphereMantle(CapacitorBlockEntity tile, float partialTicks, PoseStack matrixStack,
			MultiBufferSource bufferIn, int light, int combinedLight, IEnergyStorage handler, float size) {

		matrixStack.m_85836_();

		float rotation = (tile.getTicksElapsed() + partialTicks) / 2.0F;
		matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(rotation * 0.017453292F * 14.0F));
		matrixStack.m_85845_(Vector3f.f_122227_.m_122240_(rotation * 0.017453292F * 14.0F / 2));
		// Sits between the inner sphere at 1.0 and the outer at 1.1.
		matrixStack.m_85841_(1.05F + size, 1.05F + size, 1.05F + size);
		Minecraft mc = Minecraft.m_91087_();
		ItemStack item = new ItemStack((ItemLike) BlockRegistry.CAPACITORSPHEREMANTLE.get());
		BakedModel model = mc.m_91291_().m_174264_(item, tile.m_58904_(), null, 0);
		VertexConsumer renderCoreType = bufferIn.m_6299_(RenderType.m_110466_());
		Minecraft.m_91087_().m_91291_().m_115189_(
				model, item, light, combinedLight, matrixStack, renderCoreType);

		matrixStack.m_85849_();

	}

	/**
	 * Degrees-to-radians factor (π/180); the sphere methods inline its float form.
	 */
	public static final double torad = 0.017453292519943;

	public void renderPowerBar(CapacitorBlockEntity te, float partialTicks, PoseStack mStack, MultiBufferSource getter,
			int light, int combinedLight, IEnergyStorage handler) {

		// Uses the same fill fraction as the sphere size, from 0 up to 0.96875.
		float height = 0.96875f / (float) handler.getMaxEnergyStored() * (float) handler.getEnergyStored();

		Vector3f center = UtilRenderItem.getCenterScaled();
		mStack.m_85837_(center.m_122239_(), center.m_122260_(), center.m_122269_());

		float scale = UtilRenderItem.getSizeScaled();
		// Only the Y scale grows with charge, so the bar rises while its width stays fixed.
		mStack.m_85841_(scale + 1, scale + height, scale + 1);

		mStack.m_85836_();

		Minecraft mc = Minecraft.m_91087_();
		ItemStack item = new ItemStack((ItemLike) BlockRegistry.CAPACITORDISPLAY.get());
		BakedModel model = mc.m_91291_().m_174264_(item, te.m_58904_(), null, 0);
		// The bar is drawn with `renderType()`, which is `TEXTURE_EMISSIVE`.
		VertexConsumer buffer = getter.m_6299_(renderType());
		Minecraft.m_91087_().m_91291_().m_115189_(model, item, light, combinedLight, mStack, buffer);
		mStack.m_85849_();
	}

	/**
	 * These render types are built once when the class loads and shared by every renderer
	 * instance.
	 */
	private static final RenderType TEXTURE_MANTLE = RenderType
			.m_110473_(new ResourceLocation("witherutils:textures/model/tile/core_mantle.png"));
	private static final RenderType TEXTURE_INNER = RenderType
			.m_110473_(new ResourceLocation("witherutils:textures/model/tile/core_base.png"));
	private static final RenderType TEXTURE_OUTER = RenderType
			.m_110488_(new ResourceLocation("witherutils:textures/model/tile/core_overlay.png"));
	private static final RenderType TEXTURE_EMISSIVE = RenderType
			.m_110488_(new ResourceLocation("witherutils:textures/block/capacitor.png"));

	public RenderType mantleCoreType() {

		return TEXTURE_MANTLE;
	}

	public RenderType innerCoreType() {

		return TEXTURE_INNER;
	}

	public RenderType outerCoreType() {

		return TEXTURE_OUTER;
	}

	public RenderType renderType() {

		return TEXTURE_EMISSIVE;
	}

}
