// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu: slots, data slots kept in step through a synchronizer, shift-click moving and stillValid.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	private final List<DataSlot> dataSlots = new ArrayList<>();
	@Nullable private final MenuType<?> menuType;
	public final int f_38840_;
	@Nullable private ContainerSynchronizer synchronizer;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	public MenuType<?> m_6772_() {
		if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot m_38897_(Slot slot) {
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	protected DataSlot m_38895_(DataSlot dataSlot) {
		dataSlots.add(dataSlot);
		return dataSlot;
	}

	public Slot m_38853_(int index) { return f_38839_.get(index); }

	public abstract boolean m_6875_(Player player);

	public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

	/** Shift-click: repeats quickMoveStack while it keeps moving the same item. */
	public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
		if (clickType != ClickType.QUICK_MOVE || slotId < 0) return;
		Slot slot = f_38839_.get(slotId);
		if (!slot.m_8010_(player)) return;
		ItemStack moved = m_7648_(player, slotId);
		while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved)) moved = m_7648_(player, slotId);
	}

	/** Vanilla's merge: first into stacks of the same item, then into empty slots, within [start, end). */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		if (stack.m_41753_()) {
			for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
				Slot slot = f_38839_.get(i);
				ItemStack there = slot.m_7993_();
				if (!there.m_41619_() && ItemStack.m_150942_(stack, there)) {
					int total = there.m_41613_() + stack.m_41613_();
					int max = slot.m_5866_(stack);
					if (total <= max) {
						stack.m_41764_(0);
						there.m_41764_(total);
						slot.m_6654_();
						moved = true;
					} else if (there.m_41613_() < max) {
						stack.m_41774_(max - there.m_41613_());
						there.m_41764_(max);
						slot.m_6654_();
						moved = true;
					}
				}
			}
		}
		if (!stack.m_41619_()) {
			for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
				Slot slot = f_38839_.get(i);
				if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
					int max = slot.m_5866_(stack);
					slot.m_5852_(stack.m_41613_() > max ? split(stack, max) : split(stack, stack.m_41613_()));
					moved = true;
					break;
				}
			}
		}
		return moved;
	}

	private static ItemStack split(ItemStack stack, int amount) {
		ItemStack part = stack.m_41777_();
		part.m_41764_(amount);
		stack.m_41774_(amount);
		return part;
	}

	/** The sync on opening: every slot's stack is read, as the game reads them to send (the host's client menu keeps its own), then the data slots are sent. */
	public void m_150416_(ContainerSynchronizer synchronizer) {
		this.synchronizer = synchronizer;
		f_38839_.forEach(Slot::m_7993_);
		m_38946_();
	}

	/** Sends every data slot whose value changed since the last call. */
	public void m_38946_() {
		for (int i = 0; i < dataSlots.size(); i++) {
			DataSlot dataSlot = dataSlots.get(i);
			if (dataSlot.m_39409_() && synchronizer != null) synchronizer.m_142145_(this, i, dataSlot.m_6501_());
		}
	}

	public void m_7511_(int id, int value) { dataSlots.get(id).m_6422_(value); }

	public void m_6199_(Container container) { m_38946_(); }

	public void m_6877_(Player player) {}

	/** Hands each stack of the container back to the player's inventory. */
	protected void m_150411_(Player player, Container container) {
		for (int i = 0; i < container.m_6643_(); i++) player.m_150109_().m_36054_(container.m_8016_(i));
	}

	public static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
		return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
				&& player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
	}
}
