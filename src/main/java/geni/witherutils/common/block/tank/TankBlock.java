/*
 * A fluid tank block with a FACING state property. Placing it pours the fluid carried by the item
 * stack into its TankBlockEntity. The m_6240_ path builds a fresh tank item holding the block
 * entity's fluid and spawns it as an ItemEntity, while m_7381_ hands back an empty list. Both
 * neighbour callbacks refresh the WitherBlockEntity cache. m_142354_ hands ticking to
 * TankBlockEntity's static clientTick or serverTick, choosing between them by the level's f_46443_
 * flag.
 */
package geni.witherutils.common.block.tank;

import geni.witherutils.capabilities.WitherFluidStackHandler;
import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.registry.EntityRegistry;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class TankBlock extends WitherBlock { 
 
	public static final DirectionProperty FACING =  BlockStateProperties.f_61374_;

	/**
	 * FACING must be registered in m_7926_ for the default state built here to accept the
	 * Direction.NORTH value.
	 */
	public TankBlock(BlockBehaviour.Properties properties) {
		super(properties);
        this.m_49959_(this.m_49965_().m_61090_()
        		.m_61124_(FACING, Direction.NORTH));
        this.setHasFluid();
        this.setHasGui();
	}
	
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(new Property[]{FACING});	
	}
	
	@Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // The stored facing is the context's m_8125_() direction passed through m_122424_(), not
        // that direction itself.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }
    
    @Override
	public RenderShape m_7514_(BlockState pState) {
	     return RenderShape.MODEL;
	}
    
    @Override
	public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock,
		 BlockPos pFromPos, boolean pIsMoving) {
    	super.m_6861_(pState, pLevel, pPos, pBlock, pFromPos, pIsMoving);
    	// Both neighbour callbacks end in updateBlockEntityCache, so updateCache runs whichever of
    	// the two the game fires.
    	updateBlockEntityCache(pLevel, pPos);
    }
    
    @Override
    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
        super.onNeighborChange(state, level, pos, neighbor);
        this.updateBlockEntityCache(level, pos);
    }
    
    /**
     * Does nothing when the position holds no block entity or one that is not a WitherBlockEntity,
     * so a call before the block entity exists just returns.
     */
    private void updateBlockEntityCache(LevelReader level, BlockPos pos) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof WitherBlockEntity) {
        	WitherBlockEntity machineBlockEntity = (WitherBlockEntity) blockEntity;
            machineBlockEntity.updateCache();
        }
    }
    
    @Override
    public float m_7749_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 1.0f;
    }
    
    @Override
    public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction side) {
        return false;
    }
    
    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }
    
    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidState) {
        return true;
    }
    
    /**
     * Returns a new empty list on every call; the tank's item instead comes from m_6240_, which
     * carries the stored fluid along.
     */
    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
    	return new ArrayList<ItemStack>();
    }
    
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    	 super.m_6402_(world, pos, state, placer, stack);
    	 // Only tank index 0 of the item's handler is copied, and any exception during lookup or
    	 // fill is caught and dropped, so the m_46597_ call is still reached. A stack without the
    	 // item capability places an empty tank.
    	 try {
    		 IFluidHandlerItem  storage= stack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null).orElse(null);
    		 BlockEntity container =  world.m_7702_(pos);
    		 
    		 if(storage != null  && container != null) {
    			 IFluidHandler  storageTile= container.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null);
    			 if(storageTile != null) {
    				 // EXECUTE fills for real, and the amount returned by fill is not used.
    				 storageTile.fill(storage.getFluidInTank(0), IFluidHandler.FluidAction.EXECUTE);
    			 }
    		 }
    	 }catch(Exception e) {
    		
    	 }
         world.m_46597_(pos, state);
    }
    
    @Override
    public void m_6240_(Level world, Player player, BlockPos pos, BlockState state, BlockEntity ent, ItemStack stackTool) {
    	super.m_6240_(world, player, pos, state, ent, stackTool);
        // A new stack is built rather than reusing stackTool, so the spawned item carries only the
        // fluid copied below.
        ItemStack tankStack = new ItemStack(this);
    	if(ent != null) {
   		 	IFluidHandler  fluidInStack= tankStack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null).orElse(null);
   		 	// The cast to WitherFluidStackHandler holds when the stack's capability comes from
   		 	// TankBlockItem.initCapabilities. The fluid is read from the fluidTank field directly
   		 	// rather than through the block entity's capability.
   		 	if(fluidInStack != null && ent instanceof TankBlockEntity) {
   		 		TankBlockEntity  ttank= (TankBlockEntity)ent;
   		 		FluidStack fs = ttank.fluidTank.getFluid();
   		 		((WitherFluidStackHandler)fluidInStack).setFluid(fs);
   		 	}
    	}
        
        // The item spawns only when f_46443_ is false, the same flag that selects clientTick in
        // m_142354_. It is placed at the position's coordinates with no offset.
        if (!world.f_46443_) {
            ItemEntity itementity = new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), tankStack);
            world.m_7967_(itementity);
        }
    }
	
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new TankBlockEntity(pos, state);
	}
	
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
		// Passes the requested type together with EntityRegistry.TANK to m_152132_. Both lambdas
		// end in the same tick() method, whose own level check decides whether any work happens.
		return m_152132_(type, 
			EntityRegistry.TANK.get(),
			world.f_46443_ ? (level, pos, blockState, entity) -> TankBlockEntity.clientTick(level, pos, blockState, entity)
				: (level, pos, blockState, entity) -> TankBlockEntity.serverTick(level, pos, blockState, entity));
				}

}
