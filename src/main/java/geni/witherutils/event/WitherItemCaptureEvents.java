package geni.witherutils.event;

import java.util.LinkedList;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Catches the items dropped while a machine breaks a block: between startCapturing and
 * stopCapturing, dropped item entities do not enter the level but are kept for the machine.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WitherItemCaptureEvents {

	private static LinkedList<ItemStack> captured;

	public static void startCapturing() {
		captured = new LinkedList<>();
	}

	/**
	 * Ends capturing and hands over what was caught.
	 */
	public static LinkedList<ItemStack> stopCapturing() {
		LinkedList<ItemStack> stacks = captured == null ? new LinkedList<>() : captured;
		captured = null;
		return stacks;
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
		if (captured != null && !event.getWorld().f_46443_ && event.getEntity() instanceof ItemEntity item) {
			captured.add(item.m_32055_());
			event.setCanceled(true);
		}
	}
}
