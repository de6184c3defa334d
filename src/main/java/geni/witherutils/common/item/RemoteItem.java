/*
 * Remote that records the block positions of ElectricLightBlockEntity blocks in the stack's
 * "Lights" list when used on them. Using it in the air later flips each linked light's lighter
 * flag, or clears the list when the player's m_6047_ is true. The list is read and written only on
 * the side where f_46443_ is false, and a hook also makes sure the stack has a tag.
 */
package geni.witherutils.common.item;

import geni.witherutils.common.base.WitherItem;
import geni.witherutils.common.block.elight.ElectricLightBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Links are kept in the stack tag under "Lights", so each stack of this item has its own list.
 */
public class RemoteItem extends WitherItem {

    /**
     * Lives on the item object rather than in any stack's tag; in this class it is only iterated,
     * cleared and replaced.
     */
    public List<CompoundTag> lights = new ArrayList<CompoundTag>();

    public RemoteItem(Item.Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public void m_7836_(ItemStack pStack, Level pLevel, Player pPlayer) {
        super.m_7836_(pStack, pLevel, pPlayer);
        for (CompoundTag lighttags : lights) {
            if (lighttags != null && pStack.m_41782_()) {
                pStack.m_41783_().m_128431_().clear();
            }
        }
        lights.clear();
        lights = new ArrayList<CompoundTag>();

        // When m_41782_ is false, the stack is given a fresh empty CompoundTag through m_41751_.
        if (!pStack.m_41782_()) {
            CompoundTag tag = new CompoundTag();
            pStack.m_41751_(tag);
        }

    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        if (!pContext.m_43725_().f_46443_) {
            ItemStack stack = pContext.m_43723_().m_21120_(pContext.m_43724_());
            if (stack.m_41720_() instanceof RemoteItem) {
                BlockEntity be = pContext.m_43725_().m_7702_(pContext.m_8083_());
                if (be instanceof ElectricLightBlockEntity) {
                    // Type 10 is the NBT compound id, matching the position tags stored in the
                    // list. Positions are not checked for repeats, so a light added twice is
                    // flipped twice per use and ends where it started.
                    ListTag links = stack.m_41784_().m_128437_("Lights", 10);
                    links.add(NbtUtils.m_129224_(pContext.m_8083_()));
                    stack.m_41784_().m_128365_("Lights", links);
                    pContext.m_43723_().m_5661_(new TextComponent("Added Link to " + pContext.m_8083_().toString()), true);
                    return InteractionResult.SUCCESS;
                }
            }
        }
        // Reached when the target is not a light or on the other side, so the handler reports
        // SUCCESS in every case.
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        if (!pLevel.f_46443_) {
            ListTag lights = stack.m_41784_().m_128437_("Lights", 10);
            if (lights != null) {
                // An empty list skips the loop and still returns SUCCESS, with no message.
                for (int i = 0; i < lights.size(); i++) {
                    CompoundTag lighttags = lights.m_128728_(i);
                    BlockPos lightposis = NbtUtils.m_129239_(lighttags.m_6426_());
                    if (pLevel.m_7702_(lightposis) instanceof ElectricLightBlockEntity tileFogMachine) {
                        // The first entry that resolves to a light decides the action. Entries
                        // that don't resolve only print "Not linked", so a list holding only
                        // positions that no longer hold a light cannot be cleared this way.
                        if (!pPlayer.m_6047_()) {
                            tileFogMachine.setLighter(!tileFogMachine.lighter);
                        } else {
                            lights.clear();
                            pPlayer.m_5661_(new TextComponent("All Links cleared"), true);
                            break;
                        }

                    } else {
                        pPlayer.m_5661_(new TextComponent("Not linked"), true);
                    }
                }
                return new InteractionResultHolder<ItemStack>(InteractionResult.SUCCESS, stack);

            } else {
                pPlayer.m_5661_(new TextComponent("Not linked"), true);
                return new InteractionResultHolder<ItemStack>(InteractionResult.SUCCESS, stack);
            }
        }
        // The side where f_46443_ is true makes no change and returns PASS.
        return new InteractionResultHolder<ItemStack>(InteractionResult.PASS, stack);
    }

}
