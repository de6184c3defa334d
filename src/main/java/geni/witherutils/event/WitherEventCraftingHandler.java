/*
 * Converts block f_49992_ into WITHERSAND when a fire on top of it in dimension f_46428_ ends
 * after its full burn time. Neighbor notifications register a fire with a deadline 260 ticks ahead
 * and settle its entry once that spot stops holding fire. The world tick replaces fires still
 * burning past their deadline with f_50016_. Both handlers share the static fires map.
 */
package geni.witherutils.event;

import geni.witherutils.registry.BlockRegistry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Event handler for turning sand into WITHER_SAND.
 * 
 * When fire dies on sand in the overworld, the sand is converted into WITHER_SAND
 * 
 */
@Mod.EventBusSubscriber(modid = "witherutils")
public class WitherEventCraftingHandler {

    @Nonnull
    private static final Random RANDOM = new Random();
    @Nonnull
    private static final Map<BlockPos, Long> fires = new HashMap<BlockPos, Long>();

    @SubscribeEvent
    public static void on(BlockEvent.NeighborNotifyEvent event) {
        Level level = (Level) event.getWorld();
        if (!(level instanceof ServerLevel) || level.m_46472_() != Level.f_46428_) {
            return;
        }
        boolean isFire = event.getState().m_60734_() instanceof FireBlock;
        // When nothing is tracked and the changed block is not fire, no entry can be added or
        // settled.
        if (fires.isEmpty() && !isFire) {
            return;
        }
        BlockPos pos = event.getPos();
        // Each key is pos moved by m_6630_ with m_141928_() * 256; onWorldTick rebuilds the
        // position from a key with m_6625_ and the same product.
        BlockPos posIdx = pos.m_6630_(level.m_141928_() * 256);

        long worldTime = level.m_46467_();
        if (isFire && level.m_8055_(pos.m_7495_()).m_60734_().equals(Blocks.f_49992_)) {
            if (level.f_46441_.nextInt(16) == 0) {
            }
            // Once the map holds more than 100 entries, expired entries are pruned, along with any
            // entry reached while more than 500 remain. For example, 600 unexpired entries lose
            // the first 100 the iterator reaches.
            if (fires.size() > 100) {
                Iterator<Long> iterator = fires.values().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() < worldTime || fires.size() > 500) {
                        iterator.remove();
                    }
                }
            }
            // putIfAbsent keeps the first deadline, so repeated notifications for one spot do not
            // push it back.
            fires.putIfAbsent(posIdx, worldTime + 260L);
        } else if (fires.containsKey(posIdx)) {
            if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7495_()).m_60734_().equals(Blocks.f_49992_) && worldTime > fires.get(posIdx)) {
                burnSand((ServerLevel) level, pos);
            }
            // The entry is dropped whether or not a conversion happened, so a fire that ends
            // before its deadline converts nothing.
            fires.remove(posIdx);
        }
    }

    public static void burnSand(@Nonnull ServerLevel level, @Nonnull BlockPos pos) {
        level.m_46961_(pos.m_7495_(), false);
        level.m_46597_(pos.m_7495_(), BlockRegistry.WITHERSAND.get().m_49966_());
        level.m_5594_(null, pos, SoundEvents.f_11930_, SoundSource.BLOCKS, 1.0f, RANDOM.nextFloat() * 0.4f + 0.8f);
    }

    @SubscribeEvent
    public static void onWorldTick(@Nonnull TickEvent.WorldTickEvent event) {
        // Works only on the server level, while fires are tracked, in dimension f_46428_, and with
        // game rule f_46131_ off.
        if (event.world instanceof ServerLevel && !fires.isEmpty() && !event.world.m_46469_().m_46207_(GameRules.f_46131_) && event.world.m_46472_() == Level.f_46428_) {
            int yOffset = event.world.m_141928_() * 256;
            long worldTime = event.world.m_46467_();
            for (Map.Entry<BlockPos, Long> fire : fires.entrySet()) {
                BlockPos posIdx = fire.getKey();
                BlockPos pos = posIdx.m_6625_(yOffset);
                // Keys whose rebuilt y lies outside 0 to 255 are skipped and kept in the map.
                if (pos.m_123342_() < 0 || pos.m_123342_() > 255) {
                    continue;
                }
                // Only the first expired entry is handled per tick, and returning straight after
                // fires.remove stops the loop before the iterator advances over the changed map. A
                // still-burning fire is replaced with f_50016_ and keeps its entry, so a later
                // notification can still convert the block below.
                if (worldTime > fire.getValue()) {
                    if (event.world.m_8055_(pos).m_60734_() instanceof FireBlock) {
                        event.world.m_46597_(pos, Blocks.f_50016_.m_49966_());
                    } else {
                        fires.remove(posIdx);
                    }
                    return;
                }
            }
        }
    }
}
