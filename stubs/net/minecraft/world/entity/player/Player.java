// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: holds only what this mod calls; hands and equipment are inventory slots, messages shown to the player are kept.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private boolean creative;
	/** The messages shown to the player (chat and action bar), oldest first. */
	public final List<Component> shownMessages = new ArrayList<>();

	public Player(Level level) { super(level); }

	public Inventory m_150109_() { return inventory; }
	public Abilities m_150110_() { return abilities; }
	public boolean m_7500_() { return creative; }
	public void setCreative(boolean creative) { this.creative = creative; }

	@Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }

	public void m_5661_(Component message, boolean actionBar) { shownMessages.add(message); }

	/** One tick: the living entity's tick, then the inventory's. */
	@Override
	public void m_8119_() {
		super.m_8119_();
		inventory.m_36068_();
	}

	@Override
	public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0); }

	@Override
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
		else inventory.f_35976_.set(0, stack);
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return slot.m_20743_() == EquipmentSlot.Type.ARMOR ? inventory.f_35975_.get(slot.m_20749_()) : super.m_6844_(slot);
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) inventory.f_35975_.set(slot.m_20749_(), stack);
		else super.m_8061_(slot, stack);
	}
}
