/*
 * Defines a flying hostile mob that chases its target and spawns particles around itself. The
 * constructor installs MoveHelperController, and the charge and random-fly goals registered in
 * m_8099_ both write that controller's wanted point, which m_8126_ turns into small velocity
 * nudges. In m_8119_, once the nearest player is 16 blocks or more away (squared distance 256),
 * the drone calls m_46518_ with BlockInteraction.NONE and is removed. The Phantom* inner classes
 * share the moveTargetPoint and anchorPoint fields; m_7560_ installs PhantomBodyRotationControl.
 */
package geni.witherutils.common.entity.droney;

import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.ParticleRegistry;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class Droney extends Monster {

	/**
	 * The point the Phantom* classes steer toward: PhantomCircleAroundAnchorGoal.selectNext writes
	 * it, and touchingTarget and PhantomMoveControl read it.
	 */
	Vec3 moveTargetPoint = Vec3.f_82478_;
	/**
	 * Starts at BlockPos.f_121853_, which selectNext treats as unset and replaces with the drone's
	 * current block on its first run, so the orbit centers where the drone was at that moment.
	 */
	BlockPos anchorPoint = BlockPos.f_121853_;
	/**
	 * The player who built the drone (set by the drone constructor item); null for a drone that
	 * spawned on its own.
	 */
	@Nullable
	private UUID ownerId;

	public Droney(EntityType<? extends Droney> entityType, Level level) {
		super(entityType, level);
		// Replaces the inherited move control so that goal targets are followed by
		// MoveHelperController; the goals reach it again through f_21342_ and m_21566_.
		f_21342_ = new MoveHelperController(this);
	}

	public void setOwnerId(@Nullable UUID ownerId) {
		this.ownerId = ownerId;
	}

	@Nullable
	public UUID getOwnerId() {
		return ownerId;
	}

	@Override
	protected BodyRotationControl m_7560_() {
		// Each call builds a new PhantomBodyRotationControl, which copies the yaw to f_20883_ at
		// once instead of turning the body gradually.
		return new Droney.PhantomBodyRotationControl(this);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
	}

	@Nullable
	public SoundEvent m_7515_() {
		return null;
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	protected SoundEvent m_5592_() {
		return null;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entity) {
	}

	@Override
	protected void m_6138_() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder
				.m_22268_(Attributes.f_22281_, 0f)
				.m_22268_(Attributes.f_22276_, 100f)
				.m_22268_(Attributes.f_22277_, 40f)
				.m_22268_(Attributes.f_22279_, 0.35)
				.m_22268_(Attributes.f_22282_, 0.0);
		return builder;
	}

	@Override
	protected void m_8099_() {
		// Lower numbers win in the goal selector; while a target is set, ChargeAttackGoal at 6
		// holds the MOVE flag ahead of RandomFlyConvergeOnTargetGoal at 7, which also needs MOVE.
		this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(3, new Droney.LookAroundGoal(this));
		this.f_21345_.m_25352_(6, new Droney.ChargeAttackGoal(this));
		this.f_21345_.m_25352_(7, new Droney.RandomFlyConvergeOnTargetGoal(this, 1f, 8, 0.15d));

		// Retaliation via HurtByTargetGoal at priority 1 outranks nearest-player targeting at 3.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_());
	}

	public static void init() { 
		// Calls EntityRegistry.DRONEY.get(), so this must run after that entity type is
		// registered.
		SpawnPlacements.m_21754_(EntityRegistry.DRONEY.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Droney::checkWrinklySpawnRules);
	}

	public static boolean checkWrinklySpawnRules(EntityType<Droney> type,
			LevelAccessor level, MobSpawnType spawnType,
			BlockPos pos, RandomSource random) {
		// Delegates entirely to the inherited static m_217057_ check, adding no conditions of its
		// own.
		return Droney.m_217057_(type, level, spawnType, pos, random);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
			SpawnGroupData spawnData, CompoundTag tag) {
		return super.m_6518_(level, difficulty, spawnType, spawnData, tag);
	}

	@Override
	public void m_8119_() {
		// The whole block runs only while m_6084_ holds. Its first branch, taken when
		// f_19853_.f_46443_ is true, reads the Minecraft client camera and spawns particles at the
		// drone's position.
		if (m_6084_()) {
			if (f_19853_.f_46443_) {
			Minecraft mc = Minecraft.m_91087_();
			// Squared camera distance: from 40 up the FLAREUNFOLLOW particle replaces FLAREFOLLOW,
			// and from 256 (see isTooFarAwayFromCamera) the drone is removed.
			if(mc.f_91063_.m_109153_().m_90583_().m_82557_(this.m_20182_()) >= (40D)) {
				f_19853_.m_7106_(ParticleRegistry.FLAREUNFOLLOW.get(),
						m_20185_(), m_20186_(), m_20189_(),
						0D, 0D, 0D);
			} else {
				f_19853_.m_7106_(ParticleRegistry.FLAREFOLLOW.get(),
						m_20185_(), m_20186_(), m_20189_(),
						0D, 0D, 0D);
			}
			// WRINKLYNODE is added on top of whichever flare was chosen, so two particles spawn
			// per tick.
			f_19853_.m_7106_(ParticleRegistry.WRINKLYNODE.get(),
					m_20185_(), m_20186_(), m_20189_(),
					0D, 0D, 0D);
			}
			
				// Removal uses the nearest player rather than the camera. For example, a player
				// exactly 16 blocks away gives 16*16 = 256, which passes isTooFarAwayFromCamera;
				// the m_46518_ call centered at m_20227_(0.0625D) then comes before setting
				// f_20890_ and calling m_146870_.
				if (!f_19853_.f_46443_ && this.isTooFarAwayFromCamera()) {
					f_19853_.m_46518_(this, this.m_20185_(), this.m_20227_(0.0625D), this.m_20189_(), 0.0F, true, Explosion.BlockInteraction.NONE);
				this.f_20890_ = true;
				this.m_146870_();
			}
			this.m_20242_(true);
		}
		super.m_8119_();
	}

	private boolean isTooFarAwayFromCamera() {
		// A negative range makes the search unbounded, so any player in the level counts; with no
		// players it returns null and the drone is kept.
		Player player = f_19853_.m_45930_(this, -1.0D);
		return player != null && player.m_20280_(this) >= (256D);
	}

	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	protected void m_7840_(double y, boolean onGround, BlockState state,
			BlockPos pos) {
	}

	public boolean m_6090_() {
		return true;
	}

	/**
	 * ChargeAttackGoal calls this on contact; it does nothing beyond returning true and does not
	 * call super.
	 */
	@Override
	public boolean m_7327_(Entity target) {
		return true;
	}
	
	@Override
	protected float m_6431_(Pose pose, EntityDimensions dimensions) {
		// The eye height is half of the dimensions' f_20378_; for example, 1.0 gives 0.5.
		return dimensions.f_20378_ / 2F;
	}

	/**
	 * Re-aims the move control at the target's m_20299_(1.0F) point on start and on every tick,
	 * and calls m_7327_ while the inflated boxes overlap. Its MOVE flag keeps lower-priority MOVE
	 * goals from running alongside it.
	 */
	class ChargeAttackGoal extends Goal {
		public int attackTimer;
		private final Droney parentEntity;

		public ChargeAttackGoal(Droney entity) {
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
			this.parentEntity = entity;
		}

		public boolean m_8036_() {
			return this.parentEntity.m_5448_() != null;
		}

		/**
		 * m_8036_ only needs a target; continuing also needs that target to stay alive, so a dead
		 * target ends the charge.
		 */
		public boolean m_8045_() {
			return this.parentEntity.m_5448_() != null
					&& this.parentEntity.m_5448_().m_6084_();
		}

		public void m_8056_() {
			// m_8036_ has just confirmed that m_5448_ is non-null, so no null check is needed
			// here.
			LivingEntity livingentity = this.parentEntity.m_5448_();
			Vec3 vec3d = livingentity.m_20299_(1.0F);
			this.parentEntity.f_21342_.m_6849_(vec3d.f_82479_,
					vec3d.f_82480_, vec3d.f_82481_, 4f);
			this.attackTimer = 0;
		}

		public void m_8041_() {
		}

		public void m_8037_() {
			// m_8045_ is checked before each tick, so the target here is non-null and alive.
			LivingEntity livingentity = this.parentEntity.m_5448_();
			++this.attackTimer;
			
				Vec3 vec3d = livingentity.m_20299_(1.0F);
				this.parentEntity.f_21342_.m_6849_(vec3d.f_82479_,
						vec3d.f_82480_, vec3d.f_82481_, 5f);

			// hit the target once the slightly inflated boxes touch
			if (this.parentEntity.m_20191_().m_82400_(0.2F).m_82381_(livingentity.m_20191_())) {
				this.parentEntity.m_7327_(livingentity);
			}

			
			this.attackTimer = Math.max(this.attackTimer - (0), 0);
		}
	}

	/**
	 * Holds only the LOOK flag, so it can run beside the MOVE goals. Without a target the yaw
	 * follows the direction of motion; with a target closer than 4096 squared (64 blocks) it faces
	 * the target horizontally.
	 */
	static class LookAroundGoal extends Goal {
		private final Droney parentEntity;

		public LookAroundGoal(Droney entity) {
			this.parentEntity = entity;
			this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
		}

		public boolean m_8036_() {
			return true;
		}

		public void m_8037_() {
			if (this.parentEntity.m_5448_() == null) {
				Vec3 vector3d = this.parentEntity.m_20184_();
				// The angle from m_14136_ is negated and converted from radians to degrees;
				// f_20883_ copies it so the body matches the head.
				this.parentEntity.f_19857_ = -((float)Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_)) * (180F / (float)Math.PI);
				this.parentEntity.f_20883_ = this.parentEntity.f_19857_;
			} else {
				LivingEntity livingentity = this.parentEntity.m_5448_();
				// Beyond squared distance 4096 the yaw is left as it was.
				if (livingentity.m_20280_(this.parentEntity) < 4096.0D) {
					double d1 = livingentity.m_20185_() - this.parentEntity.m_20185_();
					double d2 = livingentity.m_20189_() - this.parentEntity.m_20189_();
					this.parentEntity.f_19857_ = -((float)Mth.m_14136_(d1, d2)) * (180F / (float)Math.PI);
					this.parentEntity.f_20883_ = this.parentEntity.m_146908_();
				}
			}
		}
	}

	/**
	 * Picks a point within 2 blocks of the drone on each axis and, when the target is far enough,
	 * shifts that point toward the target. Because m_8045_ returns false, each pick lasts one run,
	 * and m_8036_ decides when to pick again.
	 */
	public class RandomFlyConvergeOnTargetGoal extends Goal {
		private final Droney parentEntity;
		private double flySpeed = 0.1D;
		private double convergeDistance = 2D;
		private double convergenceAdherence = 0.5D;

		public RandomFlyConvergeOnTargetGoal(Droney entity, double flySpeed, double convergeDistance, double convergenceAdherence) {
			this.parentEntity = entity;
			this.flySpeed = flySpeed;
			// Stored squared so that shouldConverge can compare it with a squared distance; the 8
			// passed in m_8099_ becomes 64.
			this.convergeDistance = convergeDistance * convergeDistance;
			this.convergenceAdherence = convergenceAdherence;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean m_8036_() {
			MoveControl MoveControl = this.parentEntity.m_21566_();
			// The goal starts when m_24995_ is false, or when the wanted point is under 1 or over
			// 2 squared units away.
			if (!MoveControl.m_24995_()) {
				return true;
			} else {
				double d0 = MoveControl.m_25000_() - this.parentEntity.m_20185_();
				double d1 = MoveControl.m_25001_() - this.parentEntity.m_20186_();
				double d2 = MoveControl.m_25002_() - this.parentEntity.m_20189_();
				double d3 = d0 * d0 + d1 * d1 + d2 * d2;
				// For example, offsets (1,1,0) give 2, which is not over 2, so no new point is
				// picked; offsets (1,1,0.5) give 2.25 and a new point is picked.
				return d3 < 1.0D || d3 > 2;
			}
		}

		public boolean m_8045_() {
			return false;
		}

		public boolean shouldConverge(LivingEntity target) {			
			// A null target never converges. At 10 blocks, 100 >= 64, so the goal converges; at 5
			// blocks, 25 does not.
			return target != null && parentEntity.m_20280_(target) >= convergeDistance;
		}

		public void m_8056_() {
			LivingEntity target = this.parentEntity.m_5448_();
			boolean converge = shouldConverge(target);
			RandomSource random = this.parentEntity.m_217043_();
			// Each axis gets its own random offset of up to 2 blocks in either direction.
			double posX = this.parentEntity.m_20185_() + (double)((random.m_188501_() * 2.0F - 1.0F) * 2);
			double posY = this.parentEntity.m_20186_() + (double)((random.m_188501_() * 2.0F - 1.0F) * 2);
			double posZ = this.parentEntity.m_20189_() + (double)((random.m_188501_() * 2.0F - 1.0F) * 2);
			if (converge) {
				// bias the random point towards the target, scaled by the largest axis difference
				double xDifference = target.m_20185_() - parentEntity.m_20185_();
				double yDifference = target.m_20186_() - parentEntity.m_20186_();
				double zDifference = target.m_20189_() - parentEntity.m_20189_();
				// Dividing by the largest absolute difference scales the biggest axis shift to
				// exactly 2*convergenceAdherence. For example, differences (10,0,-5) with
				// adherence 0.15 add (0.3,0,-0.15). maxAbs is positive here because shouldConverge
				// required a squared distance of at least 64.
				double maxAbs = Math.max(Math.abs(xDifference), Math.abs(yDifference));
				maxAbs = Math.max(maxAbs, Math.abs(zDifference));
				posX += 2 * xDifference / maxAbs * convergenceAdherence;
				posY += 2 * yDifference / maxAbs * convergenceAdherence;
				posZ += 2 * zDifference / maxAbs * convergenceAdherence;
			}
			// The flySpeed passed here is not read by MoveHelperController.m_8126_, which always
			// steps by 0.1.
			this.parentEntity.m_21566_().m_6849_(posX, posY, posZ, this.flySpeed);
		}
	}

	@SuppressWarnings("unused")
	static class MoveHelperController extends MoveControl {
		private final Droney parentEntity;
		private int courseChangeCooldown;

		public MoveHelperController(Droney lostSoulEntity) {
			super(lostSoulEntity);
			this.parentEntity = lostSoulEntity;
		}

		public void m_8126_() {
			if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
				if (this.courseChangeCooldown-- <= 0) {
					this.courseChangeCooldown += this.parentEntity.m_217043_().m_188503_(10) + 2;
					Vec3 Vector3d = new Vec3(this.f_24975_ - this.parentEntity.m_20185_(), this.f_24976_ - this.parentEntity.m_20186_(), this.f_24977_ - this.parentEntity.m_20189_());
					// The length is taken before normalizing; it sets how many steps canReach
					// probes toward the wanted point.
					double d0 = Vector3d.m_82553_();
					Vector3d = Vector3d.m_82541_();
					if (this.canReach(Vector3d, Mth.m_14165_(d0))) {
						// The step is added to the existing velocity rather than replacing it, so
						// speed builds up over repeated re-aims in the same direction.
						parentEntity.m_20256_(parentEntity.m_20184_().m_82549_(Vector3d.m_82490_(0.1D)));
					} else {
						this.f_24981_ = MoveControl.Operation.WAIT;
					}
				}

			}
		}

		/**
		 * Shifts the bounding box by one unit direction at a time for steps-1 shifts and fails at
		 * the first box where m_45756_ is false; a steps value of 1 or less checks nothing and
		 * returns true.
		 */
		private boolean canReach(Vec3 direction, int steps) {
			AABB axisalignedbb = this.parentEntity.m_20191_();
			for(int i = 1; i < steps; ++i) {
				axisalignedbb = axisalignedbb.m_82383_(direction);
				if (!this.parentEntity.f_19853_.m_45756_(this.parentEntity, axisalignedbb)) {
					return false;
				}
			}
			return true;
		}
	}

	@Override
	public Packet<?> m_5654_() {
		// Uses Forge's NetworkHooks spawning packet so that the modded entity type is created on
		// clients.
		return NetworkHooks.getEntitySpawningPacket(this );
	}

    /**
     * Base for goals that steer toward moveTargetPoint; touchingTarget is true within squared
     * distance 4, that is 2 blocks.
     */
    abstract class PhantomMoveTargetGoal extends Goal {
        public PhantomMoveTargetGoal() {
           m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }
   
        protected boolean touchingTarget() {
           return moveTargetPoint.m_82531_(Droney.this.m_20185_(), Droney.this.m_20186_(), Droney.this.m_20189_()) < 4.0D;
        }
     }
   
     class PhantomBodyRotationControl extends BodyRotationControl {
        public PhantomBodyRotationControl(Mob mob) {
           super(mob);
        }

        /**
         * Moves the old f_20883_ into f_20885_, then snaps f_20883_ to the current m_146908_ on
         * every call.
         */
        public void m_8121_() {
           Droney.this.f_20885_ = Droney.this.f_20883_;
           Droney.this.f_20883_ = Droney.this.m_146908_();
        }
     }

     /**
      * Orbits anchorPoint. m_8056_ picks a radius from 5 to 15, a height offset from -4 to 5 and a
      * direction; m_8037_ occasionally rerolls these and advances moveTargetPoint along the
      * circle.
      */
     class PhantomCircleAroundAnchorGoal extends PhantomMoveTargetGoal {
        private float angle;
        private float distance;
        private float height;
        private float clockwise;
   
        PhantomCircleAroundAnchorGoal() {
        }
   
        public boolean m_8036_() {
           return Droney.this.m_5448_() == null;
        }
   
        public void m_8056_() {
           this.distance = 5.0F + Droney.this.f_19796_.m_188501_() * 10.0F;
           this.height = -4.0F + Droney.this.f_19796_.m_188501_() * 9.0F;
           this.clockwise = Droney.this.f_19796_.m_188499_() ? 1.0F : -1.0F;
           this.selectNext();
        }
   
        public void m_8037_() {
           // Each tick has a 1-in-m_183277_(350) chance to reroll the height; the two checks below
           // use 250 and 450.
           if (Droney.this.f_19796_.m_188503_(m_183277_(350)) == 0) {
              this.height = -4.0F + Droney.this.f_19796_.m_188501_() * 9.0F;
           }
   
           if (Droney.this.f_19796_.m_188503_(m_183277_(250)) == 0) {
              ++this.distance;
              // Each trigger widens the radius by one; past 15 it wraps back to 5 and reverses
              // direction.
              if (this.distance > 15.0F) {
                 this.distance = 5.0F;
                 this.clockwise = -this.clockwise;
              }
           }
   
           if (Droney.this.f_19796_.m_188503_(m_183277_(450)) == 0) {
              this.angle = Droney.this.f_19796_.m_188501_() * 2.0F * (float)Math.PI;
              this.selectNext();
           }
   
           if (this.touchingTarget()) {
              this.selectNext();
           }
   
           // If the target lies below but the block under the drone is not free per m_46859_,
           // height is forced to at least 1 and a new point is picked; the next check mirrors this
           // for the block above.
           if (Droney.this.moveTargetPoint.f_82480_ < Droney.this.m_20186_() && !Droney.this.f_19853_.m_46859_(Droney.this.m_20183_().m_6625_(1))) {
              this.height = Math.max(1.0F, this.height);
              this.selectNext();
           }
   
           if (Droney.this.moveTargetPoint.f_82480_ > Droney.this.m_20186_() && !Droney.this.f_19853_.m_46859_(Droney.this.m_20183_().m_6630_(1))) {
              this.height = Math.min(-1.0F, this.height);
              this.selectNext();
           }
   
        }
   
        private void selectNext() {
           if (BlockPos.f_121853_.equals(Droney.this.anchorPoint)) {
              Droney.this.anchorPoint = Droney.this.m_20183_();
           }
   
           // Advances 15 degrees per call, converted to radians and signed by clockwise.
           this.angle += this.clockwise * 15.0F * ((float)Math.PI / 180F);
           // The vertical offset is height-4, so height 2 places the point 2 blocks below the
           // anchor; the horizontal offsets are distance times m_14089_ and m_14031_ of angle.
           Droney.this.moveTargetPoint = Vec3.m_82528_(Droney.this.anchorPoint).m_82520_((double)(this.distance * Mth.m_14089_(this.angle)), (double)(-4.0F + this.height), (double)(this.distance * Mth.m_14031_(this.angle)));
        }
     }
   
     class PhantomLookControl extends LookControl {
        public PhantomLookControl(Mob mob) {
           super(mob);
        }
   
        public void m_8128_() {
        }
     }
   
     /**
      * Steers toward moveTargetPoint, limiting each yaw change with m_14148_ to step 4. Speed
      * moves toward 1.8 while the heading changed by less than 3 degrees, and toward 0.2
      * otherwise. Velocity moves a fifth of the way to the new vector on each call.
      */
     class PhantomMoveControl extends MoveControl {
        private float speed = 0.1F;
   
        public PhantomMoveControl(Mob mob) {
           super(mob);
        }
   
        public void m_8126_() {
           // When f_19862_ is set, the yaw flips by 180 degrees and speed drops back to 0.1.
           if (Droney.this.f_19862_) {
              Droney.this.m_146922_(Droney.this.m_146908_() + 180.0F);
              this.speed = 0.1F;
           }
   
           double d0 = Droney.this.moveTargetPoint.f_82479_ - Droney.this.m_20185_();
           double d1 = Droney.this.moveTargetPoint.f_82480_ - Droney.this.m_20186_();
           double d2 = Droney.this.moveTargetPoint.f_82481_ - Droney.this.m_20189_();
           double d3 = Math.sqrt(d0 * d0 + d2 * d2);
           // Skipped when the horizontal distance is near zero, which keeps the division by d3
           // finite.
           if (Math.abs(d3) > (double)1.0E-5F) {
              // Shrinks the horizontal parts in proportion to the vertical offset; for example, d1
              // = 2 and d3 = 10 give 1 - 1.4/10 = 0.86.
              double d4 = 1.0D - Math.abs(d1 * (double)0.7F) / d3;
              d0 *= d4;
              d2 *= d4;
              d3 = Math.sqrt(d0 * d0 + d2 * d2);
              double d5 = Math.sqrt(d0 * d0 + d2 * d2 + d1 * d1);
              float f = Droney.this.m_146908_();
              float f1 = (float)Mth.m_14136_(d2, d0);
              float f2 = Mth.m_14177_(Droney.this.m_146908_() + 90.0F);
              float f3 = Mth.m_14177_(f1 * (180F / (float)Math.PI));
              Droney.this.m_146922_(Mth.m_14148_(f2, f3, 4.0F) - 90.0F);
              Droney.this.f_20883_ = Droney.this.m_146908_();
              if (Mth.m_14145_(f, Droney.this.m_146908_()) < 3.0F) {
                 this.speed = Mth.m_14121_(this.speed, 1.8F, 0.005F * (1.8F / this.speed));
              } else {
                 this.speed = Mth.m_14121_(this.speed, 0.2F, 0.025F);
              }
   
              float f4 = (float)(-(Mth.m_14136_(-d1, d3) * (double)(180F / (float)Math.PI)));
              Droney.this.m_146926_(f4);
              float f5 = Droney.this.m_146908_() + 90.0F;
              double d6 = (double)(this.speed * Mth.m_14089_(f5 * ((float)Math.PI / 180F))) * Math.abs(d0 / d5);
              double d7 = (double)(this.speed * Mth.m_14031_(f5 * ((float)Math.PI / 180F))) * Math.abs(d2 / d5);
              double d8 = (double)(this.speed * Mth.m_14031_(f4 * ((float)Math.PI / 180F))) * Math.abs(d1 / d5);
              Vec3 vec3 = Droney.this.m_20184_();
              Droney.this.m_20256_(vec3.m_82549_((new Vec3(d6, d8, d7)).m_82546_(vec3).m_82490_(0.2D)));
           }
   
        }
     }
}
