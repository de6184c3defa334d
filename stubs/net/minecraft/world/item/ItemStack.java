// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: holds only what this mod calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import java.util.function.Consumer;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

	private final Item item;
	private int count;
	private int damage;
	@Nullable private CompoundTag tag;
	@Nullable private net.minecraftforge.common.capabilities.ICapabilityProvider capabilities;
	private boolean capabilitiesMade;

	public CompoundTag m_41698_(String key) {
		if (tag != null && tag.m_128425_(key, 10)) return tag.m_128469_(key);
		CompoundTag element = new CompoundTag();
		m_41700_(key, element);
		return element;
	}

	public void m_41700_(String key, net.minecraft.nbt.Tag element) { m_41784_().m_128365_(key, element); }

	public void m_41749_(String key) {
		if (tag != null) tag.m_128473_(key);
	}

	/** Enchanted when its tag holds a non-empty "Enchantments" list. */
	public boolean m_41793_() { return tag != null && tag.m_128425_("Enchantments", 9) && !tag.m_128437_("Enchantments", 10).isEmpty(); }

	/** Forge's hook, run before the block is used. */
	public InteractionResult onItemUseFirst(UseOnContext context) { return m_41720_().onItemUseFirst(this, context); }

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

	/** Adds damage to a damageable stack; true when it reached its maximum (the caller then breaks it). */
	public boolean m_220157_(int amount, net.minecraft.util.RandomSource random, @Nullable net.minecraft.server.level.ServerPlayer player) {
		// Adds the whole amount: the random source and player are unused, so Unbreaking never
		// spares wear as it does in Minecraft.
		if (!m_41763_() || amount <= 0) return false;
		m_41721_(damage + amount);
		return damage >= m_41776_();
	}
	public ItemStack m_41777_() {
		if (m_41619_()) return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		copy.tag = tag == null ? null : tag.m_6426_();
		if (capabilities instanceof net.minecraftforge.common.capabilities.ICapabilitySerializable<?> serializable) copy.capabilityData = serializable.serializeNBT();
		else copy.capabilityData = capabilityData;
		return copy;
	}

	public void m_41769_(int amount) { m_41764_(count + amount); }
	public int m_41741_() { return m_41720_().getItemStackLimit(this); }
	public boolean m_41753_() { return m_41741_() > 1; }
	@Nullable public CompoundTag m_41783_() { return tag; }
	public boolean m_41782_() { return tag != null && !tag.m_128456_(); }

	public CompoundTag m_41784_() {
		if (tag == null) tag = new CompoundTag();
		return tag;
	}

	public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
	/**
	 * Compares the tags alone, so an empty stack can match a full one and capabilities go
	 * unchecked, unlike Minecraft.
	 */
	public static boolean m_41728_(ItemStack a, ItemStack b) { return java.util.Objects.equals(a.tag, b.tag); }
	public static boolean m_150942_(ItemStack a, ItemStack b) { return m_41656_(a, b) && m_41728_(a, b); }
	public boolean m_41656_(ItemStack other) { return !other.m_41619_() && m_41720_() == other.m_41720_(); }

	/**
	 * Writes Count as an int, damage as a top-level Damage entry and no capability data; Minecraft
	 * writes Count as a byte with damage inside the tag, and Forge adds a ForgeCaps entry.
	 */
	public CompoundTag m_41739_(CompoundTag out) {
		out.m_128359_("id", String.valueOf(net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(m_41720_())));
		out.m_128405_("Count", m_41613_());
		if (damage != 0) out.m_128405_("Damage", damage);
		if (tag != null) out.m_128365_("tag", tag.m_6426_());
		return out;
	}

	public static ItemStack m_41712_(CompoundTag in) {
		Item item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation(in.m_128461_("id")));
		if (item == null) return f_41583_;
		ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
		stack.damage = in.m_128451_("Damage");
		if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag").m_6426_();
		return stack;
	}

	/** Forge's capabilities of the stack, made by its item's initCapabilities when first asked for. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap, @Nullable net.minecraft.core.Direction side) {
		// Capabilities are built on the first request and no AttachCapabilitiesEvent is fired, so
		// only the item's own provider answers; Forge builds them with the stack and lets others
		// attach theirs.
		if (m_41619_()) return net.minecraftforge.common.util.LazyOptional.empty();
		if (!capabilitiesMade) {
			capabilitiesMade = true;
			capabilities = item.initCapabilities(this, tag);
			if (capabilityData != null && capabilities instanceof net.minecraftforge.common.capabilities.ICapabilitySerializable serializable) serializable.deserializeNBT(capabilityData);
		}
		return capabilities == null ? net.minecraftforge.common.util.LazyOptional.empty() : capabilities.getCapability(cap, side);
	}

	public InteractionResult m_41661_(UseOnContext context) { return m_41720_().m_6225_(context); }

	@Override public String toString() { return m_41613_() + " " + m_41720_(); }

	public boolean m_150930_(Item item) { return m_41720_() == item; }

	/** Adds the enchantment at that level to the stack's "Enchantments" list. */
	public void m_41663_(Enchantment enchantment, int level) {
		ListTag list = m_41784_().m_128437_("Enchantments", 10);
		CompoundTag entry = new CompoundTag();
		entry.m_128359_("id", String.valueOf(net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
		entry.m_128376_("lvl", (short) level);
		list.add(entry);
		m_41784_().m_128365_("Enchantments", list);
	}

	public int m_41776_() { return m_41619_() ? 0 : item.getMaxDamage(this); }
	public boolean m_41763_() { return m_41776_() > 0; }
	public void m_41721_(int damage) { if (!m_41619_()) item.setDamage(this, damage); }
	/** Sets the stored damage value; the item's setDamage hook calls this. */
	public void setRawDamage(int damage) { this.damage = Math.max(0, damage); }

	/** Wears the stack, through the item's damageItem hook; creative players cause no wear. Breaking shrinks the stack. */
	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		if (entity.f_19853_.f_46443_ || (entity instanceof Player player && player.m_7500_()) || !m_41763_()) return;
		// Applies damage directly rather than through m_220157_, and awards no item-broken
		// statistic as Minecraft does.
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

	public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap) { return getCapability(cap, null); }
	@Nullable private net.minecraft.nbt.Tag capabilityData;
	public static boolean m_41746_(ItemStack a, ItemStack b) { return a.m_41619_() && b.m_41619_() || !a.m_41619_() && !b.m_41619_() && a.m_41720_() == b.m_41720_(); }

	public ItemStack m_41620_(int amount) {
		int taken = Math.min(amount, m_41613_());
		ItemStack split = m_41777_();
		split.m_41764_(taken);
		m_41774_(taken);
		return split;
	}
	public Item getItem() { return m_41720_(); }

	/** Forge's comparison: same item, count and tag. */
	public boolean equals(ItemStack other, boolean limitTags) {
		// limitTags is ignored; Forge compares share tags instead when it is true.
		if (m_41619_()) return other.m_41619_();
		return !other.m_41619_() && m_41613_() == other.m_41613_() && m_41720_() == other.m_41720_() && m_41728_(this, other);
	}

	/** Wears a tool by amount; true when that broke it. */
	public boolean m_41629_(int amount, net.minecraft.util.RandomSource random, @Nullable net.minecraft.server.level.ServerPlayer player) {
		return m_220157_(amount, random, player);
	}
}
