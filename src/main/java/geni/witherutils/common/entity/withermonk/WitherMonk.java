/*
 * A hostile melee monster that shrugs off hits landing within a 220-degree arc around the angle
 * held in f_20883_, playing a hammer sound instead of taking damage. A sneaking player in the
 * block next to it activates it and becomes its target. An inactive monk gives off rising soul
 * particles. Each AI step resets a PhaseManager to START and ticks that phase (client or server
 * tick). The phase, active flag and rest position are kept in synced entity data and written to
 * and read from NBT. The class also keeps a trailing cloak position, teleport helpers, particle
 * effects and a nested goal that aggroes on players looking at it.
 */
package geni.witherutils.common.entity.withermonk;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.entity.withermonk.manager.IPhase;
import geni.witherutils.common.entity.withermonk.manager.PhaseManager;
import geni.witherutils.common.entity.withermonk.manager.PhaseType;
import geni.witherutils.common.helper.MathHelper;
import geni.witherutils.common.util.UtilMcTimer;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.ItemRegistry;
import geni.witherutils.registry.ParticleRegistry;
import geni.witherutils.registry.SoundRegistry;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.network.NetworkHooks;

import org.apache.logging.log4j.Logger;

public class WitherMonk extends Monster implements NeutralMob {

	private static final Logger LOGGER = WitherUtils.LOGGER;

