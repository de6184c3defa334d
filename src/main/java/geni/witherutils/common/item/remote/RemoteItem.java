/*
 * Implements a handheld remote that toggles WitherELight blocks. Both use paths go through
 * activateActor, which traces the player's view to a block. If that block's entity is a
 * WitherELightBlockEntity, it flips the block's LIT property and copies the new value into the
 * entity according to the stick mode. The mode is an integer index into StickMode, stored under
 * "StickMode" in the stack's "FarmerStickNBT" tag, and sneaking while using the item advances it
 * before the toggle runs.
 */
package geni.witherutils.common.item.remote;

import geni.witherutils.api.stick.IStick;
import geni.witherutils.api.stick.StickMode;
import geni.witherutils.common.block.elight.WitherELightBlock;
import geni.witherutils.common.block.elight.WitherELightBlockEntity;
import geni.witherutils.common.item.base.WitherItem;
import geni.witherutils.common.util.IEnableable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class RemoteItem extends WitherItem implements IEnableable, IStick {

    public boolean disabled = false;
    public BlockPos hitEye;

    public RemoteItem(Item.Properties properties) {

        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {

        Level level = context.m_43725_();
        Player player = context.m_43723_();

        return activateActor(level, player);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {

        ItemStack stack = player.m_21120_(hand);

        // The mode advances before activateActor runs, so the toggle below already uses the new
        // mode.
        if (player.m_6047_()) {
            nextStickMode(stack);
            System.out.println(getStickMode(stack));
        }

        return new InteractionResultHolder(activateActor(level, player), player.m_21120_(hand));

    }

    private InteractionResult activateActor(Level level, Player player) {

        Vec3 startVec = player.m_20299_(0F);
        startVec.m_82549_(player.m_20154_().m_82541_().m_82490_(16));
        HitResult result = m_41435_(level, player, ClipContext.Fluid.NONE);

        // SUCCESS is returned for any block hit, even when the block is not an ELight and nothing
        // changes; only a miss or a non-block hit gives PASS.
        if (result != null && result.m_6662_() == HitResult.Type.BLOCK) {

            BlockPos pos = ((BlockHitResult) result).m_82425_();
            BlockEntity tileEntity = level.m_7702_(pos);

            if (tileEntity instanceof WitherELightBlockEntity) {

                BlockState state = level.m_8055_(pos);
                WitherELightBlock block = (WitherELightBlock) state.m_60734_();
                // The mode comes from whichever hand holds this remote, main hand first.
                ItemStack heldstack = player.m_21205_().m_41720_() == this ? player.m_21205_() : player.m_21206_();
                boolean swap = state.m_61143_(WitherELightBlock.LIT);
                // The new LIT value is the negation of the old one, and that same value goes to
                // the entity. Example: LIT false becomes true, then power mode calls
                // setLitProperty(true), while day/night mode calls setOnlyNight(true) instead.
                level.m_46597_(pos, state.m_61124_(WitherELightBlock.LIT, !swap));

                WitherELightBlockEntity tileentity = (WitherELightBlockEntity) level.m_7702_(pos);
                // power() is checked before daynight(), so a mode reporting both only updates the
                // lit property, and a mode reporting neither changes just the block state.
                if (this.getStickMode(heldstack).power()) {
                    tileentity.setLitProperty(!swap);
                }
                else if (this.getStickMode(heldstack).daynight()) {
                    tileentity.setOnlyNight(!swap);
                }
            }
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    public boolean isEnabled() {

        return !this.disabled;
    }

    public RemoteItem getRemote() {

        return this;
    }

    @SuppressWarnings("unused")
    private boolean changeStickMode(ItemStack stack, boolean next) {

        if (stack.m_41720_() instanceof IStick) {

            if (next) {
                this.nextStickMode(stack);

                return true;
            }
            this.prevStickMode(stack);

            return true;
        }

        return false;
    }

    private void nextStickMode(ItemStack stack) {

        CompoundTag nbt = this.getStickNBT(stack);
        // Wraps past the last StickMode back to 0: with three modes, 2 becomes 0.
        int mode = nbt.m_128451_("StickMode") + 1;
        int maxMode = StickMode.values().length - 1;
        nbt.m_128405_("StickMode", mode > maxMode ? 0 : mode);
    }

    private void prevStickMode(ItemStack stack) {

        CompoundTag nbt = this.getStickNBT(stack);
        // Wraps below 0 to the last index: with three modes, 0 becomes 2.
        int mode = nbt.m_128451_("StickMode") - 1;
        int maxMode = StickMode.values().length - 1;
        nbt.m_128405_("StickMode", mode < 0 ? maxMode : mode);
    }

    @Override
    public StickMode getStickMode(ItemStack stack) {

        // The stored integer indexes StickMode.values() directly; nextStickMode and prevStickMode
        // only ever write values from 0 to length-1.
        return StickMode.values()[this.getStickNBT(stack).m_128451_("StickMode")];
    }

    public CompoundTag getStickNBT(ItemStack stack) {

        // Every mode read and write goes through the tag returned here for the key FarmerStickNBT.
        return stack.m_41698_("FarmerStickNBT");
    }
}
