/*
 * Remote-control item that works on a SmartTVBlockEntity from up to 16 blocks away, whether it is
 * used on a block or in the air. Both entry points call activateTelevision, which casts a ray from
 * the player along their look direction and acts only if the first block hit holds a TV block
 * entity. With m_6047_() true the TV's power is flipped, otherwise the channel is advanced, and a
 * sound is played at the TV when either changes.
 */
package geni.witherutils.common.item;

import geni.witherutils.common.base.WitherItem;
import geni.witherutils.common.block.smarttv.SmartTVBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SmartTVRemote extends WitherItem {
	
	public SmartTVRemote(Item.Properties properties) {
		super(properties);
	}
	
	@Override
	public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
		return activateTelevision(context.m_43725_(), context.m_43723_());
	}
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
		// The held stack is handed back unchanged; only the interaction result comes from
		// activateTelevision.
		return new InteractionResultHolder(activateTelevision(worldIn, playerIn), playerIn.m_21120_(handIn));
	}

	public InteractionResult activateTelevision(Level worldIn, Player playerIn) {

		Vec3 vec3 = playerIn.m_20299_(0);
		// The look vector is normalised before scaling, so the end point is always 16 blocks out:
		// starting at (0, 65, 0) and looking straight along +x gives (16, 65, 0).
		Vec3 vec31 = vec3.m_82549_(playerIn.m_20154_().m_82541_().m_82490_(16.0D));
		// Uses VISUAL block shapes and ignores fluids, so the ray passes through water and lava to
		// reach a TV behind them.
		HitResult hitresult = worldIn.m_45547_(new ClipContext(vec3, vec31, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, playerIn));
		if (hitresult != null && hitresult.m_6662_() == HitResult.Type.BLOCK) {
			BlockPos pos = ((BlockHitResult) hitresult).m_82425_();
			BlockEntity tileEntity = worldIn.m_7702_(pos);

			// Once a TV is hit the result is SUCCESS even when nextChannel() returns false; in
			// that case only the sound is skipped.
			if (tileEntity instanceof SmartTVBlockEntity tileEntityTV) {
				if (playerIn.m_6047_()) {
					tileEntityTV.setPowered(!tileEntityTV.isPowered());
					worldIn.m_5594_(null, pos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.5f, 1f);
				} else if (tileEntityTV.nextChannel()) {
					worldIn.m_5594_(null, pos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.5f, 1f);
				}
				return InteractionResult.SUCCESS;
			}
		}
		// A miss, or a block without a TV block entity, gives PASS so other handlers can still act
		// on the use.
		return InteractionResult.PASS;
	}
}
