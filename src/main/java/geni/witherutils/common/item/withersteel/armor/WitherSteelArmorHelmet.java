/*
 * Withersteel helmet in three variants chosen by HelmetType, which sets both the rendered model
 * and the per-tick ability. NORMAL does nothing extra. SPIKES keeps effect f_19600_ on while more
 * than 100 energy remains and sometimes emits dust; it draws no energy here. VISION keeps f_19611_
 * on while above 100 energy and with visionOn set, drawing 100 energy every 30 game ticks. Each
 * helmet built also registers a handler that drains the attacker's head-slot energy when that
 * player deals damage.
 */
package geni.witherutils.common.item.withersteel.armor;

import geni.witherutils.client.ModelHandler;
import geni.witherutils.common.item.base.EnergyItem;
import geni.witherutils.event.WitherKeyStrokeHandler;

import java.util.Locale;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class WitherSteelArmorHelmet extends WitherSteelArmorItem {

    public static enum HelmetType implements StringRepresentable {
        NORMAL, SPIKES, VISION;

        /**
         * Returns the constant name in lowercase under an English locale, so VISION gives vision
         * whatever the system locale.
         */
        @Override
        public String m_7912_() {
            return name().toLowerCase(Locale.ENGLISH);
        }
    }

    private HelmetType type;

    public WitherSteelArmorHelmet(HelmetType type, WitherSteelArmorMaterial mat, Item.Properties props) {
        super(mat, EquipmentSlot.HEAD, props);
        // A new handler is registered for every helmet constructed, so each registered handler
        // runs on every attack and drains energy separately.
        MinecraftForge.EVENT_BUS.register(new EventHandler());
        this.type = type;
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.HEAD;
    }

    @Override
    public void initializeClient(@Nonnull Consumer<IItemRenderProperties> consumer) {
        if (Minecraft.m_91087_() == null) {
            return;
        }
        consumer.accept(new IItemRenderProperties() {
            @Nullable
            @Override
            public HumanoidModel<?> getArmorModel(LivingEntity entityLiving, ItemStack itemStack,
                    EquipmentSlot armorSlot, HumanoidModel<?> _default) {
                // type is read when the model is requested, so a later setHelmetType call changes
                // which model is drawn.
                switch (type) {
                    case NORMAL:
                        return ModelHandler.armorModel(ModelHandler.steelarmor_head, f_40377_);
                    case SPIKES:
                        return ModelHandler.armorModel(ModelHandler.steelarmor_head_spikes, f_40377_);
                    case VISION:
                        return ModelHandler.armorModel(ModelHandler.steelarmor_head_vision, f_40377_);
                    default:
                        return null;
                }
            }
        });
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "witherutils:textures/model/armor/withersteelarmor_helmet.png";
    }

    @Override
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        super.onArmorTick(stack, level, player);

        if (type == HelmetType.NORMAL) {
            return;
        } else if (type == HelmetType.SPIKES) {
            if (isEnergyModified(stack)) {
                if (EnergyItem.getStored(stack) > 100) {

                    player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 400, 0));
                    // About one tick in five spawns a dust particle. Its x and z are the eye
                    // position plus a random offset from -0.4 up to just under 0.6, because -0.3 +
                    // [0,1) - 0.1 gives that range.
                    if (level.f_46441_.nextFloat() < 0.2F) {
                        level.m_7106_(new DustParticleOptions(DustParticleOptions.f_175788_, 1.0F),
                                player.m_146892_().f_82479_ - 0.3d + level.f_46441_.nextDouble() - 0.1d, player.m_146892_().f_82480_,
                                player.m_146892_().f_82481_ - 0.3d + level.f_46441_.nextDouble() - 0.1d, 0.0d, 6.0d, 0.0d);
                    }
                } else {
                    player.m_21195_(MobEffects.f_19600_);
                }
            }
        } else if (type == HelmetType.VISION) {
            if (isEnergyModified(stack)) {
                if (EnergyItem.getStored(stack) > 100 && WitherKeyStrokeHandler.visionOn) {

                    player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 400, 0));
                    // Energy is drawn only when game time is a multiple of 30, which comes to 100
                    // energy per 30 ticks, or 4000 over 1200 ticks.
                    if (level.m_46467_() % 30 == 0) {
                        extractEnergy(stack, 100, false);
                    }
                } else {
                    player.m_21195_(MobEffects.f_19611_);
                }
            }
        }
    }

    public HelmetType getHelmetType() {
        return type;
    }

    public void setHelmetType(HelmetType type) {
        this.type = type;
    }

    /**
     * Drains energy from the head item of the player who caused an attack, at 100 energy per whole
     * point of damage.
     */
    public static class EventHandler {

        @SubscribeEvent
        public void attackEvent(LivingAttackEvent event) {

            // The cast truncates, so a hit of 0.9 becomes 0 and returns early, while 5.7 becomes 5
            // and requests 500 energy.
            int damage = (int) event.getAmount();
            if (damage <= 0) {
                return;
            }

            // Only attacks whose source entity m_7639_ is a player count, and that player's head
            // item is checked whatever kind of item it is.
            if (event.getSource().m_7639_() instanceof Player) {
                Player player = (Player) event.getSource().m_7639_();

                var stack = player.m_6844_(EquipmentSlot.HEAD);

                EnergyItem.ifPresent(stack, e -> {
                    IEnergyStorage storage = e;
                    // Only storages that are EnergyItem instances are drained, and the message
                    // shows the energy before the extraction.
                    if (storage instanceof EnergyItem) {
                        player.m_5661_(new TextComponent("DamageValue: " + damage
                                + " ... Energy: " + storage.getEnergyStored() + "/" + storage.getMaxEnergyStored()).m_130940_(ChatFormatting.YELLOW), true);

                        ((EnergyItem) storage).extractEnergy((damage * 100), false);
                    }
                });

            }
        }
    }
}
