/*
 * Defines the tree farm block, which creates a TreeFarmBlockEntity for each placed block and is
 * flagged to open a GUI. It supplies a ticker only for the TREEFARM block entity type. That ticker
 * calls clientTick or serverTick, and both run the same TreeFarmBlockEntity.tick.
 */
package geni.witherutils.common.block.treefarm;

import geni.witherutils.common.base.WitherBlockHorizontal;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TreeFarmBlock extends WitherBlockHorizontal {

	public TreeFarmBlock(BlockBehaviour.Properties properties) {
		super(properties
				.m_60978_(1.3f)
				.m_60918_(SoundType.f_56725_)
				.m_60955_());
		setHasGui();
	}
	
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new TreeFarmBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
		// The lambda is chosen once, from the world's f_46443_ flag at the time of this call, and
		// both branches end in the same tick method.
		return m_152132_(type, EntityRegistry.TREEFARM.get(), world.f_46443_ ? (level, blockPos, blockState, blockEntity) -> {
			TreeFarmBlockEntity.clientTick(level, blockPos, blockState, blockEntity); }: (level, blockPos, blockState, blockEntity) -> {
			TreeFarmBlockEntity.serverTick(level, blockPos, blockState, blockEntity); });
	}
}
