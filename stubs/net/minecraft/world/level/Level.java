// Stand-in for Minecraft's net.minecraft.world.level.Level: a plain in-memory level holding only what this mod calls (blocks, block entities, entities, scheduled ticks, neighbour updates, game time).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor {
	private static final ResourceKey<Level> DIMENSION = ResourceKey.m_135788_(new ResourceLocation("dimension"));
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("the_nether"));

	private static final net.minecraft.world.item.crafting.RecipeManager RECIPES = new net.minecraft.world.item.crafting.RecipeManager();

	/**
	 * Seeded with 0, so every level draws the same numbers, unlike Minecraft, whose level random
	 * is unseeded.
	 */
	public final RandomSource f_46441_ = RandomSource.m_216335_(0L);
	public final boolean f_46443_;
	/** Mojang-named copy of f_46443_. */
	public final boolean isClientSide;
	/** Forge: true while block snapshots are put back (a cancelled placement). */
	public boolean restoringBlockSnapshots;
	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	/** Sounds played in this level, as the stand-in records them instead of playing them. */
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	protected long gameTime;
	protected long dayTime;

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.f_46443_ = isClientSide;
		this.isClientSide = isClientSide;
	}

	public ResourceKey<Level> m_46472_() { return dimension; }
	/** One recipe manager for every level, server and client alike (the host fills it once). */
	public net.minecraft.world.item.crafting.RecipeManager m_7465_() { return RECIPES; }
	@Override public boolean m_5776_() { return f_46443_; }
	public long m_46467_() { return gameTime; }
	public net.minecraft.world.level.storage.LevelData m_6106_() { return () -> gameTime; }
	@Nullable public MinecraftServer m_7654_() { return null; }
	/** 1.18 name of m_7654_. */
	@Nullable public MinecraftServer m_142572_() { return m_7654_(); }

	@Override
	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

	@Override
	@Nullable
	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

	public void m_151523_(BlockEntity blockEntity) {
		blockEntity.m_142339_(this);
		blockEntities.put(blockEntity.m_58899_(), blockEntity);
	}

	public void m_46747_(BlockPos pos) {
		BlockEntity removed = blockEntities.remove(pos);
		if (removed != null) removed.m_7651_();
	}

	/** Runs each block entity's ticker, as its block hands it out for this level (server or client) and type. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void m_46463_() {
		for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			if (blockEntity.m_58901_() || m_7702_(blockEntity.m_58899_()) != blockEntity) continue;
			BlockState state = m_8055_(blockEntity.m_58899_());
			if (state.m_60734_() instanceof EntityBlock entityBlock) {
				net.minecraft.world.level.block.entity.BlockEntityTicker ticker = entityBlock.getTicker(this, state, blockEntity.m_58903_());
				if (ticker != null) ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
			}
		}
	}

	/**
	 * Every position counts as loaded here, unlike Minecraft, which checks that its chunk is
	 * loaded.
	 */
	public boolean m_46749_(BlockPos pos) { return true; }
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

	/** Tells the comparators around pos that its output changed; the stand-in has no comparators. */
	public void m_46717_(BlockPos pos, Block block) {}

	/** Tells the six neighbours that the block at pos changed. */
	public void m_46672_(BlockPos pos, Block block) {
		for (Direction dir : Direction.values()) {
			BlockPos neighbor = pos.m_121945_(dir);
			BlockState neighborState = m_8055_(neighbor);
			neighborState.m_60734_().neighborChanged(neighborState, this, neighbor, block, pos, false);
		}
	}

	/** The weak signal the block at pos gives towards dir (dir points from the asking block to pos). */
	public int m_46681_(BlockPos pos, Direction dir) { return m_8055_(pos).m_60746_(this, pos, dir); }

	public boolean m_46753_(BlockPos pos) {
		for (Direction dir : Direction.values())
			if (m_46681_(pos.m_121945_(dir), dir) > 0) return true;
		return false;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
	public boolean hasNeighborSignal(BlockPos pos) { return m_46753_(pos); }
	public boolean setBlock(BlockPos pos, BlockState state, int flags) { return m_7731_(pos, state, flags); }
	public BlockState getBlockState(BlockPos pos) { return m_8055_(pos); }
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { m_7260_(pos, oldState, newState, flags); }
	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { m_5594_(player, pos, sound, source, volume, pitch); }

	/** Breaks the block (its drops fall when asked) and leaves the fluid it held, air when none. */
	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_()) return false;
		if (drop) Block.m_49950_(state, this, pos);
		return m_7731_(pos, state.m_60819_().m_76188_(), 3);
	}

	public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

	/** Flags as in the game: 1 notifies neighbours, 16 skips neighbour shape updates. */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		pos = pos.m_7949_();
		BlockState old = m_8055_(pos);
		if (old == state) return false;
		if (state.m_60795_()) blocks.remove(pos);
		else blocks.put(pos, state);
		Block block = state.m_60734_();
		if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
		else if (!old.m_60713_(block)) m_46747_(pos);
		if (block instanceof EntityBlock entityBlock && !old.m_60713_(block)) {
			BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
			if (blockEntity != null) m_151523_(blockEntity);
		} else if (blockEntities.get(pos) != null) {
			blockEntities.get(pos).m_155250_(state);
		}
		if (!f_46443_) block.m_6807_(state, this, pos, old, false);
		if (!f_46443_ && (flags & 2) != 0) m_7260_(pos, old, state, flags);
		boolean notify = (flags & 1) != 0 && !net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.world.BlockEvent.NeighborNotifyEvent(this, pos, state));
		for (Direction dir : Direction.values()) {
			BlockPos neighbor = pos.m_121945_(dir);
			BlockState neighborState = m_8055_(neighbor);
			if (notify) neighborState.m_60734_().neighborChanged(neighborState, this, neighbor, old.m_60734_(), pos, false);
			if ((flags & 16) == 0) {
				BlockState updated = neighborState.m_60734_().updateShape(neighborState, dir.m_122424_(), state, this, neighbor, pos);
				if (updated != neighborState) m_7731_(neighbor, updated, flags & ~32);
			}
		}
		return true;
	}

	@Override
	public List<? extends Player> m_6907_() {
		return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}

	public List<Entity> getEntities() { return entities; }

	@Override
	public <T extends Entity> List<T> m_45976_(Class<T> type, net.minecraft.world.phys.AABB area) {
		return entities.stream().filter(type::isInstance).filter(e -> e.m_20191_().m_82381_(area)).map(type::cast).collect(java.util.stream.Collectors.toCollection(java.util.ArrayList::new));
	}

	protected java.util.Set<Map.Entry<BlockPos, BlockState>> blocksSnapshot() { return Map.copyOf(blocks).entrySet(); }


	/** Adds the entity unless a listener cancels its join event. */
	public boolean m_7967_(Entity entity) {
		entity.f_19853_ = this;
		if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinWorldEvent(entity, this))) return false;
		entities.add(entity);
		return true;
	}

	@Nullable
	public Entity m_6815_(int id) { return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null); }


	/** The nearest player within the distance (a negative distance means any). */
	@Nullable
	public Player m_45930_(Entity entity, double distance) { return nearestPlayer(entity, distance, p -> true); }

	@Nullable
	public Player m_45946_(TargetingConditions conditions, LivingEntity entity) { return nearestPlayer(entity, -1, p -> conditions.m_26885_(entity, p)); }

	@Nullable
	private Player nearestPlayer(Entity entity, double distance, Predicate<Player> test) {
		Player nearest = null;
		double best = -1;
		for (Player player : m_6907_()) {
			double d = player.m_20280_(entity);
			if ((distance < 0 || d < distance * distance) && test.test(player) && (best < 0 || d < best)) {
				best = d;
				nearest = player;
			}
		}
		return nearest;
	}

	/** True when no solid block lies in the box. */
	public boolean m_45772_(AABB box) {
		// Decides by each block's material, not by its collision shape as Minecraft does.
		return BlockPos.m_121990_(new BlockPos(box.f_82288_, box.f_82289_, box.f_82290_), new BlockPos(box.f_82291_ - 1.0E-7, box.f_82292_ - 1.0E-7, box.f_82293_ - 1.0E-7)).noneMatch(p -> m_8055_(p).m_60767_().m_76334_());
	}

	public boolean m_45756_(@Nullable Entity entity, AABB box) { return m_45772_(box); }

	/** Steps along the line in small increments and reports the first non-air block it enters, or a miss. */
	public BlockHitResult m_45547_(ClipContext context) {
		// Block shapes and the context's block and fluid modes are ignored, and the face is always
		// UP, unlike Minecraft's exact clip.
		Vec3 from = context.m_45702_(), to = context.m_45693_();
		Vec3 step = to.m_82546_(from);
		int steps = (int) Math.ceil(step.m_82553_() / 0.05);
		for (int i = 0; i <= steps; i++) {
			Vec3 at = from.m_82549_(step.m_82490_(steps == 0 ? 0 : (double) i / steps));
			BlockPos pos = new BlockPos(at.f_82479_, at.f_82480_, at.f_82481_);
			if (!m_8055_(pos).m_60795_()) return new BlockHitResult(at, Direction.UP, pos, false);
		}
		return BlockHitResult.m_82426_(to, Direction.UP, new BlockPos(to.f_82479_, to.f_82480_, to.f_82481_));
	}

	public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
	public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
	/**
	 * The sky is always visible here, unlike Minecraft, which checks the sky light.
	 */
	public boolean m_45527_(BlockPos pos) { return true; }
	public boolean m_46461_() { return false; }
	/** True when nothing but air lies above pos up to the build height. */
	public boolean m_46861_(BlockPos pos) {
		for (int y = pos.m_123342_() + 1; y < 320; y++)
			if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) return false;
		return true;
	}
	/** The sun's angle in radians from the day time: 0 at noon (6000), pi at midnight. */
	public float m_46490_(float partialTick) {
		double d0 = net.minecraft.util.Mth.m_14185_(dayTime / 24000.0D - 0.25D);
		double d1 = 0.5D - Math.cos(d0 * Math.PI) / 2.0D;
		return (float) (d0 * 2.0D + d1) / 3.0F * ((float) Math.PI * 2F);
	}
	/**
	 * Rain and thunder strength (this and the next) are always 0 here, unlike Minecraft, where
	 * they follow the weather.
	 */
	public float m_46722_(float partialTick) { return 0.0F; }
	public float m_46661_(float partialTick) { return 0.0F; }
	public int m_7445_() {
		double light = 1.0D - Math.max(0.0D, Math.min(1.0D, Math.cos(m_46490_(1.0F)) * 2.0D + 0.5D));
		return (int) (light * 11.0D);
	}
	public net.minecraft.world.level.lighting.LevelLightEngine m_5518_() { return new net.minecraft.world.level.lighting.LevelLightEngine(this); }
	public int m_45517_(LightLayer layer, BlockPos pos) { return m_5518_().m_75814_(layer).m_7768_(pos); }
	public RandomSource m_213780_() { return f_46441_; }
	private final GameRules gameRules = new GameRules();
	public GameRules m_46469_() { return gameRules; }
	/**
	 * Overworld heights for every dimension here; Minecraft gives the nether 256 blocks from 0.
	 */
	public int m_141928_() { return 384; }
	public int m_141937_() { return -64; }
	public static boolean m_46741_(BlockPos pos) { return pos.m_123342_() >= -64 && pos.m_123342_() < 320; }

	/**
	 * Nothing is broken, hurt or pushed here, unlike Minecraft's explosion.
	 */
	public Explosion m_46518_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction interaction) { return new Explosion(); }

	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}

	public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(sound);
	}

	@Override
	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}

	@Override
	public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) {}
	public void m_46796_(int type, BlockPos pos, int data) { m_5898_(null, type, pos, data); }

	@Override
	public void m_186460_(BlockPos pos, Block block, int delay) {}
}
