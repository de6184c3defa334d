/*
 * Turns item entities into stacks in a static list while capturing is on, cancelling their spawn,
 * and hands the list back on stopCapturing; callers wrap the drop-causing code in that pair.
 */
package geni.witherutils.event;

import java.util.LinkedList;

import net.minecraft.world.item.ItemStack;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Collects the item drops spawned between startCapturing and stopCapturing (a machine breaking
 * blocks) instead of letting them enter the world.
 */
@Mod.EventBusSubscriber(modid = "witherutils")
public class WitherItemCaptureEvents {

	private static LinkedList<ItemStack> captured;

	public static void startCapturing() {
		// Calling this again before stopCapturing replaces the list, losing the stacks gathered so
		// far.
		captured = new LinkedList<>();
	}

	public static LinkedList<ItemStack> stopCapturing() {
		LinkedList<ItemStack> stacks = captured == null ? new LinkedList<>() : captured;
		captured = null;
		return stacks;
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
		// Only ItemEntity joins on a world whose f_46443_ flag is false are taken; HIGHEST
		// priority cancels them before lower-priority handlers see the join.
		if (captured != null && !event.getWorld().f_46443_ && event.getEntity() instanceof ItemEntity item) {
			captured.add(item.m_32055_());
			event.setCanceled(true);
		}
	}
}
