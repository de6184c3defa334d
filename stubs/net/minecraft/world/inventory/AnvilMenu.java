// Stand-in for Minecraft's net.minecraft.world.inventory.AnvilMenu (with Forge's hook): inputs 0 and 1, result 2, then the player's inventory; the result is only what Forge's AnvilUpdateEvent gives (vanilla repairing, combining and renaming, the base cost from RepairCost tags, the anvil's wear and shift-clicks other than the result's are left out: no job needs them).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeHooks;

public class AnvilMenu extends AbstractContainerMenu {
	private final Player player;
	private final ContainerLevelAccess access;
	private final DataSlot cost = DataSlot.m_39401_();
	public int repairItemCountCost;
	private final ResultContainer resultSlots = new ResultContainer();
	private final Container inputSlots = new SimpleContainer(2) {
		@Override public void m_6596_() { AnvilMenu.this.m_6199_(this); }
	};

	public AnvilMenu(int containerId, Inventory inventory) { this(containerId, inventory, ContainerLevelAccess.f_39287_); }

	public AnvilMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
		super(MenuType.f_39964_, containerId);
		this.player = inventory.f_35978_;
		this.access = access;
		m_38897_(new Slot(inputSlots, 0, 27, 47));
		m_38897_(new Slot(inputSlots, 1, 76, 47));
		m_38897_(new Slot(resultSlots, 2, 134, 47) {
			@Override public boolean m_5857_(ItemStack stack) { return false; }
			@Override public boolean m_8010_(Player player) { return (player.m_7500_() || player.f_36078_ >= cost.m_6501_()) && cost.m_6501_() > 0; }
			@Override public void m_142406_(Player player, ItemStack stack) { onTake(player); }
		});
		for (int i = 0; i < 36; i++) m_38897_(new Slot(inventory, i < 27 ? i + 9 : i - 27, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
		m_38895_(cost);
	}

	public void setMaximumCost(int value) { cost.m_6422_(value); }

	@Override
	public void m_6199_(Container container) {
		super.m_6199_(container);
		createResult();
	}

	/** Forge's order: an empty left clears the result; with a right stack the AnvilUpdateEvent comes first (cancelled: the result stays as it was). */
	private void createResult() {
		ItemStack left = inputSlots.m_8020_(0);
		ItemStack right = inputSlots.m_8020_(1);
		cost.m_6422_(1);
		if (!left.m_41619_()) {
			repairItemCountCost = 0;
			if (!right.m_41619_() && !ForgeHooks.onAnvilChange(this, left, right, resultSlots, null, 0, player)) return;
		}
		resultSlots.m_6836_(0, ItemStack.f_41583_);
		cost.m_6422_(0);
	}

	/** Taking the result costs its levels (not in creative), the left stack and the material cost from the right one. */
	private void onTake(Player player) {
		if (!player.m_7500_()) player.m_6749_(-cost.m_6501_());
		ItemStack right = inputSlots.m_8020_(1);
		inputSlots.m_6836_(0, ItemStack.f_41583_);
		if (repairItemCountCost > 0 && right.m_41613_() > repairItemCountCost) {
			right.m_41774_(repairItemCountCost);
			inputSlots.m_6836_(1, right);
		} else inputSlots.m_6836_(1, ItemStack.f_41583_);
		cost.m_6422_(0);
	}

	/** A shift-click on the result moves it into the inventory, hotbar end first, and takes it. */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = f_38839_.get(index);
		if (index != 2 || !slot.m_6657_()) return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack taken = stack.m_41777_();
		if (!m_38903_(stack, 3, 39, true)) return ItemStack.f_41583_;
		slot.m_5852_(ItemStack.f_41583_);
		slot.m_142406_(player, stack);
		return taken;
	}

	@Override
	public boolean m_6875_(Player player) { return m_38889_(access, player, Blocks.f_50322_); }
}
