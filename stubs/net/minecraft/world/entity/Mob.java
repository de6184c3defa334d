// Stand-in for Minecraft's net.minecraft.world.entity.Mob: holds only what this mod calls; goals are registered, not run.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.entity.ai.control.JumpControl;

public abstract class Mob extends LivingEntity {
	protected MoveControl f_21342_;
	protected LookControl f_21365_;
	protected PathNavigation f_21344_;
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	private final BodyRotationControl bodyRotationControl;
	private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
	@Nullable private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.f_21342_ = new MoveControl(this);
		this.f_21365_ = new LookControl(this);
		this.f_21344_ = new PathNavigation(this, level);
		this.bodyRotationControl = m_7560_();
		if (level != null && !level.f_46443_) m_8099_();
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
	}

	/** The common spawn check: the block below the spawn position is not air. */
	public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		return m_21400_(type, level, spawnType, pos, random);
	}

	public static boolean m_21400_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, Random random) {
		// Only checks that the block below is not air, where the game asks that block whether the
		// type may spawn on it.
		return spawnType == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).m_60795_();
	}

	protected void m_8099_() {}
	protected BodyRotationControl m_7560_() { return new BodyRotationControl(this); }
	public MoveControl m_21566_() { return f_21342_; }
	public PathNavigation m_21573_() { return f_21344_; }
	@Nullable public LivingEntity m_5448_() { return target; }
	public void m_6710_(@Nullable LivingEntity target) { this.target = target; }
	public boolean m_5912_() { return false; }
	public boolean m_21523_() { return false; }
	public int m_5792_() { return 4; }
	public boolean m_6785_(double distanceSqr) { return true; }
	public void m_6863_(boolean baby) {}
	public void m_21391_(Entity entity, float maxYaw, float maxPitch) {}
	@Nullable protected SoundEvent m_7515_() { return null; }
	@Nullable protected ResourceLocation m_7582_() { return null; }
	protected void m_8024_() {}

	public float m_21439_(BlockPathTypes type) { return pathfindingMalus.getOrDefault(type, type.m_77124_()); }
	public void m_21441_(BlockPathTypes type, float malus) { pathfindingMalus.put(type, malus); }

	/** Spawn setup; equipping is left to the mobs that equip themselves, as in the game. */
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
		// Returns the data untouched; the game's version also sets left-handedness at random and
		// adds a follow range bonus.
		return data;
	}

	protected void m_213945_(RandomSource random, DifficultyInstance difficulty) { m_6851_(difficulty); }
	protected void m_6851_(DifficultyInstance difficulty) {}

	/** Hits the target with this mob's attack damage. */
	@Override
	public boolean m_7327_(Entity target) {
		// Plain attack damage only; the game adds enchantment damage, knockback and fire aspect.
		return target.m_6469_(new EntityDamageSource("mob", this), (float) m_21133_(Attributes.f_22281_));
	}

	/** The server side of the living step: the mob's own server step (its goals are not run). */
	@Override
	public void m_8107_() {
		super.m_8107_();
		if (!f_19853_.f_46443_) m_8024_();
	}
	public Mob(Level level) { this(null, level); }
	private final JumpControl jumpControl = new JumpControl();
	public JumpControl m_21569_() { return jumpControl; }
	/**
	 * Returns the level's shared random, where the game gives each entity its own.
	 */
	public RandomSource m_21187_() { return f_19853_.f_46441_; }
}
