/*
 * Defines a spider mob that carries two weapons and only fights back after a player hurts it.
 * Spawn setup (m_6518_, then m_213945_, then prepareEquipment) puts one enchanted stack in the
 * main hand and stores the other in the synced SHEATHED_ITEM slot. Each server tick checks how
 * long the target's effect has left and whether the main hand holds a BowItem, and calls swap when
 * the two disagree. A successful hit applies that effect and makes the spider leap away, so
 * attacking and weapon choice feed each other. The aggroed flag, set in m_6469_ by player damage,
 * gates m_6710_ so that no target is accepted before then.
 */
package geni.witherutils.common.entity.cursed.spider;

import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.ItemRegistry;

import java.util.stream.Stream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class CursedSpider extends Spider {
    /**
     * Second weapon, kept in synced entity data. It starts empty (m_8097_), is filled by
     * prepareEquipment, traded with the main hand by swap and written to NBT under "sheathed".
     */
    public static final EntityDataAccessor<ItemStack> SHEATHED_ITEM = SynchedEntityData.m_135353_(CursedSpider.class, EntityDataSerializers.f_135033_);

    /**
     * Reuses the vanilla spider loot table path, which m_7582_ returns.
     */
    public static final ResourceLocation LOOT_TABLE = new ResourceLocation("minecraft:entities/spider");

    /**
     * Stays false until a player-caused hit succeeds in m_6469_; it is not written to NBT, so it
     * is false again after the entity is reloaded.
     */
    boolean aggroed = false;

    public CursedSpider(EntityType<? extends CursedSpider> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Registers spawn placement for the registered CursedSpider type with no placement
     * restriction, the MOTION_BLOCKING_NO_LEAVES heightmap and the rule below;
     * EntityRegistry.CURSEDSPIDER must already resolve when this runs.
     */
    public static void init() {
        SpawnPlacements.m_21754_(EntityRegistry.CURSEDSPIDER.get(), SpawnPlacements.Type.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CursedSpider::checkCursedSpiderSpawnRules);
    }

    /**
     * Adds nothing of its own and passes every argument straight to the inherited monster spawn
     * check.
     */
    public static boolean checkCursedSpiderSpawnRules(EntityType<CursedSpider> entityType, LevelAccessor level, MobSpawnType type, BlockPos pos, RandomSource random) {
        return m_217057_(entityType, level, type, pos, random);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SHEATHED_ITEM, ItemStack.f_41583_);
    }

    /**
     * Starts from Monster's base builder and overrides seven attribute values; it returns the
     * unbuilt builder for the caller to register.
     */
    public static AttributeSupplier.Builder registerAttributes() {
        return Monster
                .m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22278_, 1D)
                .m_22268_(Attributes.f_22284_, 0D)
                .m_22268_(Attributes.f_22287_, 0.0D);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12432_;
    }

    @Override
    protected SoundEvent m_7975_(@Nonnull DamageSource damageSourceIn) {
        return SoundEvents.f_12434_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12433_;
    }

    @Override
    public float m_6100_() {
        // Pitch is uniform in [0.75, 0.85); for example, a random value of 0.5 gives 0.05 + 0.75 =
        // 0.8.
        return this.f_19796_.m_188501_() * 0.1F + 0.75F;
    }

    /**
     * Reads a string from synced data, parses it as a resource location and looks it up in Forge's
     * sound event registry, so the stored string must be a valid resource location.
     */
    public SoundEvent getSound(EntityDataAccessor<String> acc) {
        ResourceLocation loc = new ResourceLocation(this.f_19804_.m_135370_(acc));
        return ForgeRegistries.SOUND_EVENTS.getValue(loc);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.f_46443_) {
            // Use the bow unless the target still has the effect for at least 20 more ticks
            LivingEntity target = this.m_5448_();
            boolean shouldUseBow = target == null;
            if (!shouldUseBow) {
                MobEffectInstance eff = target.m_21124_(MobEffects.f_19597_);
                // Worked case: a hit from m_7327_ gives 60 ticks of the effect, so the spider
                // keeps the other weapon for about the first 40 ticks and goes back to the bow
                // once fewer than 20 ticks remain; with no target the bow is wanted.
                shouldUseBow = eff == null || eff.m_19557_() < 20;
            }
            boolean isUsingBow = this.m_21205_().m_41720_() instanceof BowItem;
            // Swaps only on a mismatch, so the hands stay as they are while the wanted weapon is
            // already held.
            if (shouldUseBow != isUsingBow) {
                this.swap();
            }
        }
        // The particle code below runs on every tick with no side check. This first particle lands
        // within one entity width either side of the centre on x and z, and between the feet and
        // the top on y.
        double w = m_20205_() * 2;
        double h = m_20206_();
        this.f_19853_.m_7106_(ParticleTypes.f_123770_, m_20185_() + Math.random() * w - (w / 2), m_20186_() + Math.random() * h, m_20189_()
                + Math.random() * w - (w / 2), 0D, 0D, 0D);
        double pad = 0.20;
        AABB aabb = m_20191_();
        // Each axis spans the bounding box widened by pad on both sides; for example, a box from 0
        // to 1 on x gives x in [-0.2, 1.2).
        double x = aabb.f_82288_ + Math.random() * (aabb.f_82291_ - aabb.f_82288_ + (pad * 2)) - pad;
        double y = aabb.f_82289_ + Math.random() * (aabb.f_82292_ - aabb.f_82289_ + (pad * 2)) - pad;
        double z = aabb.f_82290_ + Math.random() * (aabb.f_82293_ - aabb.f_82290_ + (pad * 2)) - pad;

        this.m_20193_().m_7106_(ParticleTypes.f_123757_, x, y, z, 0, 0, 0);
        // About one tick in ten adds a second particle at the same x and z, 0.1 above the bottom
        // of the box.
        if (Math.random() < 0.1) {
            y = aabb.f_82289_ + 0.1;
            this.m_20193_().m_7106_(ParticleTypes.f_123746_, x, y, z, 0, 0, 0);
        }

    }

    @Override
    public boolean m_7327_(@Nonnull Entity entityIn) {
        // The effect and the leap apply only when the inherited attack reports success.
        boolean did = super.m_7327_(entityIn);
        if (did) {
            if (entityIn instanceof LivingEntity living) {
                // Lasts 60 ticks at amplifier 1; the tick logic reads this remaining duration to
                // decide when to switch weapons.
                living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
            }

            // Leap away from the hit entity
            double dx = this.m_20185_() - entityIn.m_20185_();
            double dz = this.m_20189_() - entityIn.m_20189_();
            // Worked case: the target is due west, so (dx, dz) points east. Normalizing gives (1,
            // 0, 0), adding 0.5 up gives (1, 0.5, 0), normalizing again gives about (0.894, 0.447,
            // 0), and scaling gives about (0.76, 0.38, 0). The leap has length 0.85 whatever the
            // distance.
            Vec3 vec = new Vec3(dx, 0, dz);
            vec = vec.m_82541_();
            vec = vec.m_82520_(0, 0.5, 0);
            vec = vec.m_82541_();
            vec = vec.m_82490_(0.85);
            // Replaces the current velocity rather than adding to it.
            m_20256_(vec);
        }

        return did;
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(@Nonnull ServerLevelAccessor worldIn, @Nonnull DifficultyInstance difficultyIn, @Nonnull MobSpawnType reason,
            SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        // The superclass runs first; then m_213945_, and through it prepareEquipment, sets the
        // main hand, sheathed and head items.
        spawnDataIn = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
        this.m_213945_(this.f_19796_, difficultyIn);
        return spawnDataIn;
    }

    @Override
    public boolean m_142535_(float distance, float damageMultiplier, @Nonnull DamageSource source) {
        // Returns true without calling the superclass, so none of the inherited fall-damage
        // handling runs.
        return true;
    }

    @Override
    @Nonnull
    protected ResourceLocation m_7582_() {
        return LOOT_TABLE;
    }

    @Override
    public void m_6863_(boolean childZombie) {
    }

    @Override
    public boolean m_6162_() {
        return false;
    }

    @Override
    public float m_5610_(@Nonnull BlockPos pos, LevelReader worldIn) {
        BlockState state = worldIn.m_8055_(pos);
        // Scores 1.0 only where the block at pos is WITHEREARTH, and 0.0 everywhere else.
        return state.m_60734_() == BlockRegistry.WITHEREARTH.get() ? 1.0F : 0.0F;
    }

    @Override
    public boolean m_6469_(@Nonnull DamageSource cause, float amount) {
        // If the inherited handler rejects the damage, nothing changes and false is returned.
        if (!super.m_6469_(cause, amount)) {
            return false;
        } else {
            // Only becomes hostile once hurt by a player
            if (cause != null && cause.m_7640_() instanceof Player) {
                this.aggroed = true;
            }
            // Reports success only on a server level, and only after aggroed has already been
            // updated.
            return this.f_19853_ instanceof ServerLevel;
        }
    }

    @Override
    public void m_6710_(LivingEntity target) {
        // Target requests are dropped entirely until aggroed is set.
        if (this.aggroed) {
            super.m_6710_(target);
        }
    }

    // Exchanges the main hand item with the sheathed one and stops running attack goals
    private void swap() {
        // Reads both stacks before writing either, so neither is lost: the main hand gets the
        // sheathed stack and SHEATHED_ITEM gets the old main hand.
        ItemStack curr = this.m_21205_();
        ItemStack off = this.f_19804_.m_135370_(SHEATHED_ITEM);
        this.m_21008_(InteractionHand.MAIN_HAND, off);
        this.f_19804_.m_135381_(SHEATHED_ITEM, curr);
        // Stops every melee and ranged bow attack goal among the available goals, so none keeps
        // running with the weapon it started with.
        Stream<WrappedGoal> stream = this.f_21345_.m_25386_();
        stream.map(WrappedGoal::m_26015_).filter((g) -> {
            return g instanceof MeleeAttackGoal || g instanceof RangedBowAttackGoal;
        }).forEach(Goal::m_8041_);

    }

    public void m_7380_(@Nonnull CompoundTag compound) {
        super.m_7380_(compound);

        CompoundTag sheathed = new CompoundTag();
        // Stored as a nested compound under "sheathed"; m_7378_ reads the same key back.
        this.f_19804_.m_135370_(SHEATHED_ITEM).m_41739_(sheathed);
        compound.m_128365_("sheathed", sheathed);
    }

    public void m_7378_(@Nonnull CompoundTag compound) {
        super.m_7378_(compound);
        // Pairs with m_7380_; the parsed stack goes straight into synced data.
        CompoundTag sheathed = compound.m_128469_("sheathed");
        this.f_19804_.m_135381_(SHEATHED_ITEM, ItemStack.m_41712_(sheathed));
    }

    @Override
    protected float m_6431_(@Nonnull Pose poseIn, @Nonnull EntityDimensions sizeIn) {
        // Fixed eye height, the same for every pose and size.
        return 2.1F;
    }

    @Override
    protected void m_7472_(@Nonnull DamageSource cause, int looting, boolean recentlyHitIn) {
    }

    @Override
    protected void m_213945_(RandomSource rand, @Nonnull DifficultyInstance difficulty) {
        // The inherited equipment setup runs first, so prepareEquipment's stacks replace whatever
        // it put in the main hand and head slots.
        super.m_213945_(rand, difficulty);
        this.prepareEquipment();
    }

    /**
     * The stack named bow goes to the main hand, which the tick's BowItem test checks. The other
     * stack goes to SHEATHED_ITEM, and a STEELARMOR_HELMET fills the head slot. Both weapons are
     * enchanted from the entity's own random source at level 20.
     */
    public void prepareEquipment() {
        ItemStack bow = new ItemStack(Items.f_42411_);
        ItemStack sheathed = new ItemStack(Items.f_42383_);
        EnchantmentHelper.m_220292_(this.f_19796_, bow, 20, false);
        EnchantmentHelper.m_220292_(this.f_19796_, sheathed, 20, false);
        this.m_8061_(EquipmentSlot.MAINHAND, bow);
        this.f_19804_.m_135381_(SHEATHED_ITEM, sheathed);
        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(ItemRegistry.STEELARMOR_HELMET.get()));
    }

    @Nonnull
    public Packet<?> m_5654_() {
        // Uses Forge's entity spawning packet, so the client can create this modded entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

}
