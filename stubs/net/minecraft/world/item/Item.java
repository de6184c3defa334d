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

public class Item implements ItemLike {
	public static final Map<Block, Item> f_41373_ = new HashMap<>();
	@Nullable
	protected final CreativeModeTab f_41377_;
	private final int maxStackSize;

	public Item(Properties properties) {
		this.f_41377_ = properties.category;
		this.maxStackSize = properties.maxStackSize;
	}

	@Override public Item m_5456_() { return this; }
	public int m_41459_() { return maxStackSize; }
	public int getItemStackLimit(ItemStack stack) { return m_41459_(); }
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

	public void m_6883_(ItemStack stack, Level level, net.minecraft.world.entity.Entity entity, int slot, boolean selected) {}

	/** What the player looks at within reach (5 blocks from the eyes). */
	protected static net.minecraft.world.phys.BlockHitResult m_41435_(Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.level.ClipContext.Fluid fluid) {
		net.minecraft.world.phys.Vec3 eye = player.m_20299_(1.0F);
		net.minecraft.world.phys.Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(5.0D));
		return level.m_45547_(new net.minecraft.world.level.ClipContext(eye, end, net.minecraft.world.level.ClipContext.Block.OUTLINE, fluid, player));
	}

	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

	public String m_5524_() {
		var key = ForgeRegistries.ITEMS.getKey(this);
		return "item." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
	}

	@Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

	public static class Properties {
		CreativeModeTab category;
		int maxStackSize = 64;

		public Properties m_41487_(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties m_41491_(CreativeModeTab tab) {
			this.category = tab;
			return this;
		}
	}
}
