/*
 * Gives each filter stack a nine-slot item handler loaded from its "filter" tag and written back
 * into that tag whenever a slot changes, so the tag is the lasting record and a handler can be
 * rebuilt from it. The handler is served as the stack's item handler capability, and using the
 * item opens its menu on the server.
 */
package geni.witherutils.common.item.filter.block;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import geni.witherutils.common.base.WitherItem;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

/**
 * The block filter card: nine filter stacks, kept in the stack's tag under "filter" and offered as
 * its item handler. Using it opens its menu.
 */
public class BlockFilterItem extends WitherItem {

	public static final int SLOTS = 9;

	public BlockFilterItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (!world.f_46443_ && player instanceof ServerPlayer serverPlayer)
			NetworkHooks.openGui(serverPlayer, new BlockFilterContainerProvider());
		return InteractionResultHolder.m_19090_(stack);
	}

	@Nullable
	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
		// Every slot change rewrites the whole inventory into the tag, creating the tag if the
		// stack has none.
		ItemStackHandler handler = new ItemStackHandler(SLOTS) {
			@Override
			protected void onContentsChanged(int slot) {
				stack.m_41784_().m_128365_("filter", serializeNBT());
			}
		};
		// Loads saved contents only when a "filter" entry exists; a stack without one starts with
		// nine empty slots.
		if (stack.m_41783_() != null && stack.m_41783_().m_128441_("filter"))
			handler.deserializeNBT(stack.m_41783_().m_128469_("filter"));
		LazyOptional<IItemHandler> holder = LazyOptional.of(() -> handler);
		return new ICapabilityProvider() {
			@Nonnull
			@Override
			public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
				// Only the item handler capability is answered; any other gets an empty optional.
				return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.orEmpty(cap, holder);
			}
		};
	}
}
