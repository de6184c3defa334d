// Stand-in for Minecraft's net.minecraft.world.level.block.BaseFireBlock: holds only what this mod calls (sets what touches it alight and hurts it; a fire that cannot survive where it is placed goes out).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BaseFireBlock extends Block {
	private final float fireDamage;

	public BaseFireBlock(Properties properties, float fireDamage) {
		super(properties);
		this.fireDamage = fireDamage;
	}

	protected abstract boolean m_7599_(BlockState state);

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83048_(0, 0, 0, 1, 1.0 / 16.0, 1); }

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83040_(); }

	@Override
	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
		// Fire-immune entities are set alight and hurt here too, unlike Minecraft, which spares
		// them.
		entity.m_20254_(8);
		entity.m_6469_(DamageSource.f_19305_, fireDamage);
	}

	@Override
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
		// Never lights a nether portal, unlike Minecraft's.
		if (!state.m_60710_(level, pos)) level.m_7471_(pos, false);
	}
}
