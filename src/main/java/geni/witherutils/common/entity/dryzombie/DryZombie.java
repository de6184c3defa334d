/*
 * Defines a hostile monster with its spawn rule, AI goals, attributes, starting equipment and
 * sounds. init registers the ground spawn placement. checkDryZombieSpawnRules lets a spawn through
 * in 1 of 20 checks outside PEACEFUL, and only if the inherited m_21400_ rule also passes. Each
 * time m_6518_ runs on spawn, it calls m_6851_, which after super's work overwrites the main hand
 * with an enchanted Items.f_42383_ stack and the head with a witherSteel helmet. On the side where
 * f_46443_ is true, m_8107_ adds a particle on each call while m_5912_() holds.
 */
package geni.witherutils.common.entity.dryzombie;

import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.ItemRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;

public class DryZombie extends Monster {
  public DryZombie(EntityType<DryZombie> entity, Level level) {
    super(entity, level);
  }

  /**
   * Calls EntityRegistry.DRYZOMBIE.get(), so it must run only after that entity type is
   * registered.
   */
  public static void init() {
    SpawnPlacements.m_21754_(EntityRegistry.DRYZOMBIE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, DryZombie::checkDryZombieSpawnRules);
  }

  public static boolean checkDryZombieSpawnRules(EntityType<DryZombie> entityType, LevelAccessor level, MobSpawnType type, BlockPos pos, Random random) {
    // The conditions are checked in order: in PEACEFUL nothing from random is drawn. Otherwise
    // nextInt(20) must be 0, a 1-in-20 chance, before m_21400_ is consulted.
    return (level.m_46791_() != Difficulty.PEACEFUL && random.nextInt(20) == 0 && m_21400_(entityType, level, type, pos, random));
  }

  @Override
  public void m_8107_() {
    if (f_19853_.f_46443_) {
      if (this.m_5912_()) {
        // Spawns one particle with zero speed at m_20208_(0.2), m_20187_() and m_20262_(0.5),
        // before the inherited logic runs.
        f_19853_.m_7106_(ParticleTypes.f_123745_, m_20208_(0.2D), m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
      }
    }
    super.m_8107_();
  }

  @Override
  public Packet<?> m_5654_() {
    return NetworkHooks.getEntitySpawningPacket(this);
  }

  @Override
  protected void m_8099_() {
    this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
    this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.80D));

    this.applyEntityAI();
  }

  protected void applyEntityAI() {
    // Target goals are added to f_21346_, not to f_21345_. HurtByTargetGoal at priority 1 outranks
    // picking the nearest player at priority 2.
    this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[0]));
  }

  public static AttributeSupplier.Builder createAttributes() {
    // Builds on LivingEntity.m_21183_() and sets six attribute values; createAttributes has to be
    // registered for this entity type for these values to apply.
    return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 100.0D).m_22268_(Attributes.f_22276_, 60.0D).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22282_, 1.0D).m_22268_(Attributes.f_22278_, 1.0D);
  }

  @Override
  public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingData, CompoundTag dataTag) {
    // The superclass result is returned unchanged; only the equipment step is added after it.
    SpawnGroupData spawnData = super.m_6518_(world, difficulty, reason, livingData, dataTag);
    this.m_6851_(difficulty);
    return spawnData;
  }

  @Override
  protected void m_6851_(DifficultyInstance difficulty) {
    // super runs first, so prepareEquipment's MAINHAND and HEAD items replace whatever the
    // superclass put there.
    super.m_6851_(difficulty);
    this.prepareEquipment();
  }

  public void prepareEquipment() {
    ItemStack swishey = new ItemStack(Items.f_42383_);
    // The enchantment roll uses level 20 and the entity's own f_19796_ random, so the same item
    // gets different enchantments on different spawns.
    EnchantmentHelper.m_44877_(this.f_19796_, swishey, 20, false);
    this.m_8061_(EquipmentSlot.MAINHAND, swishey);
    this.m_8061_(EquipmentSlot.HEAD, new ItemStack(ItemRegistry.WITHERSTEELARMORHELMET.get()));
  }

  protected SoundEvent m_7515_() {
    return SoundEvents.f_12598_;
  }

  protected SoundEvent m_7975_(DamageSource source) {
    return SoundEvents.f_12608_;
  }

  protected SoundEvent m_5592_() {
    return SoundEvents.f_12603_;
  }

  /**
   * Used only by m_7355_ below, which plays it at volume 0.15 and pitch 1.0 on each step.
   */
  protected SoundEvent getStepSound() {
    return SoundEvents.f_12614_;
  }

  @Override
  protected void m_7355_(BlockPos pos, BlockState state) {
    this.m_5496_(this.getStepSound(), 0.15F, 1.0F);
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

  /**
   * The value 7 is returned the same way for every instance and every difficulty.
   */
  @Override
  public int m_5792_() {
    return 7;
  }
}
