// Stand-in for Forge's net.minecraftforge.network.NetworkHooks: opens a menu on the server and, for the integrated client, builds the client menu from the extra data, keeps its data slots in step and opens the registered screen.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.util.FakePlayer;

public class NetworkHooks {
	/**
	 * Always null in this stub; Forge returns a packet that spawns the entity on clients.
	 */
	public static Packet<?> getEntitySpawningPacket(Entity entity) { return null; }

	private static int nextContainerId;

	public static void openGui(ServerPlayer player, MenuProvider containerSupplier) { openGui(player, containerSupplier, buf -> {}); }

	public static void openGui(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		openGui(player, containerSupplier, buf -> buf.m_130064_(pos));
	}

	public static void openGui(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
		// Forge uses the player's own counter, which runs from 1 to 100; here one static counter
		// shared by all players gives 1 to 99, then 0.
		int containerId = ++nextContainerId % 100;
		AbstractContainerMenu menu = containerSupplier.m_7208_(containerId, player.m_150109_(), player);
		if (menu == null) return;
		player.m_6915_();
		// Unlike Forge, initMenu is not called, no PlayerContainerEvent.Open is posted and the
		// size of the extra data is not checked.
		player.f_36096_ = menu;
		FriendlyByteBuf extraData = new FriendlyByteBuf();
		extraDataWriter.accept(extraData);
		if (!(player instanceof FakePlayer)) openClientScreen(player, containerSupplier, menu, extraData);
	}

	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) { openGui(player, containerSupplier, pos); }

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void openClientScreen(ServerPlayer player, MenuProvider provider, AbstractContainerMenu menu, FriendlyByteBuf extraData) {
		Component title = provider.m_5446_();
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.serverPlayer = player;
		minecraft.f_91074_.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, player.m_21205_().m_41777_());
		minecraft.f_91074_.m_21008_(net.minecraft.world.InteractionHand.OFF_HAND, player.m_21206_().m_41777_());
		MenuType type = menu.m_6772_();
		AbstractContainerMenu clientMenu = type.create(menu.f_38840_, minecraft.f_91074_.m_150109_(), extraData);
		menu.m_150416_((serverMenu, id, value) -> clientMenu.m_7511_(id, value));
		MenuScreens.getScreenFactory(type, minecraft, menu.f_38840_, title)
				.ifPresent(factory -> minecraft.m_91152_(((MenuScreens.ScreenConstructor) factory).m_96214_(clientMenu, player.m_150109_(), title)));
	}
}
