/*
 * Wrench item whose use on a block first ray-traces from the player, with fluids ignored. Only a
 * block hit goes on. When level.f_46443_ is set and the clicked block is a WitherBlock, it sends a
 * PacketRotateBlock to the server, plays a sound, swings the hand and posts a status message.
 * Crafting gives a fresh wrench back, and the static helper lets other code test both hands.
 */
package geni.witherutils.common.item;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.base.WitherItem;
import geni.witherutils.common.network.PacketRotateBlock;
import geni.witherutils.common.util.UtilChat;
import geni.witherutils.common.item.wrench.WrenchMode;
import geni.witherutils.common.util.UtilItemStack;
import geni.witherutils.registry.PacketRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class WrenchItem extends WitherItem {

    public WrenchItem(Item.Properties builder) {
        super(builder.m_41487_(1).m_41503_(250));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // This use path damages the stack in the used hand before it hands over to the parent.
        UtilItemStack.damageItem(player, player.m_21120_(hand));
        return super.m_7203_(level, player, hand);
    }

    /**
     * Instance field, not local, so its value outlives a single call; it is set just before its
     * only check.
     */
    boolean success = false;

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player playerIn = context.m_43723_();
        // Fluid.NONE lets the trace pass through fluids to the block behind them.
        HitResult ray = m_41435_(level, playerIn, ClipContext.Fluid.NONE);
        if (ray == null || ray.m_6662_() != HitResult.Type.BLOCK) {
            return super.m_6225_(context);
        }
        BlockHitResult brt = (BlockHitResult) ray;
        // A second hit result built from the use context's own fields; it is shown beside the
        // traced hit when the player is not sneaking.
        BlockHitResult target = new BlockHitResult(context.m_43720_(), context.m_43719_(), context.m_8083_(), context.m_43721_());
        BlockPos posHit = brt.m_82425_();
        BlockState bsCurrent = level.m_8055_(pos);
        Block blockCurrent = bsCurrent.m_60734_();
        // Both conditions must hold; any other block, or a level without f_46443_, falls through
        // to the parent result with no packet or message.
        if (level.f_46443_ && blockCurrent instanceof WitherBlock) {
            success = true;
            MutableComponent truetext1 = new TranslatableComponent(" " + bsCurrent).m_130940_(ChatFormatting.GOLD).m_130940_(ChatFormatting.BOLD);
            MutableComponent truetext2 = new TranslatableComponent(" " + posHit).m_7220_(new TranslatableComponent(" " + target));
            // Send info to server
            PacketRegistry.INSTANCE.sendToServer(new PacketRotateBlock(context.m_8083_(), context.m_43719_(), context.m_43724_()));
            // Random spread: the first float lies from 0.1 up to under 0.2 and the second from 0.6
            // up to under 0.8, so nextFloat values of 0.5 give 0.15 and 0.7.
            playerIn.m_5496_(SoundEvents.f_11704_, 0.1F + level.f_46441_.nextFloat() * 0.1F, 0.6F + level.f_46441_.nextFloat() * 0.2F);
            playerIn.m_6674_(context.m_43724_());
            if (success) {
                // When m_6047_() is true, the message is the bold gold block-state text. Otherwise
                // it is the traced hit position followed by the rebuilt target.
                if (playerIn.m_6047_()) {
                    UtilChat.sendStatusMessage(playerIn, truetext1);
                } else {
                    UtilChat.sendStatusMessage(playerIn, truetext2);
                }
            }
        }
        return super.m_6225_(context);
    }

    @Override
    public ItemStack getContainerItem(ItemStack stack) {
        // Returns a new stack of this item instead of the given one. Together with
        // hasContainerItem returning true, this means a recipe that uses the wrench gives one
        // back.
        return new ItemStack(this);
    }

    @Override
    public boolean hasContainerItem(ItemStack stack) {
        return true;
    }

    @Override
    public int getItemEnchantability(ItemStack stack) {
        return 0;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 0;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        return 1F;
    }

    /**
     * True when the player holds a wrench in either hand.
     */
    public static boolean isHoldingWrench(Player player) {
        return player.m_21205_().m_41720_() instanceof WrenchItem || player.m_21206_().m_41720_() instanceof WrenchItem;
    }

    /**
     * This wrench has the one mode that works conduits; turning blocks needs no mode.
     */
    public WrenchMode getWrenchMode(ItemStack stack) {
        // The stack argument is not read, so every wrench reports CONDUIT.
        return WrenchMode.CONDUIT;
    }
}
