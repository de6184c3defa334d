/*
 * Tree decorator extending the vanilla leaf-vine decorator. For a random share of leaf positions,
 * it checks the spot below on the simulated level and, if the check passes, hands a lilly block
 * state for that spot to the caller's block setter. m_6663_ reports the type held in the static
 * tdt field, and all placement goes through addTest.
 */
package geni.witherutils.world.levelgen.decorator;

import com.mojang.serialization.Codec;

import geni.witherutils.registry.BlockRegistry;

import java.util.List;
import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.treedecorators.LeaveVineDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class RottenLeaveDecorator extends LeaveVineDecorator
{

    public static final RottenLeaveDecorator INSTANCE = new RottenLeaveDecorator();
    /**
     * Both statics are public and start null; neither is assigned in this class, so m_6663_
     * returns null until tdt is set.
     */
    public static Codec<LeaveVineDecorator> codec;
    public static TreeDecoratorType<?> tdt;
     
    @Override
    protected TreeDecoratorType<?> m_6663_() 
    {
        return tdt;
    }

    public void m_142741_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random,
            List<BlockPos> logPositions, List<BlockPos> leafPositions) {

        // one in four leaves gets a lilly below it, if that spot is air
        leafPositions.forEach(blockpos -> 
        {
        	// Each leaf rolls on its own, so 40 leaves give about 10 tries on average.
        	if (random.nextInt(4) == 0) 
        	{
                BlockPos below = blockpos.m_7495_();
                if (Feature.m_65810_(level, below)) 
                {
                   addTest(level, below, blockSetter);
                }

             }
        });
    }

    private static void addTest(LevelSimulatedReader levelReader, BlockPos blockPos, BiConsumer<BlockPos, BlockState> blockSetter)
    {
        // Writes through blockSetter instead of the reader, which is read-only.
        blockSetter.accept(blockPos, BlockRegistry.LILLY.get().m_49966_());
    }
}
