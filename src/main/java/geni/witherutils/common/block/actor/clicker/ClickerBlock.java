/*
 * Defines the clicker block, whose states each carry a FACING direction chosen from the placing
 * player's view and turned by rotation and mirroring. Placement on the server records the placing
 * player on the new block entity. The block creates a ClickerBlockEntity and gives the level a
 * ticker that calls either clientTick or serverTick. Both of those run the same tick method, which
 * reads FACING back from the state to find the neighbour it clicks.
 */
package geni.witherutils.common.block.actor.clicker;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class ClickerBlock extends WitherBlock {

    /**
     * Direction the clicker points; the block entity targets the neighbour on this side.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    public ClickerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        setHasGui();
    }
	
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
    
    @Override
    public BlockState rotate(BlockState state, LevelAccessor world, BlockPos pos, Rotation direction) {
        return state.m_61124_(FACING, direction.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_61124_(FACING, mirror.m_54848_(state.m_61143_(FACING)));
    }

    /**
     * Only on the server, and only when a player placed the block, is the placer's profile stored,
     * so later clicks use it instead of the default CLICKERJOE profile.
     */
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        BlockEntity te = world.m_7702_(pos);
        if (!world.f_46443_ && te instanceof ClickerBlockEntity && placer instanceof Player) {
            ((ClickerBlockEntity) te).setPlayer((Player) placer);
        }
    }
    
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Player placer = context.m_43723_();
        // With no player in the context the default state is used, with its default FACING.
        if (placer == null) {
            return this.m_49966_();
        }
        // The face starts as the opposite of m_6350_ and is overridden by m_146909_: above 50
        // gives UP and below -50 gives DOWN, so a value of 60 yields UP and 30 keeps the
        // horizontal face.
        Direction face = placer.m_6350_().m_122424_();
        if (placer.m_146909_() > 50.0F) {
            face = Direction.UP;
        } else if (placer.m_146909_() < -50.0F) {
            face = Direction.DOWN;
        }
        return m_49966_().m_61124_(FACING, face);
    }

	   
    @Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ClickerBlockEntity(pos, state);
	}
    
    /**
     * m_152132_ matches the type against the clicker type from EntityRegistry. The lambda is
     * picked by world.f_46443_, but both branches end in the same tick method.
     */
    @Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) 
    {
    	return m_152132_(
    		type, EntityRegistry.ACTORCLICKERBLOCKENTITY.get(), 
    		world.f_46443_ 
    		? (level, pos, blockState, blockEntity) -> ClickerBlockEntity.clientTick(level, pos, blockState,blockEntity) 
    		: (level, pos, blockState, blockEntity) -> ClickerBlockEntity.serverTick(level, pos, blockState,blockEntity));
	}

}
