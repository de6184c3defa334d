/*
 * Lets a player apply a held block as a cover to a conduit by right-clicking it. onBlockClick
 * keeps only clicks on a ConduitBlock, takes the side from getSelection and calls
 * onConduitSideClick; when that result passes m_19077_, it cancels the event with that result.
 * onConduitSideClick writes the cover only while the level's f_46443_ flag is false, then calls
 * UtilBlockEntity.sendBlockEntityToClients, calls m_41774_(1) on the held stack and plays a sound.
 */
package geni.witherutils.event;

import geni.witherutils.common.block.conduit.ConduitBlock;
import geni.witherutils.common.block.conduit.ConduitBlockEntity;
import geni.witherutils.common.util.UtilBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "witherutils")
public class WitherBlockCoverEvents 
{
    @SubscribeEvent
    public static void onBlockClick(PlayerInteractEvent.RightClickBlock event) 
    {
        // Only conduits are handled.
        BlockState state = event.getWorld().m_8055_(event.getPos());
        if(!(state.m_60734_() instanceof ConduitBlock)) return;

        // Conduit found, get side.
        ConduitBlock pipe = (ConduitBlock)state.m_60734_();
        // The key of getSelection's result becomes the side handed to onConduitSideClick.
        Direction side = pipe.getSelection(state, event.getWorld(), event.getPos(), event.getPlayer()).getKey();

        // Check if we want to add a cover.
        InteractionResult interactionresult = onConduitSideClick(state, event.getWorld(), event.getPos(), event.getPlayer(), event.getHand(), event.getHitVec(), side);
        // Setting item use to ALLOW, the cancellation result and the cancelled flag together makes
        // onConduitSideClick's result the answer to this click in place of the default handling.
        if (interactionresult.m_19077_()) {
            event.setUseItem(Event.Result.ALLOW);
            event.setCancellationResult(interactionresult);
            event.setCanceled(true);
        }
    }

    /**
     * Returns FAIL when pos holds no ConduitBlockEntity, PASS when it already has a cover or the
     * m_21205_ stack is not a BlockItem, FAIL for a held ConduitBlock, and otherwise m_19078_ of
     * the f_46443_ flag. The hand argument only feeds the placement context.
     */
    public static InteractionResult onConduitSideClick(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, @Nullable Direction side) 
    {
        // Is a ConduitBlockEntity, not null.
        BlockEntity tile = level.m_7702_(pos);
        if ((tile != null && tile instanceof ConduitBlockEntity)) 
        {
            ConduitBlockEntity blockentity = (ConduitBlockEntity)tile;
            // One cover per conduit: once set, every later click goes to PASS without touching the
            // held stack.
            if (blockentity.cover == null)
            {
                // Check if what we are holding is a block.
                ItemStack mainhand = player.m_21205_();
                if (mainhand.m_41720_() instanceof BlockItem) 
                {
                    // The cover is written only while f_46443_ is false; when it is true the code
                    // goes straight to the return.
                    if (!level.f_46443_) 
                    {
                        // Build a placement context from the hit.
                        BlockPlaceContext blockContext = new BlockPlaceContext(level, player, hand, mainhand, hit);

                        // Get the BlockState.
                        Block block = ((BlockItem)mainhand.m_41720_()).m_40614_();
                        // The cover state comes from m_5573_ with a context built from the actual
                        // hit, so it depends on where and how the player clicked.
                        BlockState cover = block.m_5573_(blockContext);

                        // Check if block is a valid cover.
                        if (block instanceof ConduitBlock) return InteractionResult.FAIL;
                        // A null state or an EntityBlock gives no cover. The stack stays untouched
                        // and the method still returns m_19078_.
                        if (cover != null && !(block instanceof EntityBlock))
                        {
                            blockentity.cover = cover; 
                            UtilBlockEntity.sendBlockEntityToClients(blockentity);

                            // The item is taken only after the cover has been stored and passed to
                            // UtilBlockEntity.
                            mainhand.m_41774_(1);
                            level.m_5594_(null, pos, SoundEvents.f_12013_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        }
                    }

                    return InteractionResult.m_19078_(level.f_46443_);
                }
            }
            return InteractionResult.PASS;
        }

        return InteractionResult.FAIL;
    }
}
