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
		addAttribute(net.minecraftforge.common.ForgeMod.REACH_DISTANCE.get());
	}

	public com.mojang.authlib.GameProfile m_36316_() { return gameProfile; }

	public Inventory m_150109_() { return inventory; }

	public void m_6915_() {
		if (f_36096_ != null) f_36096_.m_6877_(this);
		f_36096_ = null;
	}
	public java.util.OptionalInt m_5893_(@javax.annotation.Nullable net.minecraft.world.MenuProvider provider) { return java.util.OptionalInt.empty(); }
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
	private final net.minecraft.world.item.ItemCooldowns cooldowns = new net.minecraft.world.item.ItemCooldowns();
	public net.minecraft.world.item.ItemCooldowns m_36335_() { return cooldowns; }

	public void m_5661_(Component message, boolean actionBar) { shownMessages.add(message); }

	/** The player hits the entity: Forge asks the held item's onLeftClickEntity first, and the hit lands unless it answers true. */
	public void m_5706_(net.minecraft.world.entity.Entity target) {
		ItemStack stack = m_21205_();
		if (!stack.m_41619_() && stack.m_41720_().onLeftClickEntity(stack, this, target)) return;
		target.m_6469_(net.minecraft.world.damagesource.DamageSource.m_19344_(this), 1.0F);
	}

	/** One tick: the living entity's tick, then the inventory's. */
	@Override
	public void m_8119_() {
		super.m_8119_();
		inventory.m_36068_();
		cooldowns.m_41518_();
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

	public int f_36078_;
	public float f_36080_;
	public int f_36079_;

	/** Experience points: the progress within the level moves, levels are gained or lost as it passes 0 or 1. */
	public void m_6756_(int amount) {
		f_36080_ += (float) amount / m_36323_();
		f_36079_ = Math.max(0, f_36079_ + amount);
		while (f_36080_ < 0.0F) {
			float points = f_36080_ * m_36323_();
			if (f_36078_ > 0) {
				f_36078_--;
				f_36080_ = 1.0F + points / m_36323_();
			} else {
				f_36080_ = 0.0F;
				f_36079_ = 0;
			}
		}
		while (f_36080_ >= 1.0F) {
			f_36080_ = (f_36080_ - 1.0F) * m_36323_();
			f_36078_++;
			f_36080_ /= m_36323_();
		}
	}

	/** Levels given (or taken when negative); at none left the progress is lost too. */
	public void m_6749_(int levels) {
		f_36078_ += levels;
		if (f_36078_ < 0) {
			f_36078_ = 0;
			f_36080_ = 0.0F;
			f_36079_ = 0;
		}
	}

	public int m_36323_() { return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2; }

	public net.minecraft.network.chat.Component m_7755_() { return new net.minecraft.network.chat.TextComponent(gameProfile.getName()); }

	/** Forge's item capability of a player: its whole inventory (main, armour, offhand). */
	@Override
	public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap, @javax.annotation.Nullable net.minecraft.core.Direction side) {
		if (cap != net.minecraftforge.items.CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return super.getCapability(cap, side);
		net.minecraftforge.items.IItemHandler handler = new net.minecraftforge.items.ItemStackHandler(inventory.m_6643_()) {
			@Override public ItemStack getStackInSlot(int slot) { return inventory.m_8020_(slot); }
			@Override public void setStackInSlot(int slot, ItemStack stack) { inventory.m_6836_(slot, stack); }

			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				stacks.set(slot, inventory.m_8020_(slot));
				ItemStack rest = super.insertItem(slot, stack, simulate);
				if (!simulate) inventory.m_6836_(slot, stacks.get(slot));
				return rest;
			}

			@Override
			public ItemStack extractItem(int slot, int amount, boolean simulate) {
				stacks.set(slot, inventory.m_8020_(slot));
				ItemStack taken = super.extractItem(slot, amount, simulate);
				if (!simulate) inventory.m_6836_(slot, stacks.get(slot));
				return taken;
			}
		};
		return net.minecraftforge.common.util.LazyOptional.of(() -> handler).cast();
	}
}
