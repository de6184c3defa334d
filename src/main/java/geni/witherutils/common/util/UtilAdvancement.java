/*
 * Grants advancements to server-side players from code. Each path looks up an advancement id in
 * the server's advancement manager and awards its code_trigger criterion. Three entry points take
 * a player object, a player UUID, or a bare path in the witherutils namespace. Each one ignores
 * players that are not ServerPlayer instances.
 */
package geni.witherutils.common.util;

import geni.witherutils.WitherUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.server.ServerLifecycleHooks;

public class UtilAdvancement {

	/**
	 * Ids already reported as missing. add returns true only on the first insertion, so each
	 * unknown id is warned about once for as long as the class stays loaded.
	 */
	private static final Set<ResourceLocation> UNKNOWN_ADVANCEMENTS = new HashSet<>();

	public static void unlockAdvancement(Player player, ResourceLocation advancementName) {
		if (player instanceof ServerPlayer playerMP) {
			ServerAdvancementManager advancementManager = playerMP.m_20194_().m_129889_(); // getAdvancementManager()
			if (advancementManager == null) {
				return;
			}

			Advancement advancement = advancementManager.m_136041_(advancementName); // getAdvancement
			if (advancement != null) {
				PlayerAdvancements tracker = playerMP.m_8960_(); // getAdvancements()
				tracker.m_135979_(playerMP); // setPlayer
				// The criterion is looked up by name, so nothing is granted unless the advancement
				// defines a criterion called code_trigger.
				tracker.m_135988_(advancement, "code_trigger"); // award
			} else if (UNKNOWN_ADVANCEMENTS.add(advancementName)) {
				WitherUtils.LOGGER.warn("[lib.advancement] Attempted to trigger undefined advancement: %s".formatted(advancementName));
			}
		}
	}

	/**
	 * Returns true whenever the UUID maps to an online ServerPlayer, even if the advancement id is
	 * unknown and nothing gets granted.
	 */
	public static boolean unlockAdvancement(UUID playerUUID, ResourceLocation advancementName) {
		Entity entity = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(playerUUID);
		if (entity != null && (entity instanceof ServerPlayer)) {
			unlockAdvancement((Player) entity, advancementName);
			return true;
		}
		return false;
	}

	/**
	 * Unlike the ResourceLocation overload, this one puts the id in the witherutils namespace and
	 * does no manager null check or tracker rebinding. An unknown id is dropped without a warning.
	 */
	public static void unlockAdvancement(Player entity, String name) {
		if (entity instanceof ServerPlayer) {
			PlayerAdvancements advancements = ((ServerPlayer) entity).m_8960_();
			ServerAdvancementManager manager = ((ServerLevel) entity.m_20193_()).m_7654_().m_129889_();
			Advancement advancement = manager.m_136041_(new ResourceLocation("witherutils", name));
			if (advancement != null) {
				advancements.m_135988_(advancement, "code_trigger");
			}
		}
	}

}
