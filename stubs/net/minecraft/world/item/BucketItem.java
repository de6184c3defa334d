// Stand-in for Minecraft's net.minecraft.world.item.BucketItem (with Forge's supplier constructor): holds only what this mod calls; an empty bucket takes a source back, a filled one places its fluid.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BucketItem extends Item {
	private final Supplier<? extends Fluid> fluidSupplier;

	public BucketItem(Supplier<? extends Fluid> supplier, Item.Properties properties) {
		super(properties);
		this.fluidSupplier = supplier;
	}

	public Fluid getFluid() { return fluidSupplier.get(); }

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack held = player.m_21120_(hand);
		BlockHitResult hit = m_41435_(level, player, getFluid() == Fluids.f_76191_ ? ClipContext.Fluid.SOURCE_ONLY : ClipContext.Fluid.NONE);
		if (hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(held);
		BlockPos pos = hit.m_82425_();
		BlockState state = level.m_8055_(pos);
		if (getFluid() == Fluids.f_76191_) {
			// Only a LiquidBlock source fills the bucket, with no sound or FillBucketEvent;
			// Minecraft drains any BucketPickup block, waterlogged ones too.
			if (!(state.m_60734_() instanceof LiquidBlock liquid)) return InteractionResultHolder.m_19098_(held);
			ItemStack filled = liquid.m_142598_(level, pos, state);
			if (filled.m_41619_()) return InteractionResultHolder.m_19098_(held);
			return InteractionResultHolder.m_19090_(exchange(held, player, filled));
		}
		BlockPos target = state.m_60767_().m_76336_() ? pos : pos.m_121945_(hit.m_82434_());
		if (!level.m_8055_(target).m_60767_().m_76336_()) return InteractionResultHolder.m_19098_(held);
		// Water is placed even in an ultrawarm dimension and never waterlogs a block, both unlike
		// Minecraft.
		level.m_7731_(target, getFluid().m_76145_().m_76188_(), 11);
		return InteractionResultHolder.m_19090_(player.m_7500_() ? held : new ItemStack(Items.f_42446_));
	}

	private static ItemStack exchange(ItemStack held, Player player, ItemStack result) {
		if (player.m_7500_()) return held;
		held.m_41774_(1);
		if (held.m_41619_()) return result;
		player.m_150109_().m_36054_(result);
		return held;
	}
}
