/*
 * Tree decorator built on the vanilla cocoa decorator. It reports its type from a static field,
 * and it overrides m_142741_ with an empty body.
 */
package geni.witherutils.world.levelgen.decorator;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.treedecorators.CocoaDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class RottenFruitDecorator extends CocoaDecorator
{

    public static final RottenFruitDecorator INSTANCE = new RottenFruitDecorator();
    /**
     * codec and tdt are public, start null and are never set in this class; m_6663_ returns
     * whatever tdt holds when it is called.
     */
    public static Codec<RottenFruitDecorator> codec;
    public static TreeDecoratorType<?> tdt;
    
    public RottenFruitDecorator()
    {
        // Passes 0.2 as the probability to the CocoaDecorator constructor.
        super(.2F);
    }
    
    @Override
    protected TreeDecoratorType<?> m_6663_() 
    {
        return tdt;
    }

    public void m_142741_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random,
            List<BlockPos> logPositions, List<BlockPos> leafPositions) {

    }

}
