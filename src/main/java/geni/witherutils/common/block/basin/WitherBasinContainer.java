/*
 * Menu for the basin. It binds slot 0 (input) and slot 1 (output) of the block entity's inventory,
 * then the player inventory, and tracks a selected-monster index in a DataSlot. Taking from the
 * output slot uses up one input item. A one-slot SimpleContainer passes its change notices to a
 * single replaceable listener, which WitherBasinScreen sets to refresh its monster list.
 */
package geni.witherutils.common.block.basin;

import com.google.common.collect.Lists;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.SlotItemHandler;

public class WitherBasinContainer extends BaseContainer {

	private final DataSlot selectedMonsterIndex = DataSlot.m_39401_();
	/**
	 * Read by WitherBasinScreen for the button grid. hasInputFluid also requires this list to be
	 * non-empty.
	 */
	private List<ResourceLocation> monsters = Lists.newArrayList();
	/**
	 * Starts as an empty Runnable, so a change notice that arrives before a screen registers runs
	 * nothing.
	 */
	Runnable slotUpdateListener = () -> {
	};
	public final Container container = new SimpleContainer(1) {

		@Override
		public void m_6596_() {
			super.m_6596_();
			m_6199_(this);
			slotUpdateListener.run();
		}
	};
	WitherBasinBlockEntity blockentity;

	public WitherBasinContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
		super(ContainerRegistry.WITHERBASIN, windowId);

		this.blockentity = (WitherBasinBlockEntity) world.m_7702_(pos);
		this.playerEntity = player;
		this.playerInventory = playerInventory;

		this.m_38897_(new SlotItemHandler(blockentity.inventory, 0, 20, 33) {
			@Override
			public void m_6654_() {
				blockentity.inventory.getStackInSlot(0);
				super.m_6654_();
			}
		});

		this.m_38897_(new SlotItemHandler(blockentity.inventory, 1, 143, 33) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				// Slot 1 accepts nothing from the player and is filled only through the handler.
				return false;
			}

			@Override
			public void m_142406_(Player player, ItemStack stack) {
				// Each take from the output removes one item from the input slot, if one is there.
				ItemStack itemstack = blockentity.inventory.getStackInSlot(0);
				if (!itemstack.m_41619_()) {
					itemstack.m_41774_(1);
				}
				super.m_142406_(player, stack);
			}

		});

		// Set to 2, the number of block-entity slots added above, before the player slots are laid
		// out.
		endInv = 2;

		layoutPlayerInventorySlots(8, 87);

		// Adds selectedMonsterIndex through m_38895_, so it is kept with the menu's data slots.
		this.m_38895_(selectedMonsterIndex);

	}

	public List<ResourceLocation> getMonsters() {
		return this.monsters;
	}

	public int getNumMonsters() {
		return monsters.size();
	}

	public boolean hasInputFluid() {
		return !blockentity.tank.isEmpty() && !monsters.isEmpty();
	}

	public int getSelectedMonsterIndex() {
		return selectedMonsterIndex.m_6501_();
	}

	public void registerUpdateListener(Runnable runnable) {
		// Replaces any earlier listener; only one is held at a time.
		slotUpdateListener = runnable;
	}

	@Override
	public boolean m_6875_(Player playerIn) {
		// Checks through m_38889_ against the block entity's own level and position and
		// BlockRegistry.WITHERBASIN.
		return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), playerEntity, BlockRegistry.WITHERBASIN.get());
	}

}
