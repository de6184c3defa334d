// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: holds only what this mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private boolean creative;
	/** System messages sent to this player, as the stand-in records them. */
	public final java.util.List<net.minecraft.network.chat.Component> systemMessages = new java.util.ArrayList<>();
	/** The open menu; null while none is open (the stand-in has no inventory menu). */
	public net.minecraft.world.inventory.AbstractContainerMenu f_36096_;

	private final com.mojang.authlib.GameProfile gameProfile;

	public Player(Level level) { this(level, null); }

	/** Without a profile the player gets one named "Player" under its own id. */
	public Player(Level level, com.mojang.authlib.GameProfile gameProfile) {
		super(level);
		this.gameProfile = gameProfile != null ? gameProfile : new com.mojang.authlib.GameProfile(m_20148_(), "Player");
	}

	public com.mojang.authlib.GameProfile m_36316_() { return gameProfile; }

	public Inventory m_150109_() { return inventory; }

	public void m_6915_() {
		if (f_36096_ != null) f_36096_.m_6877_(this);
		f_36096_ = null;
	}
	public boolean m_7500_() { return creative; }
	public void setCreative(boolean creative) { this.creative = creative; }

	@Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }

	@Override public void m_213846_(net.minecraft.network.chat.Component message) { systemMessages.add(message); }

	/** The living step of a player: it touches the entities its box (grown by 1, 0.5, 1) reaches. */
	@Override
	public void m_8107_() {
		super.m_8107_();
		net.minecraft.world.phys.AABB reach = m_20191_().m_82377_(1.0D, 0.5D, 1.0D);
		for (net.minecraft.world.entity.Entity entity : java.util.List.copyOf(f_19853_.getEntities()))
			if (entity != this && entity.m_20191_().m_82381_(reach)) entity.m_6123_(this);
	}
	private final Abilities abilities = new Abilities();
	/** The messages shown to the player (chat and action bar), oldest first. */
	public final List<Component> shownMessages = new ArrayList<>();
	public Abilities m_150110_() { return abilities; }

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
