/*
 * Adapts a TreeFarmBlockEntity to the IFarmer interface, so farming steps reach the owner's level,
 * farming position and item handler through one object. In that handler, slot 0 is the tool slot
 * and slot 1 the sapling slot. Planting draws from slot 1, harvesting wears the stack in slot 0,
 * and addToOutput also inserts into slot 0.
 */
package geni.witherutils.common.block.treefarm;

import geni.witherutils.common.util.UtilItemStack;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;

public class FarmLogic implements IFarmer{

	@Nonnull
	private final TreeFarmBlockEntity owner;

	public FarmLogic(TreeFarmBlockEntity owner) {
		super();
		this.owner = owner;
	}

	@Override
	public Direction getOrientation() {
		return Direction.UP;
	}

	@Override
	public void addToOutput(List<ItemStack> stacks) {
		for(ItemStack stack : stacks){
			getInventory().insertItem(0, stack, false);			
		}
	}

	@Override
	public Level getLevel() {
		return owner.m_58904_();
	}

	@Override
	public BlockPos getSaplingLocation() {
		return owner.getFarmingPos();
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return owner.m_58904_().m_8055_(pos);
	}

	@Override
	public IItemHandler getInventory() {
		return owner.getItemHandler();
	}

	@Override
	public boolean pickupSapling(BlockPos pos) {
		// Always returns false, whatever the position.
		return false;
	}

	@Override
	public boolean plantSapling(BlockPos pos) {
		// The pos argument is not read: the state built from the slot-1 item is set at
		// getSaplingLocation, and one item is extracted from slot 1 only after that placement.
		ItemStack stack = getInventory().getStackInSlot(1);
		if(!stack.m_41619_()) {
			getLevel().m_7731_(getSaplingLocation(), Block.m_49814_(stack.m_41720_()).m_49966_(), 0);
			getInventory().extractItem(1, 1, false);
			return true;
		}
		return false;
	}

	@Override
	public boolean harvestWood(BlockPos pos) {
		// The pos argument is not read; this returns true whenever slot 0 is non-empty, after one
		// UtilItemStack.damageItem call on that stack.
		ItemStack stack = getInventory().getStackInSlot(0);
		if(!stack.m_41619_()) {
			UtilItemStack.damageItem(stack);
			return true;
		}
		return false;
	}

}
