/*
 * Energy-powered shield that, whenever onTickWhenActive runs, acts on living entities in a box
 * around the player. Entities very close get m_6123_ with the player; monsters right at the shield
 * also get sounds, a one-time AvoidEntityGoal tracked in SCARED_MONSTERS and a FEAR effect.
 * Entities farther away are pulled toward the player. Damage passed to damageShield is paid for
 * with stored energy, and the maximum damage reported equals the maximum stored energy.
 */
package geni.witherutils.common.item;

import geni.witherutils.common.item.base.IDamageShield;
import geni.witherutils.common.base.ShieldItemEnergyToggled;
import geni.witherutils.common.base.WitherTooltips;
import geni.witherutils.common.util.UtilEnergy;
import geni.witherutils.common.util.UtilSound;
import geni.witherutils.registry.EffectRegistry;
import geni.witherutils.registry.ItemRegistry;
import geni.witherutils.registry.ParticleRegistry;
import geni.witherutils.registry.SoundRegistry;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.extensions.IForgeItem;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class EnergyShieldItem extends ShieldItemEnergyToggled implements IDamageShield, IForgeItem {

    //how close a mob has to be to interact
    private static final double COLLISION_DISTANCE_SQ = 1.25 * 1.25;
    //Base speed of movement
    private static final double SPEED = 0.035;
    /**
     * Horizontal pull factor, four times SPEED, which is used for the vertical part instead.
     */
    private static final double SPEED_4 = 0.14;
    //monsters that already carry the avoid goal from this shield
    private static final Set<Monster> SCARED_MONSTERS = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /**
     * Item properties are registered only where FMLEnvironment.dist is the client, matching the
     * client-only marker on the registering method.
     */
    public EnergyShieldItem(Item.Properties properties) {
        super(properties);
        if (FMLEnvironment.dist.isClient()) {
            registerEnergyShieldProperty();
        }
    }

    /**
     * "blocking" is 1 only while the entity's m_6117_ is true and its m_21211_ is this very stack
     * object; "powered" is 1 whenever any energy is stored; otherwise each is 0.
     */
    @OnlyIn(Dist.CLIENT)
    public void registerEnergyShieldProperty() {
        ItemProperties.register(this, new ResourceLocation("blocking"), (stack, world, entity, seed) -> entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F);
        ItemProperties.register(this, new ResourceLocation("powered"), (stack, world, entity, seed) -> UtilEnergy.getEnergyStored(stack) > 0 ? 1.0F : 0.0F);
    }

    @Override
    protected int getEnergyUse() {
        return 19;
    }

    @Override
    protected int getMaxEnergy() {
        return 100000;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onTickWhenActive(Player player, @Nonnull ItemStack stack, @Nonnull Level level, @Nonnull Entity entity, int slot, boolean isSelected) {
        // Half-size of the search box, so it spans 12 blocks on each axis around the player.
        int range = 6;
        AABB bounds = new AABB(player.m_20185_() - range, player.m_20186_() - range, player.m_20189_() - range, player.m_20185_() + range, player.m_20186_() + range, player.m_20189_() + range);

        List<LivingEntity> tofind = level.m_45976_(LivingEntity.class, bounds);

        // Bounds how many entities are handled; a value of 0 or below would mean no limit.
        int maxliving = 4;
        if (maxliving <= 0) {
            maxliving = Integer.MAX_VALUE;
        }
        for (LivingEntity living : tofind) {
            double x = (player.m_20185_() - living.m_20185_());
            // The vertical offset aims 0.75 of m_20192_ above the player's m_20186_, so x, y and z
            // point from the entity toward that spot.
            double y = (player.m_20186_() + player.m_20192_() * .75f - living.m_20186_());
            double z = (player.m_20189_() - living.m_20189_());

            double distanceSq = x * x + y * y + z * z;

            // COLLISION_DISTANCE_SQ is 1.5625, so only entities within 1.25 blocks take this
            // branch; all others take the pull branch.
            if (distanceSq < COLLISION_DISTANCE_SQ) {
                living.m_6123_(player);
                // 1.4 is below 1.5625, so the monster treatment needs a distance under about 1.18
                // blocks.
                if (distanceSq <= 1.4f) {
                    // monsters right at the shield get scared away
                    if (living instanceof Monster monster) {
                        // Each random pitch, and the first sound's volume, is 0.4 / (r * 0.4 +
                        // 0.8) with r in [0, 1), giving values from 0.5 down to just above 0.333.
                        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundRegistry.BUZZ.get(), SoundSource.NEUTRAL, 0.4F / (level.m_5822_().nextFloat() * 0.4F + 0.8F), 0.4F / (level.m_5822_().nextFloat() * 0.4F + 0.8F));
                        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundRegistry.FEAR.get(), SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_5822_().nextFloat() * 0.4F + 0.8F));
                        // add returns false for a monster already in the set, so each monster gets
                        // the goal only once; weak keys let an entry disappear once nothing else
                        // references the monster.
                        if (SCARED_MONSTERS.add(monster)) {
                            // Priority 0, flee from players within 24 blocks with walk and sprint
                            // speed factors 1.0 and 2.0.
                            monster.f_21345_.m_25352_(0, new AvoidEntityGoal<Player>(monster, Player.class, 24.0F, 1.0D, 2D));
                        }

                        // 10 ticks at amplifier 2, reapplied on each pass, so the effect lasts
                        // only while the monster stays this close.
                        MobEffectInstance feareffect = new MobEffectInstance(EffectRegistry.FEAR.get(), 10, 2);
                        monster.m_7292_(feareffect);
                    }

                }
            } else {
                // pull the mob towards the player, weaker with distance
                final double adjustedSpeed = SPEED_4 / distanceSq;

                final Vec3 mov = living.m_20184_();
                // Example: an entity 3 blocks away along x at the same height has distanceSq 9,
                // adjustedSpeed 0.14 / 9 ≈ 0.0156, and gains about 0.047 on x.
                final double deltaX = mov.f_82479_ + x * adjustedSpeed;
                final double deltaZ = mov.f_82481_ + z * adjustedSpeed;

                final double deltaY;
                // When the target point is above the entity, the vertical value is a fixed 0.12
                // instead of building on current motion; otherwise y is zero or negative and adds
                // y * SPEED.
                if (y > 0) {
                    deltaY = 0.12d;
                } else {
                    deltaY = mov.f_82480_ + y * SPEED;
                }

                //only applied while the player sneaks
                if (player.m_6047_()) {
                    // Horizontal parts are halved and the vertical part is scaled by 1.3 before
                    // being passed to m_20334_.
                    living.m_20334_(deltaX / 2d, deltaY * 1.3f, deltaZ / 2d);

                    UtilSound.playFadingSound(level, living.m_142538_(), SoundRegistry.PLACESSSHHHH.get(), 15);
                    float particleX = living.m_142538_().m_123341_() + 0.5F;
                    float particleY = living.m_142538_().m_123342_() + 1.25F;
                    float particleZ = living.m_142538_().m_123343_() + 0.5F;
                    // About 30% of passes spawn both particles, each jittered by up to half a
                    // block around a point half a block in and 1.25 up from the entity's m_142538_
                    // position.
                    if (level.f_46441_.nextFloat() < 0.3F) {
                        level.m_7106_((ParticleOptions) ParticleRegistry.WRINKLYNODE.get(), particleX + Math.random() - 0.5d, particleY + Math.random() - 0.5d, particleZ + Math.random() - 0.5d, 0, 0, 0);
                        level.m_7106_((ParticleOptions) ParticleRegistry.RISINGSOUL.get(), particleX + Math.random() - 0.5d, particleY + Math.random() - 0.5d, particleZ + Math.random() - 0.5d, 0, 0, 0);

                    }

                }
            }

            // The check reads the old value. Starting from 4, entities one to four leave it at 3,
            // 2, 1 and 0, and the fifth sees 0 and returns after being handled. At most five
            // entities are affected, in the order m_45976_ returned them.
            if (maxliving-- <= 0) {
                return;
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        WitherTooltips.Tooltip.addInformation(stack, world, tooltip, flag, true);
    }

    /**
     * Fixed at one, whatever the item properties say.
     */
    @Override
    public int getItemStackLimit(ItemStack stack) {
        return 1;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        //no enchanting with books
        return false;
    }

    /**
     * Only a WITHERSTEEL_INGOT as the second stack is accepted.
     */
    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return repair.m_41720_() == ItemRegistry.WITHERSTEEL_INGOT.get();
    }

    @Override
    public void setDamage(ItemStack stack, int maxDamage) {
        super.setDamage(stack, maxDamage);
    }

    /**
     * Taken from the stack's maximum stored energy rather than a fixed number.
     */
    @Override
    public int getMaxDamage(ItemStack stack) {
        return UtilEnergy.getMaxEnergyStored(stack);
    }

    /**
     * Leaves the event untouched, so this method only drains energy and does not cancel the damage
     * itself.
     */
    @Override
    public void damageShield(ItemStack shieldStack, Player player, DamageSource source, float damage, LivingAttackEvent event) {
        // Ten energy per damage point, rounded: 2.35 damage gives 23.5, which rounds to 24.
        int energyToUse = Math.round(damage * 10.0F);
        int currentEnergy = UtilEnergy.getEnergyStored(shieldStack);
        // Capped at what is stored, so a nearly empty shield drains to 0 instead of going
        // negative.
        int energyRemoved = Math.min(energyToUse, currentEnergy);
        UtilEnergy.extractEnergy(shieldStack, energyRemoved, false);
    }

}
