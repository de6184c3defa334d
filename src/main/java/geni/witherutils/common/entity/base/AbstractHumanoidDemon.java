/*
 * Base class for a walking hostile mob that fights in melee. m_8099_ adds, on top of the
 * superclass goals, a melee goal with a width-based reach plus strolling, looking, floating and
 * retaliation; a successful hit in m_7327_ applies an effect to a living target and bounces the
 * mob away. Each tick scatters particles around its bounding box, the sound getters return null,
 * path weighting favours WITHEREARTH blocks and m_6469_ reports success only on a ServerLevel.
 */
package geni.witherutils.common.entity.base;

import geni.witherutils.common.entity.cursed.creeper.CursedCreeper;
import geni.witherutils.registry.BlockRegistry;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class AbstractHumanoidDemon extends Monster 
{

    public AbstractHumanoidDemon(EntityType<? extends CursedCreeper> type, Level worldIn) {
        super(type, worldIn);
    }
    
    @Override
    protected void m_8097_() {
        super.m_8097_();
    }    

    public static AttributeSupplier.Builder registerAttributes()
    {
        // Starts from Monster.m_33035_() and overrides five attribute values.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 30.0F)
                .m_22268_(Attributes.f_22277_, 35.0F)
                .m_22268_(Attributes.f_22279_, 0.30D)
                .m_22268_(Attributes.f_22281_, 3.0F)
                .m_22268_(Attributes.f_22284_, 0.0f);
    }
    
    @Override
    protected void m_213945_(RandomSource rand, @Nonnull DifficultyInstance difficulty)
    {
    }

    @Override
    protected SoundEvent m_7515_()
    {
        return null;
    }

    @Override
    protected SoundEvent m_7975_(@Nonnull DamageSource damageSource)
    {   
        return null;
    }

    @Override
    protected SoundEvent m_5592_()
    {       
        return null;
    }

    @Override
    public float m_6100_()
    {
        // 0.1 times the random float plus 0.75, so a float of 0.5 gives 0.8.
        return this.f_19796_.m_188501_() * 0.1F + 0.75F;
    }

    public SoundEvent getSound(EntityDataAccessor<String> data)
    {
        // Reads a string from the synced data under the given accessor, parses it as a
        // ResourceLocation and looks it up in the Forge sound registry; the ResourceLocation
        // constructor throws on malformed text, so the stored string has to be a valid location.
        ResourceLocation loc = new ResourceLocation(this.f_19804_.m_135370_(data));
        return ForgeRegistries.SOUND_EVENTS.getValue(loc);
    }

    @Override
    public void m_8119_()
    {
        // Runs after the superclass tick, and uses Math.random rather than the entity's own random
        // source.
        super.m_8119_();

        double pad = 0.2;
        AABB aabb = this.m_20191_();
        // Each coordinate is spread across the box widened by pad on both sides: a box from 0 to
        // 0.6 gives x in [-0.2, 0.8).
        double x = aabb.f_82288_ + Math.random() * (aabb.f_82291_ - aabb.f_82288_ + pad * 2d) - pad;
        double y = aabb.f_82289_ + Math.random() * (aabb.f_82292_ - aabb.f_82289_ + pad * 2d) - pad;
        double z = aabb.f_82290_ + Math.random() * (aabb.f_82293_ - aabb.f_82290_ + pad * 2d) - pad;
        this.m_20193_().m_7106_(ParticleTypes.f_123757_, x, y, z, 0d, 0d, 0d);

        // About one call in ten adds a second particle at the same x and z, placed 0.1 above the
        // bottom of the box.
        if (Math.random() < 0.1)
        {
            y = aabb.f_82289_ + 0.1;
            this.m_20193_().m_7106_(ParticleTypes.f_123746_, x, y, z, 0d, 0d, 0d);
        }
    }

    @Override
    public boolean m_7327_(@Nonnull Entity entityIn)
    {
        // The effect and the knockback happen only when the superclass hit succeeded, and that
        // result is returned unchanged.
        boolean did = super.m_7327_(entityIn);

        if (did)
        {
            if (entityIn instanceof LivingEntity)
            {
                LivingEntity living = (LivingEntity) entityIn;
                // Lasts 60 ticks with amplifier 1.
                living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
            }

            // bounce self back and up, away from the target
            double dx = this.m_20185_() - entityIn.m_20185_();
            double dz = this.m_20189_() - entityIn.m_20189_();
            // Takes the horizontal direction away from the target, lifts it by 0.5, normalises it
            // again and scales it to 0.85. With the mob 3 blocks east of the target, (1, 0.5, 0)
            // becomes about (0.76, 0.38, 0), and this replaces the current motion instead of
            // adding to it.
            Vec3 vec = new Vec3(dx, 0, dz).m_82541_().m_82520_(0.0, 0.5, 0.0).m_82541_().m_82490_(0.85);
            this.m_20256_(vec);
        }

        return did;
    }

    @Override
    protected void m_8099_()
    {
        // The superclass goals are added first, then these; the retaliation goal goes into the
        // second selector.
        super.m_8099_();

        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
            /**
             * Returns the attack reach (squared) of the entity to which the attack is being performed.
             */
            @Override
            protected double m_6639_(LivingEntity entity)
            {
                // Reach is the mob's width squared plus the target's width, so two entities of
                // width 0.6 give 0.36 + 0.6 = 0.96.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });

        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0D));

        this.f_21346_.m_25352_(3, (new HurtByTargetGoal(this)));

        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    @Override
    public SpawnGroupData m_6518_(@Nonnull ServerLevelAccessor worldIn, @Nonnull DifficultyInstance difficultyIn, @Nonnull MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
    {
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public boolean m_142535_(float distance, float damageMultiplier, @Nonnull DamageSource source)
    {
        // Returns true without calling the superclass implementation.
        return true;
    }

    @Override
    public void m_7380_(@Nonnull CompoundTag compound)
    {
        super.m_7380_(compound);
    }

    @Override
    public void m_7378_(@Nonnull CompoundTag compound)
    {
        super.m_7378_(compound);
    }

    public void m_6863_(boolean childZombie) {}

    @Override
    public boolean m_6162_()
    {
        return false;
    }

    public float m_5610_(@Nonnull BlockPos pos, LevelReader worldIn)
    {
        BlockState state = worldIn.m_8055_(pos);
        // Positions on WITHEREARTH score 1.0 and every other block scores 0.0.
        return (state.m_60734_() == BlockRegistry.WITHEREARTH.get()) ? 1.0f : 0.0f;
    }

    @Override
    public boolean m_6469_(@Nonnull DamageSource source, float amount)
    {
        // A hit the superclass accepted counts as successful only on a ServerLevel; anywhere else
        // the method returns false even after super has processed the damage.
        if (!super.m_6469_(source, amount)) return false;
        return this.f_19853_ instanceof ServerLevel;
    }

    @Override
    public void m_6710_(LivingEntity target)
    {
        super.m_6710_(target);
    }
}
