/*
 * Defines a flat solar panel block in three tiers. The base class holds a FACING property that
 * defaults to UP, a 2.5-pixel-high shape, and a random dust-particle effect whose chance comes
 * from the static light helpers in WitherSolarBlockEntity. Each nested tier only supplies its own
 * block entity and a ticker bound to that tier's registered type. The block entity reads FACING as
 * the side it names when asking the block below for energy.
 */
package geni.witherutils.common.block.solar;

import com.mojang.math.Vector3f;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WitherSolarBlock extends WitherBlock {

    /**
     * Read by the block entity's tick as the side passed when it asks the block below for its
     * energy capability.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_155997_;
    /**
     * Panel height as a fraction of a block: 0.15625 * 16 = 2.5 pixels for the shape, and the same
     * offset puts particles on the top face.
     */
    private static final float BLOCK_HEIGHT = 0.15625F;

    public WitherSolarBlock(Properties properties) {
        super(properties.m_60955_());
        // With the default UP, the block below is queried from its top face, the one touching the
        // panel.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.UP));
    }

    /**
     * The effect runs only when isSolarPowered holds, and then with a chance of the local light
     * ratio divided by three: a ratio of 1 gives about one call in three, and 0.3 gives about one
     * in ten.
     */
    @Override
    public void m_7100_(@Nonnull BlockState stateIn, @Nonnull Level worldIn, @Nonnull BlockPos pos, @Nonnull Random rand) {
        if (WitherSolarBlockEntity.isSolarPowered(worldIn, pos) && WitherSolarBlockEntity.calculateLocalLightRatio(worldIn, pos, WitherSolarBlockEntity.calculateLightRatio(worldIn, pos)) / 3F > rand.nextFloat()) {
            // X and Z are the block centre plus an offset in [-0.25, 0.25), so particles stay over
            // the middle half of the top.
            double particleX = (double) pos.m_123341_() + 0.5 + (Math.random() - 0.5) * 0.5;
            double particleY = (double) pos.m_123342_() + BLOCK_HEIGHT;
            double particleZ = (double) pos.m_123343_() + 0.5 + (Math.random() - 0.5) * 0.5;

            worldIn.m_7106_(new DustParticleOptions(new Vector3f(Vec3.m_82501_(0xB8EFCB)), 0.6F), particleX, particleY, particleZ,
                    71.0 / 255.0, 159.0 / 255.0, 163.0 / 255.0);
        }
    }

    /**
     * Box from 0,0,0 to 16, 2.5, 16 in pixel units, because BLOCK_HEIGHT * 16 = 2.5.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return Block.m_49796_(0, 0, 0, 16, BLOCK_HEIGHT * 16, 16);
    }

    /**
     * FACING must be added here because the constructor's default state sets it, and a state can
     * only set properties in its definition.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
        super.m_7926_(builder);
    }

    @Override
    public boolean shouldCheckWeakPower(BlockState state, LevelReader world, BlockPos pos, Direction side) {
        return false;
    }

    /**
     * Lowest tier: creates WitherSolarBlockEntity.Basic and ticks it through the Basic statics.
     */
    public static class Basic extends WitherSolarBlock {
        public Basic(Properties properties) {
            super(properties);
        }

        @Override
        public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
            return new WitherSolarBlockEntity.Basic(pPos, pState);
        }

        /**
         * Both branches lead to tick(), which returns at once when the level's f_46443_ flag is
         * set, so the flag that picks clientTick also makes that tick do nothing.
         */
        public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
            return m_152132_(type, EntityRegistry.WITHERSOLARBASICBLOCKENTITY.get(), world.f_46443_ ? WitherSolarBlockEntity.Basic::clientTick : WitherSolarBlockEntity.Basic::serverTick);
        }
    }

    /**
     * Middle tier, wired to the Advanced block entity and its registered type.
     */
    public static class Advanced extends WitherSolarBlock {
        public Advanced(Properties properties) {
            super(properties);
        }

        @Override
        public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
            return new WitherSolarBlockEntity.Advanced(pPos, pState);
        }

        public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
            return m_152132_(type, EntityRegistry.WITHERSOLARADVANCEDBLOCKENTITY.get(), world.f_46443_ ? WitherSolarBlockEntity.Advanced::clientTick : WitherSolarBlockEntity.Advanced::serverTick);
        }
    }

    /**
     * Top tier, wired to the Ultra block entity and its registered type.
     */
    public static class Ultra extends WitherSolarBlock {
        public Ultra(Properties properties) {
            super(properties);
        }

        @Override
        public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
            return new WitherSolarBlockEntity.Ultra(pPos, pState);
        }

        public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
            return m_152132_(type, EntityRegistry.WITHERSOLARULTRABLOCKENTITY.get(), world.f_46443_ ? WitherSolarBlockEntity.Ultra::clientTick : WitherSolarBlockEntity.Ultra::serverTick);
        }
    }

}
