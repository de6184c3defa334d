/*
 * Lets a stack hold a link to one player. The entity-targeted handler stores that player's name
 * and UUID in the stack tag. The per-slot handler clears both keys again, and the block handler
 * acts on a SuckerBagBlockEntity only while a UUID is stored. The "UUID" and "Name" keys of the
 * stack's tag are the only state, and they are always written and removed together.
 */
package geni.witherutils.common.item;

import geni.witherutils.common.base.WitherItem;
import geni.witherutils.common.block.suckerbag.SuckerBagBlockEntity;
import geni.witherutils.common.util.UtilStack;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BagRedirectItem extends WitherItem {

    public BagRedirectItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Does nothing unless f_46443_ is false and a "UUID" is stored. The UUID is resolved through
     * m_46003_, and the link is dropped in two cases, each with its own message to the holder:
     * when no player comes back, or when the found player's m_6144_ is true. The holder is cast to
     * Player to receive that message.
     */
    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int itemSlot, boolean isSelected) {
        if (!world.f_46443_) {
            CompoundTag compound = stack.m_41784_();
            if (compound.m_128403_("UUID")) {
                UUID id = compound.m_128342_("UUID");
                // A null result goes to the else branch below, which removes the link and notifies
                // only the holder; the linked player is told only in the m_6144_ case.
                Player player = world.m_46003_(id);
                if (player != null) {
                    if (player.m_6144_()) {
                        ((Player) entity).m_5661_(new TranslatableComponent("tooltip.witherutils.playerProbe.disconnect.1"), false);
                        player.m_5661_(new TranslatableComponent("tooltip.witherutils.playerProbe.notice"), false);
                        compound.m_128473_("UUID");
                        compound.m_128473_("Name");
                    }
                } else {
                    ((Player) entity).m_5661_(new TranslatableComponent("tooltip.witherutils.playerProbe.disconnect.2"), false);
                    compound.m_128473_("UUID");
                    compound.m_128473_("Name");
                }
            }
        }
    }

    /**
     * Succeeds only on a SuckerBagBlockEntity while a "UUID" is stored. It reports SUCCESS on both
     * sides, but only the side where f_46443_ is false calls m_6596_ on the block entity. No
     * player, a different block entity or no stored link all give FAIL.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        if (player == null) {
            return InteractionResult.FAIL;
        }
        ItemStack stack = player.m_21120_(context.m_43724_());
        BlockEntity tile = context.m_43725_().m_7702_(context.m_8083_());
        if (tile instanceof SuckerBagBlockEntity) {
            CompoundTag compound = stack.m_41784_();
            if (compound.m_128403_("UUID")) {
                if (!context.m_43725_().f_46443_) {
                    SuckerBagBlockEntity sucker = (SuckerBagBlockEntity) tile;
                    sucker.m_6596_();
                }
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.FAIL;
    }

    /**
     * Works on the stack from m_21205_ rather than the itemStack argument, and first checks that
     * this stack is this item. A hit Player whose m_6144_ is false overwrites any earlier Name and
     * UUID. Every other case returns FAIL, including the side where f_46443_ is true.
     */
    @Override
    public InteractionResult m_6880_(ItemStack itemStack, Player player, LivingEntity entity, InteractionHand hand) {
        if (!player.f_19853_.f_46443_) {
            ItemStack stack = player.m_21205_();
            if (UtilStack.isValid(stack) && stack.m_41720_() == this) {
                if (entity instanceof Player playerHit) {
                    if (!playerHit.m_6144_()) {
                        CompoundTag compound = stack.m_41784_();
                        compound.m_128359_("Name", playerHit.m_7755_().getString());
                        compound.m_128362_("UUID", playerHit.m_142081_());
                        return InteractionResult.SUCCESS;
                    }
                }
            }
        }
        return InteractionResult.FAIL;
    }

}
