/*
 * Defines a directional block that can be bound to the player who places it and has a lit state
 * that sets its light level. Placement by a player stores that player's name and UUID in the block
 * entity, but only while no name is stored yet. The same block entity is ticked on client and
 * server, and the HUD hook reads the owner back from it to print under the crosshair. The shape is
 * a box inset on every side, used both for the outline and for collision.
 */
package geni.witherutils.common.block.chest;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.common.base.IHudDisplay;
import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ChestBlock extends WitherBlock implements IHudDisplay {

	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    /**
     * Box inset by one unit from each face on the 16-unit block grid.
     */
    private static final VoxelShape UPSHAPE = Block.m_49796_(1D, 1D, 1D, 15D, 15D, 15D);
    
	public ChestBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// Default state is NORTH and not lit. Both properties must be registered in m_7926_ for
		// these values to apply.
		m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(LIT, false));
	}
	
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
		return UPSHAPE;
	}
	
	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext selectionContext) {
		return UPSHAPE;
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// FACING comes from the placement context's direction, passed through a further direction
		// call.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rotate) {
		return state.m_61124_(FACING, rotate.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror) {
		return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Every property used in state values, including LIT from the base class, has to be listed
		// here.
		builder.m_61104_(new Property[] { LIT,  FACING });
	}
	
	@Override
	public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
		// A state from another block hands the query to that block. For this block, lit gives 15
		// and unlit gives 0.
		Block block = state.m_60734_();
		if (block != this){
			return block.getLightEmission(state, level, pos);
		}
		return state.m_61143_(LIT) ? 15 : 0;
	}

	@Override
	public float m_7749_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 1.0F;
	}
	
	@Override
    public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction side) {
        return false;
    }
	
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidState) {
        return true;
    }
	 
	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
	      // Only a player placer binds the chest; other placers leave it unowned.
	      if (placer instanceof Player) {
	          Player player = (Player)placer;
	          BlockEntity tile = world.m_7702_(pos);
	          if (tile instanceof ChestBlockEntity) {
	        	  ChestBlockEntity chest = (ChestBlockEntity)tile;
	        	  // An owner is written only when none is stored, so a name that is already set is
	        	  // kept.
	        	  if(chest.getUserName() == null) {
	        		  chest.setUserName(player.m_7755_().getString());
	        		  chest.setUUID(player.m_142081_());
	        		  chest.m_6596_(); 
	        	  }
	          }
	       }
	      super.m_6402_(world, pos, state, placer, stack);
	}
	 
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ChestBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
		// Client and server tick methods both end in the same tick(). The ticker is only tied to
		// block entities of the registered chest type.
		return m_152132_(type,  EntityRegistry.CHEST.get(), world.f_46443_ ? ChestBlockEntity::clientTick : ChestBlockEntity::serverTick);
	}
	
	@Override
	public void displayHud(PoseStack matrices, Minecraft minecraft, Player player, ItemStack stack, HitResult rayCast, Window resolution) {
		// Only block hits are handled; any other hit draws nothing.
		if(!(rayCast instanceof BlockHitResult)) {
			return;
		}		
		BlockEntity tile = minecraft.f_91073_.m_7702_(((BlockHitResult)rayCast).m_82425_());
		if(tile != null) {
			if(tile instanceof ChestBlockEntity) {	
				ChestBlockEntity face = (ChestBlockEntity)tile;
				// Falls back to "Unknown" when no owner name is stored. The UUID line below prints
				// "null" in that case, since it is joined into the string as it is.
				String name = face.getUserName() == null ? "Unknown" : face.getUserName();
				// Both lines start 5 pixels right of the screen centre, at 5 and 15 pixels below
				// it.
				minecraft.f_91062_.m_92750_(matrices, "Bound to: " + ChatFormatting.RED + name, (resolution.m_85445_() / 2.0F) + 5.0F, (resolution.m_85446_() / 2.0F) + 5.0F, 0xFFFFFF);
				minecraft.f_91062_.m_92750_(matrices, "UUID: " + ChatFormatting.DARK_GREEN + face.getUUID(), (resolution.m_85445_() / 2.0F) + 5.0F, (resolution.m_85446_() / 2.0F) + 15.0F, 0xFFFFFF);
			}	
		}
	}
}
