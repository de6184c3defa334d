package geni.witherutils.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.FakePlayer;

/**
 * Fake players that let machines click, use items and break blocks as if a player did, one per
 * level and profile.
 */
public class UtilFakePlayer {

	private static final Map<ServerLevel, Map<GameProfile, UsefulFakePlayer>> PLAYERS = new WeakHashMap<>();

	/**
	 * A fake player whose eyes are at its feet, so a machine's position is where it looks from.
	 */
	public static class UsefulFakePlayer extends FakePlayer {

		public UsefulFakePlayer(ServerLevel level, GameProfile name) {
			super(level, name);
			this.f_8906_ = new FakeNetHandler(level.m_7654_(), this);
		}

		@Override
		public float m_6431_(Pose pose, EntityDimensions size) {
			return 0.0F;
		}
	}

	/**
	 * The fake player of that profile in the level, made on first use; null on the client.
	 */
	@Nullable
	public static UsefulFakePlayer getPlayer(Level level, GameProfile profile) {
		if (!(level instanceof ServerLevel serverLevel))
			return null;
		PLAYERS.keySet().removeIf(l -> l.m_7654_() != serverLevel.m_7654_() || l.m_7654_().m_129880_(l.m_46472_()) != l);
		return PLAYERS.computeIfAbsent(serverLevel, l -> new HashMap<>()).computeIfAbsent(profile, p -> new UsefulFakePlayer(serverLevel, p));
	}

	/**
	 * Puts the player in the middle of the machine at pos, looking along facing, holding the stack
	 * and sneaking or standing.
	 */
	public static void setupFakePlayerForUse(FakePlayer player, BlockPos pos, Direction facing, ItemStack toHold, boolean sneaking) {
		player.m_150109_().f_35977_ = 0;
		player.m_21008_(InteractionHand.MAIN_HAND, toHold);
		player.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
		player.m_146926_(facing == Direction.DOWN ? 90.0F : facing == Direction.UP ? -90.0F : 0.0F);
		player.m_146922_(facing.m_122435_());
		player.m_20260_(sneaking);
	}

	private static BlockHitResult hitOn(BlockPos target, Direction facing) {
		Direction face = facing.m_122424_();
		Vec3 centre = new Vec3(target.m_123341_() + 0.5 + face.m_122429_() * 0.5, target.m_123342_() + 0.5 + face.m_122430_() * 0.5, target.m_123343_() + 0.5 + face.m_122431_() * 0.5);
		return new BlockHitResult(centre, face, target, false);
	}

	/**
	 * A right click on the face of target that looks back at the machine: the block's own use,
	 * then the held item's.
	 */
	public static InteractionResult rightClickInDirection(FakePlayer player, Level level, BlockPos target, Direction facing, BlockState source) {
		return player.f_8941_.m_7179_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND, hitOn(target, facing));
	}

	/**
	 * A left click on target: the block is hit, and broken at once where one hit breaks it.
	 */
	public static boolean leftClickInDirection(FakePlayer player, Level level, BlockPos target, Direction facing, BlockState source) {
		BlockState state = level.m_8055_(target);
		if (state.m_60795_())
			return false;
		state.m_60686_(level, target, player);
		if (state.m_60625_(player, level, target) >= 1.0F)
			return player.f_8941_.m_9280_(target);
		return false;
	}

	/**
	 * Uses the stack in hand on the block at pos, clicking its face towards facing.
	 */
	public static InteractionResult interactUseOnBlock(FakePlayer player, Level level, BlockPos pos, InteractionHand hand, Direction facing) {
		return player.f_8941_.m_7179_(player, level, player.m_21120_(hand), hand, hitOn(pos, facing.m_122424_()));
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
