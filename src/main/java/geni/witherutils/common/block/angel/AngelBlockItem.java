/*
 * Places the item's block in mid-air. On the server, using it picks a point three blocks along the
 * player's look vector and sets the block there if that spot passes m_60795_ or holds a non-empty
 * fluid state. It then takes one item unless m_7500_ is true and plays a sound.
 */
package geni.witherutils.common.block.angel;

import geni.witherutils.common.util.UtilSound;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AngelBlockItem extends BlockItem {

    public AngelBlockItem(Block blockIn, Item.Properties builder) {
        super(blockIn, builder);
    }

    @Nonnull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // With f_46443_ set, nothing is placed and the stack comes back unchanged.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(itemstack);
        } else {
            // The target starts at the feet raised by 1.5 and moves 3 along m_20154_: a player at
            // (10, 64, 10) looking along (1, 0, 0) gets (13, 65.5, 10), which is block (13, 65,
            // 10).
            double x = player.m_20185_() + 3.0D * player.m_20154_().f_82479_;
            double y = 1.5D + player.m_20186_() + 3.0D * player.m_20154_().f_82480_;
            double z = player.m_20189_() + 3.0D * player.m_20154_().f_82481_;
            BlockPos pos = new BlockPos(x, y, z);
            // The fluid test lets the block be set into a fluid-filled spot. A spot that fails
            // both tests places nothing and consumes nothing.
            if (level.m_8055_(pos).m_60795_() || !level.m_6425_(pos).m_76178_()) {
                level.m_7731_(pos, this.m_40614_().m_49966_(), 2);
                if (!player.m_7500_()) {
                    itemstack.m_41774_(1);
                }
                UtilSound.playSoundFromServer((ServerPlayer) player, SoundEvents.f_11711_);
            }
            return InteractionResultHolder.m_19090_(itemstack);
        }
    }
}
