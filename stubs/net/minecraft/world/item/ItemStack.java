// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: holds only what this mod calls.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

	private final Item item;
	private int count;
	private int damage;
	private CompoundTag tag;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private ICapabilityProvider capabilities;
	private boolean capabilitiesMade;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
	public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
	public int m_41613_() { return m_41619_() ? 0 : count; }
	public void m_41764_(int count) { this.count = count; }
	public void m_41774_(int amount) { m_41764_(count - amount); }
	public int m_41773_() { return damage; }
	public int getDamageValue() { return m_41773_(); }
	public ItemStack m_41777_() {
		if (m_41619_()) return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		copy.tag = tag == null ? null : tag.m_6426_();
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	public boolean m_150930_(Item item) { return m_41720_() == item; }

	public boolean m_41782_() { return tag != null; }
	@Nullable public CompoundTag m_41783_() { return tag; }
	public CompoundTag m_41784_() {
		if (tag == null) tag = new CompoundTag();
		return tag;
	}
	public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

	/** The stack's enchantments (the game keeps them in its tag). */
	public Map<Enchantment, Integer> getEnchantments() { return enchantments; }
	public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
	public boolean m_41793_() { return !enchantments.isEmpty(); }

	public int m_41776_() { return m_41619_() ? 0 : item.getMaxDamage(this); }
	public boolean m_41763_() { return m_41776_() > 0; }
	public void m_41721_(int damage) { if (!m_41619_()) item.setDamage(this, damage); }
	/** Sets the stored damage value; the item's setDamage hook calls this. */
	public void setRawDamage(int damage) { this.damage = Math.max(0, damage); }

	/** Wears the stack, through the item's damageItem hook; creative players cause no wear. Breaking shrinks the stack. */
	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		if (entity.f_19853_.f_46443_ || (entity instanceof Player player && player.m_7500_()) || !m_41763_()) return;
		amount = item.damageItem(this, amount, entity, onBroken);
		int damage = m_41773_() + amount;
		m_41721_(damage);
		if (damage >= m_41776_()) {
			onBroken.accept(entity);
			m_41774_(1);
			m_41721_(0);
		}
	}

	public UseAnim m_41780_() { return m_41720_().m_6164_(this); }

	public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
		if (!m_41619_()) item.m_6883_(this, level, entity, slot, selected);
	}

	public void onArmorTick(Level level, Player player) { item.onArmorTick(this, level, player); }

	/** The item's capabilities, made on first query (the game makes them with the stack). */
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		if (m_41619_()) return LazyOptional.empty();
		if (!capabilitiesMade) {
			capabilitiesMade = true;
			capabilities = item.initCapabilities(this, null);
		}
		return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }

	public InteractionResult m_41661_(UseOnContext context) { return m_41720_().m_6225_(context); }

	@Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
