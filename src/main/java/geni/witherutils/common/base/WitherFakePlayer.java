/*
 * Supplies one shared server-side fake player that callers move to a level and position before
 * use, for example to place an item stack as a block. Both get overloads create the instance
 * lazily, rebind its level on each call and return a fresh WeakReference to it. unload drops the
 * instance when its level goes away. Its position lives in the pos and blockPos fields, which
 * setPosition updates and the overridden position getters return.
 */
package geni.witherutils.common.base;

import com.mojang.authlib.GameProfile;

import geni.witherutils.common.util.FakeNetHandler;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.util.FakePlayer;

/**
 * A mod specific implementation of {@link FakePlayer}, shared as a single
 * instance that is moved to the requested level and position.
 * @category Base Class
 */
public class WitherFakePlayer extends FakePlayer {

	/**
	 * The UUID is name-based, so it is the same on every run; getBytes() here uses the platform
	 * default charset.
	 */
	public static final GameProfile GAME_PROFILE = new GameProfile(UUID.nameUUIDFromBytes("fakeplayer.wither".getBytes()), Component.m_237115_("fakeplayer.wither").getString());
	@Deprecated
	public static final GameProfile NULL_PROFILE = new GameProfile(UUID.nameUUIDFromBytes("buildcraft.core".getBytes(StandardCharsets.UTF_8)), "[BuildCraft]");

	public WitherFakePlayer(ServerLevel world, GameProfile name) {
		super(world, name);
	}

	/**
	 * One instance shared by every level; it moves between levels and is cleared only by unload.
	 */
	private static WitherFakePlayer INSTANCE;

	protected Vec3 pos = new Vec3(0, 0, 0);
	protected BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos(0, 0, 0);

	@Override
	public float m_6431_(Pose pPose, EntityDimensions pSize) {
		// Returns the same value for every pose and size.
		return 1.62F;
	}

	public static WeakReference<WitherFakePlayer> get(ServerLevel world) {
		if (INSTANCE == null) {
			INSTANCE = new WitherFakePlayer(world, GAME_PROFILE);
		}
		
		// Rebinding the level on each call lets the one instance serve whichever level asked last.
		INSTANCE.f_19853_ = world;

		return new WeakReference<WitherFakePlayer>(INSTANCE);
	}

	public static WeakReference<WitherFakePlayer> get(ServerLevel world, double x, double y, double z) {
		if (INSTANCE == null) {
			INSTANCE = new WitherFakePlayer(world, GAME_PROFILE);
			
			// The FakeNetHandler is installed only when this overload is the one that creates the
			// instance.
			INSTANCE.f_8906_ = new FakeNetHandler(world.m_7654_(), INSTANCE);
		}
		
		INSTANCE.f_19853_ = world;
		INSTANCE.m_6034_(x, y, z);
		INSTANCE.setPosition(x, y, z);

		return new WeakReference<WitherFakePlayer>(INSTANCE);
	}

	public void setPosition(double x, double y, double z) {
		// Example: moving to (-0.5, 64.9, 3.0) stores that vector and sets blockPos to (-1, 64,
		// 3); a call with the current coordinates changes nothing.
		if (pos.f_82479_ != x || pos.f_82480_ != y || pos.f_82481_ != z) {
			pos = new Vec3(x, y, z);
			blockPos.m_122169_(Math.floor(x), Math.floor(y), Math.floor(z));
		}
	}

	@Override
	public boolean m_7301_(MobEffectInstance potioneffectIn) {
		return false;
	}

	public static void unload(LevelAccessor world) {
		if (INSTANCE != null) {
			// Compared by reference, so only the exact level object the instance is bound to
			// clears it.
			if (INSTANCE.f_19853_ == world) {
				INSTANCE = null;
			}
		}
	}

	@Override
	public Vec3 m_20182_() {
		return pos;
	}

	@Override
	public BlockPos m_20183_() {
		// Returns the mutable object itself, so callers see later setPosition changes to it.
		return blockPos;
	}

	/**
	 * Puts stack in the main hand, then places it through Forge as if clicking the DOWN face of
	 * pos with a zero hit vector.
	 */
	public boolean placeBlock(Level world, BlockPos pos, ItemStack stack) {
		// Right click stack (ie, place block in world)
		this.m_21008_(InteractionHand.MAIN_HAND, stack);
		// SUCCESS or CONSUME counts; any other result returns false.
		InteractionResult result = ForgeHooks.onPlaceItemIntoWorld(new UseOnContext(this, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 0, 0), Direction.DOWN, pos, false)));
		return result == InteractionResult.SUCCESS || result == InteractionResult.CONSUME;
	}
	
}
