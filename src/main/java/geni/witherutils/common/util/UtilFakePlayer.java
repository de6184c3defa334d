package geni.witherutils.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayer;

/**
 * Fake players for the machines that use items or break blocks as a player would.
 */
public class UtilFakePlayer {

	/**
	 * A fake player a machine keeps for itself, under the machine's profile.
	 */
	public static class UsefulFakePlayer extends FakePlayer {

		public UsefulFakePlayer(ServerLevel level, GameProfile name) {
			super(level, name);
		}
	}

	/** The fake players made so far, one per level and profile id; kept so machines may hold them weakly. */
	private static final Map<ServerLevel, Map<UUID, UsefulFakePlayer>> PLAYERS = new WeakHashMap<>();

	/**
	 * The fake player of that profile in that (server) level, made on first use; null in a client
	 * level.
	 */
	public static UsefulFakePlayer getPlayer(Level level, GameProfile profile) {
		if (!(level instanceof ServerLevel server))
			return null;
		return PLAYERS.computeIfAbsent(server, key -> new HashMap<>()).computeIfAbsent(profile.getId(), id -> new UsefulFakePlayer(server, profile));
	}

	/**
	 * Puts the fake player at the middle of pos looking towards the face, with the stack in its
	 * main hand, crouching or not.
	 */
	public static void setupFakePlayerForUse(UsefulFakePlayer player, BlockPos pos, Direction face, ItemStack held, boolean sneaking) {
		player.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
		player.m_146926_(face == Direction.UP ? -90.0F : face == Direction.DOWN ? 90.0F : 0.0F);
		if (face != Direction.UP && face != Direction.DOWN)
			player.m_146922_(face.m_122435_());
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		player.m_20260_(sneaking);
	}
}
