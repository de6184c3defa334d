/*
 * Defines a furnace-style block with a horizontal FACING and a LIT flag. It starts facing SOUTH
 * and unlit, takes its facing from the placement context, and rotates or mirrors by remapping
 * FACING. LIT drives both its light level and its random display sounds and particles. The furnace
 * logic lives in AlloyFurnaceBlockEntity, which this block creates and ticks through a separate
 * static method for each side. Nothing in this class sets LIT to true.
 */
package geni.witherutils.common.block.furnace.alloy;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class AlloyFurnaceBlock extends WitherBlock {

   public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
   public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
   
   public AlloyFurnaceBlock(BlockBehaviour.Properties properties) {
      super(properties);
      // The default state must use both properties registered in m_7926_; FACING SOUTH and LIT
      // false are what any state built from the default carries.
      this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.SOUTH).m_61124_(LIT, Boolean.valueOf(false)));
      setHasGui();
   }
   
   @Override
   public BlockState m_5573_(BlockPlaceContext context) {
      // Starts from the default state, so LIT is false on placement; only FACING is taken from the
      // context, passed through m_122424_.
      return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
   }

   public BlockState m_6843_(BlockState state, Rotation rotate) {
      return state.m_61124_(FACING, rotate.m_55954_(state.m_61143_(FACING)));
   }

   public BlockState m_6943_(BlockState state, Mirror mirror) {
      // Mirroring is done as a rotation that the mirror works out from the current facing, applied
      // with m_60717_.
      return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
   }

   @Override
   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      // Both properties must be registered here, or the m_61124_ calls in the constructor and in
      // placement would fail on an unknown property.
      builder.m_61104_(FACING, LIT);
   }

   @Override
   public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
      Block block = state.m_60734_();
      // If the state belongs to a different block, that block's own light rule applies; only this
      // block's states use the LIT lookup below.
      if (block != this) {
         return block.getLightEmission(state, level, pos);
      }
      // A lit furnace emits level 8; an unlit one emits 0.
      return state.m_61143_(LIT) ? 8 : 0;
   }

   @Override
   public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
      if (state.m_61143_(LIT)) {
         double d0 = (double) pos.m_123341_() + 0.5D;
         double d1 = (double) pos.m_123342_();
         double d2 = (double) pos.m_123343_() + 0.5D;

         // On roughly one call in ten, both sounds play at the bottom centre of the block.
         if (random.m_188500_() < 0.1D) {
            level.m_7785_(d0, d1, d2, SoundEvents.f_11907_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            level.m_7785_(d0, d1, d2, SoundEvents.f_12404_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
         }

         Direction direction = state.m_61143_(FACING);
         Direction.Axis direction$axis = direction.m_122434_();
         // Maps a draw r in [0,1) to r*0.6-0.3, so r=0.75 gives 0.15, spreading particles up to
         // 0.3 either side of centre along the face.
         double d4 = random.m_188500_() * 0.6D - 0.3D;
         // On the facing's own axis the offset is fixed at 0.52 times the m_122429_ value; with a
         // value of 1, the particle sits 0.02 past the block face, just outside the front. The
         // other horizontal axis takes d4.
         double d5 = direction$axis == Direction.Axis.X ? direction.m_122429_() * 0.52D : d4;
         // For a draw in [0,1) this lies in [0, 0.375), and the +0.5 below puts particles between
         // half and seven-eighths of the way up the block.
         double d6 = random.m_188500_() * 6.0D / 16.0D;
         double d7 = direction$axis == Direction.Axis.Z ? direction.m_122431_() * 0.52D : d4;

         level.m_7106_(ParticleTypes.f_123762_, d0 + d5, d1 + d6 + 0.5D, d2 + d7, 0.0D, 0.0D, 0.0D);
         // Both particle types spawn at the same point with zero velocity.
         level.m_7106_(ParticleTypes.f_123745_, d0 + d5, d1 + d6 + 0.5D, d2 + d7, 0.0D, 0.0D, 0.0D);
      }
   }

   @Override
   public BlockEntity m_142194_(BlockPos pos, BlockState state) {
      // Each placed furnace gets a new block entity holding the given position and state.
      return new AlloyFurnaceBlockEntity(pos, state);                
   }
   
   /**
    * The ticker is picked from the level's side each time it is requested, so every furnace entity
    * in one level gets the same static tick method.
    */
   public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
      // world.f_46443_ picks clientTick when true and serverTick when false. Both take t as an
      // AlloyFurnaceBlockEntity, so the ticker must only reach entities of the ALLOYFURNACE type.
      return m_152132_(type, EntityRegistry.ALLOYFURNACE.get(), world.f_46443_ ? (l, p, s, t) -> AlloyFurnaceBlockEntity.clientTick(l, p, s, t) 
                                                                               : (l, p, s, t) -> AlloyFurnaceBlockEntity.serverTick(l, p, s, t));
   }
}
