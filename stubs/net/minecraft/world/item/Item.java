// Stand-in for Minecraft's net.minecraft.world.item.Item: holds only what this mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import java.util.function.Consumer;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.extensions.IForgeItem;

public class Item implements ItemLike {
	public static final Map<Block, Item> f_41373_ = new HashMap<>();
	@Nullable
	protected final CreativeModeTab f_41377_;
	private final int maxStackSize;

	public Item(Properties properties) {
		this.f_41377_ = properties.category;
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
	}

	@Override public Item m_5456_() { return this; }
	public ItemStack m_7968_() { return new ItemStack(this); }
	public int getItemStackLimit(ItemStack stack) { return maxStackSize; }
	@Nullable public final CreativeModeTab m_41471_() { return f_41377_; }

	public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

	/** Forge's hook, run before the block is used. */
	/** Forge's hook: the capabilities a new stack of this item carries (none by default). */
	@Nullable public net.minecraftforge.common.capabilities.ICapabilityProvider initCapabilities(ItemStack stack, @Nullable net.minecraft.nbt.CompoundTag nbt) { return null; }

	public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) { return InteractionResult.PASS; }

	public net.minecraft.world.InteractionResultHolder<ItemStack> m_7203_(Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
		return net.minecraft.world.InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	public InteractionResult m_6880_(ItemStack stack, net.minecraft.world.entity.player.Player player, net.minecraft.world.entity.LivingEntity target, net.minecraft.world.InteractionHand hand) { return InteractionResult.PASS; }

	/** Forge's hook: the capability provider of a new stack of this item, or null. */

	/** Forge's hook when a player left-clicks an entity with this item; true cancels the attack. */
	public boolean onLeftClickEntity(ItemStack stack, net.minecraft.world.entity.player.Player player, net.minecraft.world.entity.Entity entity) { return false; }

	public void m_6883_(ItemStack stack, Level level, net.minecraft.world.entity.Entity entity, int slot, boolean selected) {}

	/** What the player looks at within reach (5 blocks from the eyes). */
	protected static net.minecraft.world.phys.BlockHitResult m_41435_(Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.level.ClipContext.Fluid fluid) {
		net.minecraft.world.phys.Vec3 eye = player.m_20299_(1.0F);
		net.minecraft.world.phys.Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(5.0D));
		return level.m_45547_(new net.minecraft.world.level.ClipContext(eye, end, net.minecraft.world.level.ClipContext.Block.OUTLINE, fluid, player));
	}

	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
	/** Whether this is the tool that gets the block's drops; a plain item is none. */
	public boolean m_8096_(BlockState state) { return false; }

	public String m_5524_() {
		var key = ForgeRegistries.ITEMS.getKey(this);
		return "item." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
	}

	/**
	 * Gives the full registry key, namespace included; Minecraft's Item.toString gives only the
	 * path.
	 */
	@Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

	public static class Properties {
		CreativeModeTab category;
		int maxStackSize = 64;
		int maxDamage;

		/**
		 * Takes any size even on a damageable item; Minecraft throws when a stack size is set
		 * after a durability.
		 */
		public Properties m_41487_(int size) {
			this.maxStackSize = size;
			return this;
		}

		public Properties m_41503_(int durability) {
			this.maxDamage = durability;
			this.maxStackSize = 1;
			return this;
		}

		public Properties m_41499_(int durability) {
			return maxDamage == 0 ? m_41503_(durability) : this;
		}

		/**
		 * The rarity is ignored here, whereas Minecraft stores it for the item's name colour.
		 */
		public Properties m_41497_(Rarity rarity) { return this; }

		public Properties m_41491_(CreativeModeTab tab) {
			this.category = tab;
			return this;
		}
	}
	private final int maxDamage;

	/** The item with the raw id the item registry gave it; air when there is none. */
	public static Item m_41445_(int id) {
		Item item = ((net.minecraftforge.registries.ForgeRegistry<Item>) ForgeRegistries.ITEMS).getValue(id);
		return item == null ? Items.f_41852_ : item;
	}

	public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
	public int m_8105_(ItemStack stack) { return 0; }
	public boolean m_142522_(ItemStack stack) { return stack.m_41773_() > 0; }
	public int m_142158_(ItemStack stack) { return Math.round(13.0F - stack.m_41773_() * 13.0F / Math.max(1, stack.m_41776_())); }
	/**
	 * Always green here; Minecraft shades the bar from green towards red as durability runs out.
	 */
	public int m_142159_(ItemStack stack) { return 0x00FF00; }
	public boolean m_8120_(ItemStack stack) { return getItemStackLimit(stack) == 1 && stack.m_41763_(); }
	public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }
	public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; }
	public int m_6473_() { return 0; }
	public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }
	/**
	 * Only the item's own tab; Minecraft also admits every item that has a tab to the search tab.
	 */
	public boolean m_41389_(CreativeModeTab tab) { return tab != null && tab == f_41377_; }

	public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
		if (m_41389_(tab)) items.add(new ItemStack(this));
	}
	public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) { return amount; }
	public int getMaxDamage(ItemStack stack) { return maxDamage; }
	public void setDamage(ItemStack stack, int damage) { stack.setRawDamage(damage); }
	public void onArmorTick(ItemStack stack, Level level, Player player) {}
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {}
	@Nullable public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }
	@Nullable public EquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return !oldStack.equals(newStack); }
	public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }
	public boolean canPerformAction(ItemStack stack, ToolAction action) { return false; }
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.f_44672_.m_7454_(stack.m_41720_()); }
	public ItemStack getContainerItem(ItemStack stack) { return ItemStack.f_41583_; }
	/**
	 * Always false here, with getContainerItem always empty; Forge answers from the item's
	 * crafting remainder, so a milk bucket leaves an empty bucket behind.
	 */
	public boolean hasContainerItem(ItemStack stack) { return false; }
	public int getItemEnchantability(ItemStack stack) { return m_6473_(); }
}
