package geni.witherutils.common.base;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * A mod specific implementation of {@link BaseEntityBlock}; blocks without a block entity
 * return none. LIT is only declared here: each subclass adds it to its own state definition.
 * @category Base Class
 */
public class WitherBlock extends BaseEntityBlock {

	public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

	private boolean hasGui;
	private boolean hasFluid;

	public WitherBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/**
	 * Right-clicking the block then opens the menu of its block entity.
	 */
	protected void setHasGui() {
		this.hasGui = true;
	}

	/**
	 * Marks a block that holds fluid (its block entity offers a fluid capability).
	 */
	protected void setHasFluid() {
		this.hasFluid = true;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return null;
	}

	/**
	 * The machine at pos, or null when there is none.
	 */
	@Nullable
	public WitherBlockEntity getTileEntity(LevelAccessor world, BlockPos pos) {
		return world.m_7702_(pos) instanceof WitherBlockEntity machine ? machine : null;
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (!hasGui)
			return super.m_6227_(state, world, pos, player, hand, hit);
		if (!world.f_46443_) {
			BlockEntity blockentity = world.m_7702_(pos);
			if (blockentity instanceof MenuProvider provider && player instanceof ServerPlayer serverPlayer)
				NetworkHooks.openGui(serverPlayer, provider, pos);
		}
		return InteractionResult.m_19078_(world.f_46443_);
	}

	/**
	 * When the block goes away, the items its block entity holds drop where it stood.
	 */
	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		if (!state.m_60713_(newState.m_60734_())) {
			BlockEntity blockentity = world.m_7702_(pos);
			if (blockentity instanceof WitherBlockEntity machine) {
				for (ItemStack stack : machine.getDropHandler()) {
					if (!stack.m_41619_())
						Block.m_49840_(world, pos, stack.m_41777_());
				}
			}
		}
		super.m_6810_(state, world, pos, newState, isMoving);
	}
}
