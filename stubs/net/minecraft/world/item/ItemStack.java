// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: holds only what this mod calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;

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
	public ItemStack m_41777_() {
		if (m_41619_()) return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		copy.tag = tag == null ? null : tag.m_6426_();
		return copy;
	}

	public void m_41769_(int amount) { m_41764_(count + amount); }
	public int m_41741_() { return m_41720_().getItemStackLimit(this); }
	public boolean m_41753_() { return m_41741_() > 1; }
	@Nullable public CompoundTag m_41783_() { return tag; }
	public boolean m_41782_() { return tag != null && !tag.m_128456_(); }
	public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

	public CompoundTag m_41784_() {
		if (tag == null) tag = new CompoundTag();
		return tag;
	}

	public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
	public static boolean m_41728_(ItemStack a, ItemStack b) { return java.util.Objects.equals(a.tag, b.tag); }
	public static boolean m_150942_(ItemStack a, ItemStack b) { return m_41656_(a, b) && m_41728_(a, b); }
	public boolean m_41656_(ItemStack other) { return !other.m_41619_() && m_41720_() == other.m_41720_(); }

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

	/** Forge's capability lookup: asks the provider the item made for this stack (made on first use). */
	public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap, @Nullable net.minecraft.core.Direction side) {
		if (!capabilitiesMade && !m_41619_()) {
			capabilitiesMade = true;
			capabilities = item.initCapabilities(this, null);
		}
		return capabilities == null ? net.minecraftforge.common.util.LazyOptional.empty() : capabilities.getCapability(cap, side);
	}

	public InteractionResult m_41661_(UseOnContext context) { return m_41720_().m_6225_(context); }

	@Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
