// Stand-in for Minecraft's net.minecraft.world.level.block.AbstractCauldronBlock: holds only what this mod calls; the contents fill the cauldron up to its content height.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractCauldronBlock extends Block {
	protected final Map<Item, CauldronInteraction> f_151941_;

	public AbstractCauldronBlock(BlockBehaviour.Properties properties, Map<Item, CauldronInteraction> interactions) {
		super(properties);
		this.f_151941_ = interactions;
	}

	protected double m_142446_(BlockState state) { return 0.0D; }

	public abstract boolean m_142596_(BlockState state);

	/** The entity's feet are below the contents' surface and inside the cauldron's inner walls. */
	protected boolean m_151979_(BlockState state, BlockPos pos, Entity entity) {
		return entity.m_20186_() < pos.m_123342_() + m_142446_(state) && entity.m_20191_().f_82292_ > pos.m_123342_() + 0.25D;
	}
}