	/**
	 * Boss bar built with the name from m_5446_, a yellow colour and a 12-notch overlay.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_12);

	/**
	 * Synced keys: the phase as a PhaseType id, an optional rest block position, and the active
	 * flag that switches the soul particles and the damage-time retargeting.
	 */
	public static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.m_135353_(WitherMonk.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Optional<BlockPos>> REST_POSITION = SynchedEntityData.m_135353_(WitherMonk.class, EntityDataSerializers.f_135039_);
	public static final EntityDataAccessor<Boolean> ACTIVE = SynchedEntityData.m_135353_(WitherMonk.class, EntityDataSerializers.f_135035_);

	/** part of cloaking */
	public float oBob;
	public float bob;
	/**
	 * Previous (…O) and current cloak coordinates; moveCloak copies current into previous each
	 * tick, then eases current toward the entity.
	 */
	public double xCloakO;
	public double yCloakO;
	public double zCloakO;
	public double xCloak;
	public double yCloak;
	public double zCloak;

	/**
	 * Created with this monk; m_8107_ reads getCurrentPhase from it to run client, server and
	 * global ticks.
	 */
	private final PhaseManager phaseManager = new PhaseManager(this);
	/**
	 * Never assigned in this class, so it stays 0 and the check in m_8024_ only needs f_19797_ to
	 * reach 600.
	 */
	private int targetChangeTime;

	/**
	 * Leaves ACTIVE at the default of true set in m_8097_.
	 */
	public WitherMonk(EntityType<WitherMonk> type, Level level) {
		super(type, level);
	}

	/**
	 * spec overrides the default ACTIVE value of true.
	 */
	public WitherMonk(EntityType<WitherMonk> type, Level level, boolean spec) {
		super(type, level);

		this.setActive(spec);
	}

	/**
	 * Lower numbers take precedence: swimming at 0, melee at 2, then restriction, strolling and
	 * looking; in f_21346_ retaliation at 1 comes before hunting the nearest player at 2.
	 */
	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new RandomSwimmingGoal(this, 1.0, 1));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false));
		this.f_21345_.m_25352_(5, new MoveTowardsRestrictionGoal(this, 0.8));
		this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	/**
	 * Six base attribute values are set: 64, 320, 0, 0.3, 0 and 1.0 in the order chained.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 64.0D).m_22268_(Attributes.f_22276_, 320.0D).m_22268_(Attributes.f_22281_, 0.0D).m_22268_(Attributes.f_22279_, 0.3D)
				.m_22268_(Attributes.f_22282_, 0.0D).m_22268_(Attributes.f_22278_, 1.0D);
	}

	/**
	 * Defaults: HOVER phase, active true, no rest position; the constructor taking spec can then
	 * change ACTIVE.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();

		this.f_19804_.m_135372_(PHASE, PhaseType.HOVER.getId());
		this.f_19804_.m_135372_(ACTIVE, true);
		this.f_19804_.m_135372_(REST_POSITION, Optional.empty());

	}

	/**
	 * Returns 1.74 for every pose and size.
	 */
	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
		return 1.74F;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		Entity entitySource = source.m_7639_();

		// Damage with no causing entity skips both the retargeting and the arc check and goes
		// straight to the superclass.
		if (entitySource != null) {
			// Retargets to the attacker only while inactive or without a target, and never toward
			// a Player for whom m_7500_ is true or toward another WitherMonk.
			if ((!this.isActive() || this.m_5448_() == null) && entitySource instanceof LivingEntity && (!(entitySource instanceof Player) || !((Player) entitySource).m_7500_()) && !(entitySource instanceof WitherMonk)) {
				this.m_6710_((LivingEntity) entitySource);
			}

			// When m_20147_ is true the hit is refused before the arc is checked.
			if (this.m_20147_()) {
				return false;
			} else {
				int arc = 220;
				// Bearing of the attacker in degrees, shifted by -90 and wrapped; e.g. an attacker
				// straight along +z gives atan2 = 90, so 0, while one along -z gives -180, which
				// becomes 180 below.
				float entityHitAngle = (float) ((Math.atan2(entitySource.m_20189_() - this.m_20189_(), entitySource.m_20185_() - this.m_20185_()) * (180D / Math.PI) - 90) % 360);

				float entityAttackingAngle = this.f_20883_ % 360;
				if (entityHitAngle < 0) {
					entityHitAngle += 360;
				}
				if (entityAttackingAngle < 0) {
					entityAttackingAngle += 360;
				}
				// With f_20883_ at 0, the +z attacker gives 0 and is blocked, while the -z
				// attacker gives 180 and takes damage.
				float entityRelativeAngle = (entityHitAngle - entityAttackingAngle);
				// Refused when the difference lies within ±110 degrees, is at least 250, or is at
				// most -175, which also covers wrap-around differences near ±360.
				if ((entityRelativeAngle <= (arc / 2f) && entityRelativeAngle >= -(arc / 2f)) || entityRelativeAngle >= (360 - (arc / 2f)) || entityRelativeAngle <= (-arc + 45f)) {
					this.m_5496_(SoundRegistry.HAMMERHIT.get(), 0.4F, 2.0F);
					return false;
				} else {
					return super.m_6469_(source, amount);
				}
			}
		}
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();

		// The phase is set back to START on every call, before it is ticked.
		phaseManager.setPhase(PhaseType.START);
		if (this.f_19853_.m_5776_()) {
			this.phaseManager.getCurrentPhase().clientTick();
		} else {
			IPhase iphase = this.phaseManager.getCurrentPhase();
			iphase.serverTick();
			// If serverTick switched phases, the new phase gets one serverTick in the same step
			// before globalServerTick runs.
			if (this.phaseManager.getCurrentPhase() != iphase) {
				iphase = this.phaseManager.getCurrentPhase();
				iphase.serverTick();
			}
			this.phaseManager.globalServerTick();
		}
		// Two particles per step drift downward with random horizontal spread.
		if (this.f_19853_.f_46443_) {
			for (int i = 0; i < 2; ++i) {
				this.f_19853_.m_7106_(ParticleTypes.f_123760_, this.m_20208_(0.5D), this.m_20187_() - 0.25D, this.m_20262_(0.5D), (this.f_19796_.nextDouble() - 0.5D) * 2.0D, -this.f_19796_.nextDouble(), (this.f_19796_.nextDouble() - 0.5D) * 2.0D);
			}
		}
		this.f_20899_ = false;

		// The cast to ServerLevel relies on f_46443_ being false only for a server level.
		if (!this.f_19853_.f_46443_) {
			this.m_21666_((ServerLevel) this.f_19853_, true);
		}

	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();

		/**
		 * crouching players in front of the monk activate it and become its target
		 */
		final List<Player> players = this.f_19853_.m_45976_(Player.class, new AABB(this.m_142538_().m_142300_(this.m_6350_())));
		// Only players in the one-block box at the neighbour of the monk's block position in
		// direction m_6350_ are checked.
		if (players.size() != 0) {
			for (Player i : players) {
				if (i != null && i.m_6047_()) {
					setActive(true);
					this.m_6710_(i);
				}
				// Each listed player is checked on its own, so the effects below can run once per
				// player in the same tick.
				if (this.m_20280_(i) < 4D) {
					doVerticalAttackHitFX();
				}

				if (this.m_20280_(i) < 2D) {
					doStompFX();
				}

				// A listed player with m_20280_ above 2500 (50 × 50) deactivates the monk even if
				// another player activated it earlier in the loop.
				if (this.m_20280_(i) > 50 * 50) {
					setActive(false);
				}
			}
		}

		/**
		 * Handle rising souls here
		 * */
		if (!this.isActive()) {
			// Particles centre on the block middle 1.75 above its base and are jittered by up to
			// ±0.5 on each axis.
			float particleX = this.m_142538_().m_123341_() + 0.5F;
			float particleY = this.m_142538_().m_123342_() + 1.75F;
			float particleZ = this.m_142538_().m_123343_() + 0.5F;
			// About 30% of ticks emit a burst of 5 soul particles and 5 other particles.
			if (this.f_19853_.f_46441_.nextFloat() < 0.3F) {
				for (int i = 0; i < 5; i++) {
					this.f_19853_.m_7106_(ParticleRegistry.SMALL_RISINGSOUL.get(), particleX + Math.random() - 0.5, particleY + Math.random() - 0.5, particleZ + Math.random() - 0.5, 0, 0, 0);
					this.f_19853_.m_7106_(ParticleTypes.f_123762_, particleX + Math.random() - 0.5, particleY + Math.random() - 0.5, particleZ + Math.random() - 0.5, 0, 0, 0);
				}
			}
		}

		moveCloak();

	}

	/**
	 * Eases the cloak point toward the entity by a quarter of the gap each tick: a gap of 4 on x
	 * moves it by 1, leaving 3.
	 */
	private void moveCloak() {
		this.xCloakO = this.xCloak;
		this.yCloakO = this.yCloak;
		this.zCloakO = this.zCloak;
		double xd = this.m_20185_() - this.xCloak;
		double yd = this.m_20186_() - this.yCloak;
		double zd = this.m_20189_() - this.zCloak;

		// A gap beyond 10 on an axis first sets that axis and its previous value to the entity
		// coordinate; the quarter step of the gap measured before that is still added below.
		if (xd > 10.0D) {
			this.xCloak = this.m_20185_();
			this.xCloakO = this.xCloak;
		}

		if (zd > 10.0D) {
			this.zCloak = this.m_20189_();
			this.zCloakO = this.zCloak;
		}

		if (yd > 10.0D) {
			this.yCloak = this.m_20186_();
			this.yCloakO = this.yCloak;
		}

		if (xd < -10.0D) {
			this.xCloak = this.m_20185_();
			this.xCloakO = this.xCloak;
		}

		if (zd < -10.0D) {
			this.zCloak = this.m_20189_();
			this.zCloakO = this.zCloak;
		}

		if (yd < -10.0D) {
			this.yCloak = this.m_20186_();
			this.yCloakO = this.yCloak;
		}

		this.xCloak += xd * 0.25D;
		this.zCloak += zd * 0.25D;
		this.yCloak += yd * 0.25D;
	}

	@Override
	protected SoundEvent m_7515_() {
		return null;
	}

	@Override
	public boolean m_6162_() {
		return false;
	}

	protected boolean shouldDrown() {
		return false;
	}

	protected boolean shouldBurnInDay() {
		return false;
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21641_;
	}

	@Override
	public int m_5792_() {
		return 1;
	}

	/**
	 * Registers ground placement using the motion-blocking-no-leaves heightmap and the spawn rule
	 * below.
	 */
	public static void init() {
		SpawnPlacements.m_21754_(EntityRegistry.WITHERMONK.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WitherMonk::checkWitherMonkSpawnRules);
	}

	/**
	 * Blocks spawning on peaceful difficulty; otherwise defers to the inherited monster check
	 * m_21400_.
	 */
	public static boolean checkWitherMonkSpawnRules(EntityType<WitherMonk> entityType, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, Random random) {
		return level.m_46791_() != Difficulty.PEACEFUL && m_21400_(entityType, level, spawnType, pos, random);

	}

	@Override
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingData, @Nullable CompoundTag dataTag) {
		// The rest position is recorded before super runs, so it is the block where the monk was
		// placed.
		this.setRestPos(this.m_142538_());
		SpawnGroupData spawnData = super.m_6518_(world, difficulty, reason, livingData, dataTag);
		this.m_6851_(difficulty);
		return spawnData;
	}

	/**
	 * Main hand gets a vanilla item and the off hand a ROTTENSHIELD; m_6518_ calls this directly
	 * after super.
	 */
	@Override
	protected void m_6851_(DifficultyInstance difficulty) {
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
		this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ItemRegistry.ROTTENSHIELD.get()));
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * These overrides keep no state: getters return 0 or null and the setters ignore their
	 * arguments.
	 */
	@Override
	public int m_6784_() {
		return 0;
	}

	@Override
	public void m_7870_(int timeIn) {
	}

	@Override
	public UUID m_6120_() {
		return null;
	}

	@Override
	public void m_6925_(UUID target) {
	}

	@Override
	public void m_6825_() {
	}

	public Optional<BlockPos> getRestPos() {
		return this.m_20088_().m_135370_(REST_POSITION);
	}

	public void setRestPos(BlockPos pos) {
		this.m_20088_().m_135381_(REST_POSITION, Optional.of(pos));
	}

	public boolean isActive() {
		return this.m_20088_().m_135370_(ACTIVE);
	}

	public void setActive(boolean isActive) {
		this.m_20088_().m_135381_(ACTIVE, isActive);
	}

	/**
	 * restPos is written only when present, as a compound tag; the active flag is always written.
	 */
	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		Optional<BlockPos> restPos = this.getRestPos();
		if (restPos.isPresent()) {
			compound.m_128365_("restPos", NbtUtils.m_129224_(this.getRestPos().get()));
		}
		compound.m_128379_("active", this.isActive());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Reads restPos only if that key holds a compound tag (type 10); otherwise the synced
		// value is left as it was.
		if (compound.m_128425_("restPos", 10)) {
			this.setRestPos(NbtUtils.m_129239_(compound.m_128469_("restPos")));
		}
		this.setActive(compound.m_128471_("active"));
	}

	/**
	 * True only when a rest position exists and the value from m_203193_ is below 36.
	 */
	private boolean isAtRestPos() {
		Optional<BlockPos> restPos = this.getRestPos();
		if (restPos.isPresent()) {
			final double distance = restPos.get().m_203193_(this.m_20182_());
			return distance < 36.0D;
		}
		return false;
	}

	/**
	 * Keeps the stored rest position if m_21573_().m_26519_ accepts it at speed 0.20; when absent
	 * or refused, the current block position becomes the new one.
	 */
	private void updateRestPos() {
		boolean reassign = true;
		if (this.getRestPos().isPresent()) {
			BlockPos pos = this.getRestPos().get();
			if (this.m_21573_().m_26519_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 0.20)) {
				reassign = false;
			}
		}
		if (reassign) {
			this.setRestPos(this.m_142538_());
		}
	}

	/**
	 * Two-stage player targeting: a player looking at the monk becomes pending, is held for 5
	 * ticks while the monk faces them, and only then becomes the real target.
	 */
	static class FindPlayerGoal extends NearestAttackableTargetGoal<Player> {

		private final WitherMonk enderman;
		private Player pendingTarget;
		private int aggroTime;
		private int teleportTime;
		private final TargetingConditions startAggroTargetConditions;
		private final TargetingConditions continueAggroTargetConditions = TargetingConditions.m_148352_().m_148355_();

		public FindPlayerGoal(WitherMonk enderman, @Nullable Predicate<LivingEntity> predicate) {
			super(enderman, Player.class, 10, false, false, predicate);
			this.enderman = enderman;
			// The start conditions add the isLookingAtMe test; the continue conditions are
			// separate and built with m_148355_.
			this.startAggroTargetConditions = TargetingConditions.m_148352_().m_26883_(this.m_7623_()).m_26888_((target) -> {
				return enderman.isLookingAtMe((Player) target);
			});
		}

		/**
		 * Can start only when a nearby player passes the look test.
		 */
		public boolean m_8036_() {
			this.pendingTarget = this.enderman.f_19853_.m_45946_(this.startAggroTargetConditions, this.enderman);
			return this.pendingTarget != null;
		}

		/**
		 * Arms the 5-tick delay before the pending player is promoted and resets the teleport
		 * counter.
		 */
		public void m_8056_() {
			this.aggroTime = 5;
			this.teleportTime = 0;
		}

		public void m_8041_() {
			this.pendingTarget = null;
			super.m_8041_();
		}

		/**
		 * While a player is pending, the goal keeps running and turns the monk toward them by up
		 * to 10 degrees per axis.
		 */
		public boolean m_8045_() {
			if (this.pendingTarget != null) {
				this.enderman.m_21391_(this.pendingTarget, 10.0F, 10.0F);
				return true;
			} else {
				return this.f_26050_ != null && this.continueAggroTargetConditions.m_26885_(this.enderman, this.f_26050_) ? true : super.m_8045_();
			}
		}

		/**
		 * If the monk has lost its target, the goal's own target is cleared as well.
		 */
		public void m_8037_() {
			if (this.enderman.m_5448_() == null) {
				super.m_26070_((LivingEntity) null);
			}

			// After 5 ticks the pending player becomes f_26050_ and the superclass start runs, so
			// retargeting waits on the look-and-hold step.
			if (this.pendingTarget != null) {
				--this.aggroTime;
				if (this.aggroTime <= 0) {
					this.f_26050_ = this.pendingTarget;
					this.pendingTarget = null;
					super.m_8056_();
				}
			} else {
				if (this.f_26050_ != null && !this.enderman.m_20159_()) {
					if (this.f_26050_.m_20280_(this.enderman) > 16.0D * 16.0D) {
						// Counts only while m_20159_ is false and m_20280_ exceeds 256 (16 × 16);
						// the first try comes when the old count is 30, and a failed teleport is
						// retried every following tick until one succeeds.
						if (this.teleportTime++ >= 30) {
							if (this.enderman.teleportTowards(this.f_26050_)) {
								this.teleportTime = 0;
							}
						}
					}
				}

				super.m_8037_();
			}

		}
	}

	/**
	 * Compares the player's normalised view vector with the normalised vector from the player to
	 * the monk (via the m_20188_ coordinates).
	 */
	public boolean isLookingAtMe(Player player) {
		Vec3 vec3d = player.m_20252_(1.0F).m_82541_();
		Vec3 vec3d1 = new Vec3(this.m_20185_() - player.m_20185_(), this.m_20188_() - player.m_20188_(), this.m_20189_() - player.m_20189_());
		double d0 = vec3d1.m_82553_();
		vec3d1 = vec3d1.m_82541_();
		double d1 = vec3d.m_82526_(vec3d1);
		// The needed dot product tightens with distance: at d0 = 10 the threshold is 0.9975, about
		// 4 degrees off-axis; it must also pass the player's m_142582_ check on this monk.
		return d1 > 1.0D - 0.025D / d0 ? player.m_142582_(this) : false;
	}

	@Override
	protected void m_8024_() {
		// Only runs when m_46461_ is true and at least 600 ticks have passed since
		// targetChangeTime.
		if (this.f_19853_.m_46461_() && this.f_19797_ >= this.targetChangeTime + 600) {
			float f = this.m_6073_();
			// With f = 1.0 the bound is (1.0 − 0.4) × 2 = 1.2, so the target is dropped with
			// chance 1.2 / 30 = 4% per tick.
			if (f > 0.5F && this.f_19853_.m_45527_(this.m_142538_()) && this.f_19796_.nextFloat() * 30.0F < (f - 0.4F) * 2.0F) {
				this.m_6710_((LivingEntity) null);
			}
		}

		super.m_8024_();
	}

	/**
	 * Jumps to a random point within ±32 blocks horizontally and −32 to +31 vertically; does
	 * nothing on the client or when m_6084_ is false.
	 */
	protected boolean teleport() {
		if (!this.f_19853_.m_5776_() && this.m_6084_()) {
			double d0 = this.m_20185_() + (this.f_19796_.nextDouble() - 0.5D) * 64.0D;
			double d1 = this.m_20186_() + (double) (this.f_19796_.nextInt(64) - 32);
			double d2 = this.m_20189_() + (this.f_19796_.nextDouble() - 0.5D) * 64.0D;
			return this.teleport(d0, d1, d2);
		} else {
			return false;
		}
	}

	/**
	 * The unit vector points from the target to the monk; subtracting ten times it moves the monk
	 * about 10 blocks toward the target, e.g. a target 20 blocks east gives x + 10 with ±4 jitter
	 * and a vertical offset of −8 to +7.
	 */
	private boolean teleportTowards(Entity target) {
		Vec3 vec3d = new Vec3(this.m_20185_() - target.m_20185_(), this.m_20227_(0.5D) - target.m_20188_(), this.m_20189_() - target.m_20189_());
		vec3d = vec3d.m_82541_();
		double d1 = this.m_20185_() + (this.f_19796_.nextDouble() - 0.5D) * 8.0D - vec3d.f_82479_ * 10D;
		double d2 = this.m_20186_() + (double) (this.f_19796_.nextInt(16) - 8) - vec3d.f_82480_ * 10D;
		double d3 = this.m_20189_() + (this.f_19796_.nextDouble() - 0.5D) * 8.0D - vec3d.f_82481_ * 10D;
		return this.teleport(d1, d2, d3);
	}

	private boolean teleport(double x, double y, double z) {
		BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos(x, y, z);

		// Walks down from the requested point until a block whose material passes m_76334_ is
		// found or m_141937_ is reached.
		while (blockpos$mutableblockpos.m_123342_() > this.f_19853_.m_141937_() && !this.f_19853_.m_8055_(blockpos$mutableblockpos).m_60767_().m_76334_()) {
			blockpos$mutableblockpos.m_122173_(Direction.DOWN);
		}

		BlockState blockstate = this.f_19853_.m_8055_(blockpos$mutableblockpos);
		boolean flag = blockstate.m_60767_().m_76334_();
		boolean flag1 = blockstate.m_60819_().m_205070_(FluidTags.f_13131_);
		// The landing block must pass m_76334_ and must not hold fluid tagged f_13131_.
		if (flag && !flag1) {
			// The Forge event gets the requested coordinates, not the scanned block; a cancelled
			// event aborts, and its possibly changed target is used below.
			EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(this, x, y, z);
			if (event.isCanceled())
				return false;
			boolean flag3 = this.m_20984_(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
			// On success the sound plays at the old position (f_19854_ etc.) and again from the
			// entity at its new one.
			if (flag3 && !this.m_20067_()) {
				this.f_19853_.m_6263_((Player) null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.f_11852_, this.m_5720_(), 1.0F, 1.0F);
				this.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
			}

			return flag3;
		} else {
			return false;
		}
	}

	/********************************************************
	 * Particle effects
	 ********************************************************/
	private void doVerticalAttackHitFX() {
		// Fixed direction of one degree in radians, so the effect does not follow the monk's
		// facing; the forward direction is that plus 90 degrees.
		double theta = 0.017453292519943295D;
		double perpX = Math.cos(theta);
		double perpY = Math.sin(theta);

		theta += (Math.PI / 2D);
		double forwardsX = Math.cos(theta);
		double forwardsZ = Math.sin(theta);

		double forwardsAt = 4.2D;

		// The spray centre sits 4.2 blocks along the forward direction, roughly +4.2 on z and
		// −0.07 on x from the monk.
		double x = this.m_20185_() + forwardsAt * forwardsX;
		double y = this.m_142469_().f_82289_ + 0.1D;
		double z = this.m_20189_() + forwardsAt * forwardsZ;
		int hitY = MathHelper.floor(this.m_20186_() - 0.2D);
		// Each of the five passes reads the same block at (x + 22, hitY, z + 22); if its render
		// shape is not INVISIBLE, every pass emits 6 block particles near (x, z), 30 in all.
		for (int t = 0; t < 5; t++) {
			int hitX;
			int hitZ;

			float ox = 22;
			float oy = 22;

			hitX = MathHelper.floor(x + ox);
			hitZ = MathHelper.floor(z + oy);
			BlockPos hit = new BlockPos(hitX, hitY, hitZ);
			BlockState block = this.f_19853_.m_8055_(hit);
			if (block.m_60799_() == RenderShape.INVISIBLE) {

			} else {
				int amount = 6;
				while (amount-- > 0) {
					double theta2 = this.f_19796_.nextDouble() * 2D * Math.PI;
					double dist = this.f_19796_.nextDouble() * 0.6D + 0.1D;
					double px = x + Math.cos(theta2) * dist;
					double pz = z + Math.sin(theta2) * dist;
					double magnitude = this.f_19796_.nextDouble() * 4D + 5D;
					double velX = perpX * magnitude;
					double velY = this.f_19796_.nextDouble() * 3D + 6D;
					double velZ = perpY * magnitude;
					// The cross-product sign tells which side of the forward line the particle is
					// on, and the sideways velocity is flipped on one side.
					if (forwardsX * (pz - this.m_20189_()) - forwardsZ * (px - this.m_20185_()) > 0D) {
						velX = -velX;
						velZ = -velZ;
					}
					this.f_19853_.m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, block), px, y, pz, velX, velY, velZ);
				}
			}
		}
		int hitX = MathHelper.floor(x);
		int ceilY = MathHelper.floor(this.m_142469_().f_82292_);
		int hitZ = MathHelper.floor(z);
		int maxHeight = 5;
		int height = maxHeight;
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		// Checks up to 5 blocks upward from the top of the bounding box at (x, z) for a block
		// passing m_76334_.
		while (height-- > 0) {
			pos.m_122184_(hitX, ceilY, hitZ);
			if (this.f_19853_.m_8055_(pos).m_60767_().m_76334_()) {
				break;
			}
			++ceilY;
		}

		// A block found k blocks above the top leaves height at 4 − k, so strength runs from 0.8
		// down to 0; finding none leaves height at −1 and skips this step.
		float strength = (height / (float) maxHeight);
		if (strength >= 0) {
			float loudness = MathHelper.sqr(1 - strength * strength) * maxHeight;
			Mth.m_14167_(loudness);

		}
	}

	private void doStompFX() {
		double opposite = 1.47D;
		double adjacent = -0.21D;
		double perpFacing = 0.017453292519943295D;
		double forwardFacing = perpFacing + (Math.PI / 2D);

		// Timed by the shared UtilMcTimer.frameTimer rather than the entity, and only values 10 to
		// 16 produce particles.
		int tick = UtilMcTimer.frameTimer;
		int maxDistance = 6;
		if (tick > 9 && tick < 17) {
			// At frame 12 a ring of 16 to 23 particles, radius 0.25 to 0.35, bursts outward at
			// 0.065 around a point 1.47 ahead and 0.21 to the side.
			if (tick == 12) {
				double vx = opposite * Math.cos(forwardFacing);
				double vz = opposite * Math.sin(forwardFacing);
				double perpX = Math.cos(perpFacing);
				double perpZ = Math.sin(perpFacing);
				double fx = this.m_20185_() + vx + adjacent * perpX;
				double fy = this.m_142469_().f_82289_ + 0.1D;
				double fz = this.m_20189_() + vz + adjacent * perpZ;
				int amount = 16 + this.f_19853_.f_46441_.nextInt(8);
				while (amount-- > 0) {

					double theta = this.f_19853_.f_46441_.nextDouble() * Math.PI * 2D;
					double dist = this.f_19853_.f_46441_.nextDouble() * 0.1D + 0.25D;
					double sx = Math.cos(theta);
					double sz = Math.sin(theta);
					double px = fx + sx * dist;
					double py = fy + this.f_19853_.f_46441_.nextDouble() * 0.1D;
					double pz = fz + sz * dist;
					this.f_19853_.m_7106_(ParticleTypes.f_123762_, px, py, pz, sx * 0.065, 0, sz * 0.065);
				}
			}
			if (tick % 2 == 0) {
				// Even frames 10, 12, 14 and 16 give ring radii 3, 4, 5 and 6.
				int distance = (tick / 2 - 2);
				double spread = Math.PI * 2D;
				int arcLen = Mth.m_14165_(distance * spread);
				for (int i = 0; i < arcLen; i++) {
					// Points spread over a full circle centred on the forward angle, with about
					// m_14165_(distance × 2π) points, near 18.8 for radius 3.
					double theta = (i / (double) (arcLen - 1) - 0.5D) * spread + forwardFacing;
					double vx = Math.cos(theta);
					double vz = Math.sin(theta);
					double px = this.m_20185_() + vx * distance;
					double pz = this.m_20189_() + vz * distance;

					// factor is 0.5, 0.33, 0.17 and 0 for radii 3 to 6, so the outer ring rises at
					// only 0.025; each point has a 50% chance of emitting 0 to 4 dust particles.
					float factor = 1 - (float) distance / maxDistance;
					if (this.f_19853_.f_46441_.nextBoolean()) {
						int amount = this.f_19853_.f_46441_.nextInt(5);
						while (amount-- > 0) {
							double velX = vx * 0.075D;
							double velY = factor * 0.3D + 0.025D;
							double velZ = vz * 0.075D;
							this.f_19853_.m_7106_(ParticleTypes.f_123796_, px + this.f_19853_.f_46441_.nextFloat() * 2 - 1, this.m_142469_().f_82289_ + 0.1D + this.f_19853_.f_46441_.nextFloat() * 1.5D, pz + this.f_19853_.f_46441_.nextFloat() * 2 - 1, velX, velY, velZ);
						}
					}
				}
			}
		}
	}
}
