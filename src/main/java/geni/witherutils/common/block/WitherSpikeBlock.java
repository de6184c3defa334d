/*
 * A block with a three-value SIZE property. The size it takes when placed depends on the blocks
 * directly above and below, and its outline narrows as the size drops. On placement, getBearing
 * takes the stronger of those two neighbours through getStrength, and the size is one step below
 * that strength, clamped at SMALL.
 */
package geni.witherutils.common.block;

import geni.witherutils.common.base.WitherBlock;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WitherSpikeBlock extends WitherBlock
{
    public static final EnumProperty<SpikeSize> SIZE = EnumProperty.m_61587_("size", SpikeSize.class);

    public WitherSpikeBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // The default state is BIG, the widest shape.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(SIZE, SpikeSize.BIG));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext)
    {
        // Worked values: a solid neighbour gives 3, index 2, BIG; a BIG spike gives 2, MEDIUM; a
        // MEDIUM spike gives 1, SMALL; a SMALL spike or nothing gives 0, and max(0, -1) keeps
        // index 0, SMALL.
        SpikeSize size = SpikeSize.values()[Math.max(0, this.getBearing(pContext.m_43725_(), pContext.m_8083_()) - 1)];
        return this.m_49966_().m_61124_(SIZE, size);
    }

    private int getBearing(LevelReader level, BlockPos pos)
    {
        return Math.max(getStrength(level, pos.m_7495_()), getStrength(level, pos.m_7494_()));
    }

    private int getStrength(LevelReader level, BlockPos pos)
    {
        BlockState state = level.m_8055_(pos);
        // A neighbour passing m_60804_ counts as 3, one above the strongest spike size, so a spike
        // placed next to it is BIG.
        if(state.m_60804_(level, pos)) {
            return 3;
        } else if (state.m_61148_().containsKey(SIZE)) {
            return state.m_61143_(SIZE).strength;
        } else {
            return 0;
        }
    }

    @SuppressWarnings("deprecation")
	@Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context)
    {
        return state.m_61143_(SIZE).shape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateBuilder)
    {
        stateBuilder.m_61104_(SIZE);
    }

    public enum SpikeSize implements StringRepresentable
    {
        SMALL(0, 2),
        MEDIUM(1, 4),
        BIG(2, 8);

        public final int strength;
        public final VoxelShape shape;

        SpikeSize(int strength, int width)
        {
            this.strength = strength;
            // Centres the width in the 16-wide cell: BIG gives i = 4 and a box from 4 to 12,
            // MEDIUM from 6 to 10, SMALL from 7 to 9, each at full height.
            int i = (16 - width) / 2;
            this.shape = Block.m_49796_(i, 0, i, 16 - i, 16, 16 - i);
        }

        @Override
        public String m_7912_()
        {
            // The serialized name is the constant name in lower case, such as "big".
            return this.name().toLowerCase(Locale.ROOT);
        }
    }
}
