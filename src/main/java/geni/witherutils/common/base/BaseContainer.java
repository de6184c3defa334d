package geni.witherutils.common.base;

import javax.annotation.Nullable;

import geni.witherutils.capabilities.CustomEnergyStorage;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.registries.RegistryObject;

/**
 * The base of the machine menus: the player inventory laid out below the machine's slots, int
 * fields and energy kept in step through data slots, and shift-click moving split at endInv
 * (machine slots before it, player slots after).
 * @category Base Class
 */
public abstract class BaseContainer extends AbstractContainerMenu {

	public Player playerEntity;
	public Inventory playerInventory;
	/** The number of machine slots, added before the player inventory. */
	public int endInv = 0;

	protected BaseContainer(@Nullable MenuType<?> type, int id) {
		super(type, id);
	}

	protected BaseContainer(RegistryObject<? extends MenuType<?>> type, int id) {
		this(type.get(), id);
	}

	/**
	 * The 27 main inventory slots from (left, top), then the hotbar 58 pixels below.
	 */
	protected void layoutPlayerInventorySlots(int leftCol, int topRow) {
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				m_38897_(new Slot(playerInventory, 9 + row * 9 + col, leftCol + col * 18, topRow + row * 18));
		for (int col = 0; col < 9; col++)
			m_38897_(new Slot(playerInventory, col, leftCol + col * 18, topRow + 58));
	}

	/**
	 * One data slot per field id, read and written through getField/setField.
	 */
	public void trackAllIntFields(WitherBlockEntity blockentity, int count) {
		for (int i = 0; i < count; i++) {
			final int field = i;
			m_38895_(new DataSlot() {
				@Override
				public int m_6501_() {
					return blockentity.getField(field);
				}

				@Override
				public void m_6422_(int value) {
					blockentity.setField(field, value);
				}
			});
		}
	}

	/**
	 * The stored energy in two data slots (low and high 16 bits), as data slots carry shorts.
	 */
	protected void trackEnergy(BlockEntity blockentity) {
		m_38895_(new DataSlot() {
			@Override
			public int m_6501_() {
				return getEnergyStored(blockentity) & 0xffff;
			}

			@Override
			public void m_6422_(int value) {
				setEnergyStored(blockentity, (getEnergyStored(blockentity) & 0xffff0000) | (value & 0xffff));
			}
		});
		m_38895_(new DataSlot() {
			@Override
			public int m_6501_() {
				return (getEnergyStored(blockentity) >> 16) & 0xffff;
			}

			@Override
			public void m_6422_(int value) {
				setEnergyStored(blockentity, (getEnergyStored(blockentity) & 0xffff) | (value << 16));
			}
		});
	}

	private static int getEnergyStored(BlockEntity blockentity) {
		return blockentity.getCapability(CapabilityEnergy.ENERGY).map(IEnergyStorage::getEnergyStored).orElse(0);
	}

	private static void setEnergyStored(BlockEntity blockentity, int energy) {
		blockentity.getCapability(CapabilityEnergy.ENERGY).ifPresent(storage -> {
			if (storage instanceof CustomEnergyStorage custom)
				custom.setEnergy(energy);
		});
	}

	/**
	 * Shift-click: a machine slot's stack goes to the player inventory (hotbar first), a player
	 * slot's stack into the machine slots.
	 */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = this.f_38839_.get(index);
		if (slot == null || !slot.m_6657_())
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack copy = stack.m_41777_();
		int total = this.f_38839_.size();
		if (index < endInv) {
			if (!this.m_38903_(stack, endInv, total, true))
				return ItemStack.f_41583_;
		}
		else if (!this.m_38903_(stack, 0, endInv, false)) {
			return ItemStack.f_41583_;
		}
		if (stack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		if (stack.m_41613_() == copy.m_41613_())
			return ItemStack.f_41583_;
		slot.m_142406_(player, stack);
		return copy;
	}
}
