/*
 * Base class for a flying hostile mob that moves by adding to its velocity rather than walking.
 * The constructor installs MoveHelperController, which every few ticks pushes the mob's motion
 * toward the position the goals last set, after probing the path with the bounding box.
 * ChargeAttackGoal and RandomFlyConvergeOnTargetGoal, which share the MOVE flag, supply those
 * positions, while LookAroundGoal turns the body toward the motion or the target. Each tick spawns
 * particles on the client and, on the server, explodes and removes the mob when
 * isTooFarAwayFromCamera holds. Many hooks are overridden to return constants or do nothing.
 */
package geni.witherutils.common.entity.base;

import geni.witherutils.registry.ParticleRegistry;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractFlyingDemon extends Monster 
{    
    public AbstractFlyingDemon(EntityType<? extends AbstractFlyingDemon> mob, Level level) {
        super(mob, level);
        // ChargeAttackGoal writes its move targets into f_21342_, so the field must hold this
        // controller for the velocity-based flight to happen.
        this.f_21342_ = new MoveHelperController(this);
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
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
    }
    
    /**
     * All three sound overrides return null, so this class supplies no sound event for these
     * hooks.
     */
    @Override
    @Nullable
    public SoundEvent m_7515_() {
        return null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Override
    protected SoundEvent m_5592_() {
        return null;
    }
        
    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity entity) { }

    @Override
    protected void m_6138_() { }

    /**
     * Starts from Mob.m_21552_() and sets five attribute values on the returned builder.
     */
    public static AttributeSupplier.Builder createAttributes() {    	
    	AttributeSupplier.Builder builder = Mob.m_21552_();
    	builder = builder.m_22268_(Attributes.f_22281_, 3.0D)
    	        .m_22268_(Attributes.f_22276_, 100.0D)
    	        .m_22268_(Attributes.f_22277_, 48.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22282_, 0);
        return  builder;
    }
        
    @SuppressWarnings("deprecation")
	@Override
    protected void m_8099_() {
        // Lower numbers win when flags conflict: ChargeAttackGoal and
        // RandomFlyConvergeOnTargetGoal both claim MOVE, so while the charge at priority 2 runs,
        // random flight at 3 cannot.
        this.f_21345_.m_25352_(0, new LookAtPlayerGoal(this, Player.class, 8.0F));          

        this.f_21345_.m_25352_(1, new AbstractFlyingDemon.LookAroundGoal(this));
        this.f_21345_.m_25352_(2, new AbstractFlyingDemon.ChargeAttackGoal(this));
        // Arguments are fly speed 1.0, converge distance 8 (squared to 64 in the constructor) and
        // adherence 0.15.
        this.f_21345_.m_25352_(3, new AbstractFlyingDemon.RandomFlyConvergeOnTargetGoal(this, 1.0D, 8.0D, 0.15D));         

        // The targeting goals go into the second selector; ChargeAttackGoal only starts once one
        // of them has set a target.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(5, (new HurtByTargetGoal(this)).m_26044_());
    }
    
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType type, @Nullable SpawnGroupData group, @Nullable CompoundTag tag) {
        return super.m_6518_(level, difficulty, type, group, tag);
    }
    
    @Override
    public void m_8119_() {  
       // Everything inside runs only while m_6084_ is true; super.m_8119_() at the end runs either
       // way.
       if (this.m_6084_()) {
          // This branch reads the local Minecraft instance, so it has to stay behind the
          // client-side check.
          if (this.f_19853_.f_46443_) {
             Minecraft minecraft = Minecraft.m_91087_();

             // Particles follow the local camera; the FLAREUNFOLLOW threshold is 40.
             if (minecraft.f_91063_.m_109153_().m_90583_().m_82557_(this.m_20182_()) >= 40) {
             	this.f_19853_.m_7106_(ParticleRegistry.FLAREUNFOLLOW.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
             }
             else {
             	this.f_19853_.m_7106_(ParticleRegistry.FLAREFOLLOW.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
             }
             // WRINKLYNODE is added on every client tick, in addition to one of the two flare
             // particles.
             this.f_19853_.m_7106_(ParticleRegistry.WRINKLYNODE.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);   
          }

          // Only the server decides on self-destruction: the explosion at m_20227_(0.0625D) uses
          // BlockInteraction.NONE, so blocks are left in place, and then f_20890_ is set and
          // m_146870_() is called in the same tick.
          if (!this.f_19853_.f_46443_ && this.isTooFarAwayFromCamera()) {
             this.f_19853_.m_46518_(this, this.m_20185_(), this.m_20227_(0.0625D), this.m_20189_(), 0.0F, true, Explosion.BlockInteraction.NONE);
             this.f_20890_ = true;
             this.m_146870_();
          }          
          this.m_20242_(true); 
       }   
       super.m_8119_();
    }        
	
    private boolean isTooFarAwayFromCamera() {
        // The check uses the player returned by m_45930_, not the camera; getting no player at all
        // also counts as too far, so the mob blows itself up when no player is found.
        Player player = this.f_19853_.m_45930_(this, -1.0D);
        return player == null || player.m_20280_(this) >= 256;
    }
    
    @Override
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
        return false;
    }
    
    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) { }

    @Override
    public boolean m_6090_() {
        return true;
    }

    /**
     * Returns true without acting on the entity; ChargeAttackGoal calls this on contact, so any
     * effect of a hit has to come from an override.
     */
    @Override
    public boolean m_7327_(Entity entity) {
       return true;
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Half of f_20378_, so a value of 1.0 gives 0.5.
        return dimensions.f_20378_ / 2.0F;
    }
        
    /**
     * Always eligible, since m_8036_ returns true, and holds only the LOOK flag, so it runs
     * alongside the MOVE goals.
     */
    static class LookAroundGoal extends Goal {
        private final AbstractFlyingDemon parentEntity;

        public LookAroundGoal(AbstractFlyingDemon ghast) {
            this.parentEntity = ghast;
            this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
        }
        
        @Override
        public boolean m_8036_() {
            return true;
        }
        
        @Override
        public void m_8037_() {     
            // Without a target, the body faces along the current horizontal motion: the angle from
            // m_14136_ is converted from radians to degrees and negated, and the same value goes
            // to both f_19857_ and f_20883_.
            if (this.parentEntity.m_5448_() == null) {
                Vec3 motion = this.parentEntity.m_20184_();
                this.parentEntity.f_19857_ = -((float)Mth.m_14136_(motion.f_82479_, motion.f_82481_)) * (180F / (float)Math.PI);
                this.parentEntity.f_20883_ = this.parentEntity.f_19857_;
            } 
            else {
                LivingEntity target = this.parentEntity.m_5448_();
                // With a target, only x and z feed the angle, and the yaw updates only while the
                // target's m_20280_ value is under 4096; beyond that the previous yaw is kept.
                if (target.m_20280_(this.parentEntity) < 4096.0) {
                    double dx = target.m_20185_() - this.parentEntity.m_20185_();
                    double dz = target.m_20189_() - this.parentEntity.m_20189_();
                    this.parentEntity.f_19857_ = -((float)Mth.m_14136_(dx, dz)) * (180F / (float)Math.PI);
                    this.parentEntity.f_20883_ = this.parentEntity.f_19857_;
                }
            }
        }
    }

    static class MoveHelperController extends MoveControl {
        private final AbstractFlyingDemon parentEntity;
        /**
         * Counts down once per m_8126_ call while the operation is MOVE_TO; when the check sees 0
         * or less, the course is recomputed and the counter is raised by 2 to 11.
         */
        private int courseChangeCooldown;

        public MoveHelperController(AbstractFlyingDemon lostSoulEntity) {
            super(lostSoulEntity);
            this.parentEntity = lostSoulEntity;
        }
        
        @Override
        public void m_8126_() {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                // Because of the post-decrement, the comparison sees the old value. Starting from
                // 0 with a random 3, the counter becomes -1 + 5 = 4, so the next recalculation
                // comes five calls later (4, 3, 2, 1, then 0 passes).
                if (this.courseChangeCooldown-- <= 0) {
                    this.courseChangeCooldown += this.parentEntity.m_217043_().m_188503_(10) + 2;
                    Vec3 direction = new Vec3(this.f_24975_ - this.parentEntity.m_20185_(), this.f_24976_ - this.parentEntity.m_20186_(), this.f_24977_ - this.parentEntity.m_20189_());
                    double distance = direction.m_82553_();
                    direction = direction.m_82541_();
                    // The probe length is the distance rounded up. On success, 0.1 times the unit
                    // direction is added to the current motion, so speed builds over successive
                    // course changes; a blocked path switches to WAIT, which stops further pushes
                    // until a new move target is set.
                    if (this.canReach(direction, Mth.m_14165_(distance))) {
                        this.parentEntity.m_20256_(this.parentEntity.m_20184_().m_82549_(direction.m_82490_(0.1)));
                    } else {
                        this.f_24981_ = MoveControl.Operation.WAIT;
                    }
                }
            }

        }

        /**
         * Slides a copy of the bounding box one unit along the direction per step and fails at the
         * first position that m_45756_ rejects. For a distance of 3.2, steps is 4 and offsets 1, 2
         * and 3 are tested; 1 or fewer steps test nothing and return true.
         */
        private boolean canReach(Vec3 direction, int steps) {
            AABB box = this.parentEntity.m_20191_();
            for (int i = 1; i < steps; i++) {
                box = box.m_82383_(direction);
                if (!this.parentEntity.f_19853_.m_45756_(this.parentEntity, box)) {
                    return false;
                }
            }

            return true;
        }
    }
       
    /**
     * Chases the target by resetting the move target to its m_20299_(1.0F) position, and runs for
     * as long as the target is non-null and passes m_6084_.
     */
    class ChargeAttackGoal extends Goal {
        public int attackTimer;
        private final AbstractFlyingDemon parentEntity;

        public ChargeAttackGoal(AbstractFlyingDemon ghast) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
            this.parentEntity = ghast;
        }
        
        @Override
        public boolean m_8036_() {
            return this.parentEntity.m_5448_() != null;
        }
        
        @Override
        public boolean m_8045_() {
            return this.parentEntity.m_5448_() != null && this.parentEntity.m_5448_().m_6084_();
        }
        
        @Override
        public void m_8056_() {  
            LivingEntity target = this.parentEntity.m_5448_();

            Vec3 targetPos = target.m_20299_(1.0F);
            // Start aims once at speed 4, and m_8037_ re-aims every tick at 5, so the controller
            // follows a moving target.
            this.parentEntity.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 4);
          
            this.attackTimer = 0;
        }
        
        @Override
        public void m_8041_() {           	        	
        	
        }
        
        @Override
        public void m_8037_() {
            // No null check is needed, because m_8045_ already requires a non-null target for the
            // goal to keep running.
            LivingEntity target = this.parentEntity.m_5448_();
            
            this.attackTimer++;          
            Vec3 targetPos = target.m_20299_(1.0F);
            this.parentEntity.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 5);
            
            // Contact uses the mob's own box grown by 0.2 on every side, so a hit registers just
            // before the boxes overlap; nothing here limits the rate, so every tick of contact
            // calls m_7327_ again.
            if(this.parentEntity.m_20191_().m_82400_(0.2F).m_82381_(target.m_20191_())){
                this.parentEntity.m_7327_(target);
            }
            
            this.attackTimer = Math.max(attackTimer - 0, 0);
        }
    }
    
    /**
     * Picks a short random hop around the current position, pulled toward the target when it is
     * far enough away, and hands it to the move controller in a single m_8056_ call.
     */
    public class RandomFlyConvergeOnTargetGoal extends Goal {

        private final AbstractFlyingDemon parentEntity;
        private double flySpeed = 0.10D;
        /**
         * The constructor stores this squared, so shouldConverge compares it directly with the
         * m_20280_ value.
         */
        private double convergeDistance = 2;
        private double convergenceAdherence = 0.5D;

        public RandomFlyConvergeOnTargetGoal(AbstractFlyingDemon entity, double flySpeed, double convergeDistance, double convergenceAdherence) {
            this.parentEntity = entity;
            this.flySpeed = flySpeed;
            this.convergeDistance = convergeDistance * convergeDistance;
            this.convergenceAdherence = convergenceAdherence;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }
        
        @Override
        public boolean m_8036_() {
        	MoveControl moveControl = this.parentEntity.m_21566_();
            // Starts when m_24995_ is false; otherwise only when the squared distance to the
            // controller's wanted position is under 1 or over 2, so a wanted position between
            // those bounds blocks a new hop.
            if (!moveControl.m_24995_()) {
                return true;
            } 
            else {
                double d0 = moveControl.m_25000_() - this.parentEntity.m_20185_();
                double d1 = moveControl.m_25001_() - this.parentEntity.m_20186_();
                double d2 = moveControl.m_25002_() - this.parentEntity.m_20189_();
                double d3 = d0 * d0 + d1 * d1 + d2 * d2;
                return d3 < 1.0D || d3 > 2.0D;
            }
        }
        
        @Override
        public boolean m_8045_() {
            // Returning false makes this a one-shot goal: m_8056_ runs once and the goal stops,
            // and m_8036_ decides again on a later tick.
            return false;
        }

        public boolean shouldConverge(LivingEntity target) {
            // False for a null target, which keeps m_8056_ from reading the target's coordinates.
            return target != null && this.parentEntity.m_20280_(target) >= convergeDistance;
        }
        
        @Override
        public void m_8056_() {
            LivingEntity target = this.parentEntity.m_5448_();
            boolean converge = this.shouldConverge(target);
            RandomSource random = this.parentEntity.m_217043_();
            // Each axis gets an offset of (r * 2 - 1) * 2 from the float m_188501_ returns, so an
            // r of 0.25 gives -1.
            double x = this.parentEntity.m_20185_() + (double)((random.m_188501_() * 2.0F - 1.0F) * 2.0F);
            double y = this.parentEntity.m_20186_() + (double)((random.m_188501_() * 2.0F - 1.0F) * 2.0F);
            double z = this.parentEntity.m_20189_() + (double)((random.m_188501_() * 2.0F - 1.0F) * 2.0F);

            if (converge) {
                double xDifference = target.m_20185_() - this.parentEntity.m_20185_();
                double yDifference = target.m_20186_() - this.parentEntity.m_20186_();
                double zDifference = target.m_20189_() - this.parentEntity.m_20189_();
                // Dividing by the largest absolute difference scales the pull so its biggest
                // component is 2, and adherence then shrinks it: a difference of (10, -5, 2) with
                // adherence 0.15 gives a pull of (0.3, -0.15, 0.06). With a converge distance
                // above zero, such as the 64 set up in m_8099_, maxAbs cannot be 0 here.
                double maxAbs = Math.max(Math.abs(xDifference), Math.abs(yDifference));
                maxAbs = Math.max(maxAbs, Math.abs(zDifference));
                x = x + (xDifference / maxAbs * 2.0D) * convergenceAdherence;
                y = y + (yDifference / maxAbs * 2.0D) * convergenceAdherence;
                z = z + (zDifference / maxAbs * 2.0D) * convergenceAdherence;
            }
            
            this.parentEntity.m_21566_().m_6849_(x, y, z, this.flySpeed);
        }
    }
}
