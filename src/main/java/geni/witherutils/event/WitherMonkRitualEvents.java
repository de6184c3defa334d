/*
 * Runs a ritual when a player right-clicks a Blocks.f_50201_ block with the registry PEARL while
 * the level's f_46443_ flag is false, and the surrounding blocks match a cached 7x7 pattern. On a
 * match it walls a hollow 21x21 ring, 10 high, with Blocks.f_50652_ and spawns a WitherMonk one
 * block above the click. getOrCreateRitualShape builds the pattern once, and rectHollow supplies
 * the ring positions.
 */
package geni.witherutils.event;

import geni.witherutils.common.entity.withermonk.WitherMonk;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.ItemRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;
import net.minecraft.world.level.block.state.pattern.BlockPattern;
import net.minecraft.world.level.block.state.pattern.BlockPatternBuilder;
import net.minecraft.world.level.block.state.predicate.BlockStatePredicate;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class WitherMonkRitualEvents 
{
    /**
     * Null until getOrCreateRitualShape first runs, then shared by every later match.
     */
    private static BlockPattern ritualShape;

    @SubscribeEvent
    public static void onPlacingBlock(PlayerInteractEvent.RightClickBlock event) 
    {
        if (event.getEntity() instanceof Player) 
        {
            Player player = ((Player)event.getEntity());
            boolean enchantingblock = event.getWorld().m_8055_(event.getPos()).m_60734_() == Blocks.f_50201_;
            if (!event.getWorld().f_46443_ && enchantingblock && player.m_21120_(event.getHand()).m_41720_() == ItemRegistry.PEARL.get()) 
            {
                // A null match means the blocks around the clicked position do not fit the shape,
                // and nothing happens.
                BlockPattern.BlockPatternMatch match = getOrCreateRitualShape().m_61184_(event.getWorld(), event.getPos());
                if (match != null) 
                {
                    // A radius of 10 on both axes gives a 21x21 ring at the clicked y: 42
                    // positions from the two x rows plus 38 from the two z sides, 80 in all.
                    List<BlockPos> hall = rectHollow(event.getPos(), 10, 10);
                    for(BlockPos hallpos : hall) 
                    {
                        // Each ring position is written for offsets 0 to 9 through m_6630_, 800
                        // writes in all, each with flag 3.
                        for (int i = 0; i < 10; i++) 
                        {
                            event.getWorld().m_7731_(hallpos.m_6630_(i), Blocks.f_50652_.m_49966_(), 3);
                            
                        }
                    }

                    WitherMonk monk = new WitherMonk((EntityType) EntityRegistry.WITHERMONK.get(), event.getWorld());
                    // The monk is placed at whole-number coordinates: the clicked x and z, and y
                    // plus one.
                    monk.m_6034_(event.getPos().m_123341_(), event.getPos().m_123342_() + 1, event.getPos().m_123343_());
                    event.getWorld().m_7967_(monk);
                }
               
            }
        }
    }

    public static BlockPattern getOrCreateRitualShape() 
    {
        if (ritualShape == null) 
        {
            // An outer ring of R with S at the middle of each side, K two cells from the centre
            // along each axis, and ? for every other inner cell, including the centre.
            ritualShape = BlockPatternBuilder.m_61243_().m_61247_(new String[]{"RRRSRRR", "R??K??R", "R?????R", "SK???KS", "R?????R", "R??K??R", "RRRSRRR"}).m_61244_('?', BlockInWorld.m_61169_(BlockStatePredicate.f_61281_)).m_61244_('S', BlockInWorld.m_61169_(BlockStatePredicate.m_61287_(Blocks.f_50222_))).m_61244_('R', BlockInWorld.m_61169_(BlockStatePredicate.m_61287_(Blocks.f_50088_))).m_61244_('K', BlockInWorld.m_61169_(BlockStatePredicate.m_61287_(Blocks.f_50313_))).m_61249_();
        }

        return ritualShape;
    }

    /**
     * Corners come only from the x loop, since the z loop skips zMin and zMax, so each edge
     * position is listed once. With both radii 0, the x loop adds the same position twice; with
     * both radii negative, the list is empty.
     */
    public static List<BlockPos> rectHollow(BlockPos pos, int radiusX, int radiusZ) 
    {
        List<BlockPos> shape = new ArrayList<>();
        int xMin = pos.m_123341_() - radiusX;
        int xMax = pos.m_123341_() + radiusX;
        int zMin = pos.m_123343_() - radiusZ;
        int zMax = pos.m_123343_() + radiusZ;
        int y = pos.m_123342_();
        for (int x = xMin; x <= xMax; x++) 
        {
            shape.add(new BlockPos(x, y, zMin));
            shape.add(new BlockPos(x, y, zMax));
        }

        for (int z = zMin+1; z < zMax; z++)
        {
            shape.add(new BlockPos(xMin, y, z));
            shape.add(new BlockPos(xMax, y, z));
        }
        return shape;
    }
}
