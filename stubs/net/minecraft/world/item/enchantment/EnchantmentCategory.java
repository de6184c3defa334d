// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentCategory: holds only what this mod calls (Forge's create with an item test).
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;

public class EnchantmentCategory {
	public static final EnchantmentCategory DIGGER = new EnchantmentCategory("DIGGER", item -> item instanceof DiggerItem);
	/**
	 * WEAPON accepts no item in this stub, unlike Minecraft, where it accepts swords.
	 */
	public static final EnchantmentCategory WEAPON = new EnchantmentCategory("WEAPON", item -> false);

	private final String name;
	private final Predicate<Item> delegate;

	private EnchantmentCategory(String name, Predicate<Item> delegate) {
		this.name = name;
		this.delegate = delegate;
	}

	public static EnchantmentCategory create(String name, Predicate<Item> delegate) { return new EnchantmentCategory(name, delegate); }

	public boolean m_7454_(Item item) { return delegate.test(item); }

	public String name() { return name; }
}
