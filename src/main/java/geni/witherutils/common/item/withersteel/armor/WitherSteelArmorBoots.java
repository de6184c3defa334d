/*
 * Withersteel boots that spend stored item energy each armor tick, but only on energy-modified
 * stacks. When the speedOn flag is set and more than 10 energy remains, effect f_19596_ is
 * applied, and walking costs 10 energy and emits a particle; otherwise the effect is removed. For
 * client players only, a second block grants extra jumps while falling. Each extra jump counts
 * down from 2, the count resets on the ground or while climbing, and each jump costs ten
 * 1000-energy extractions.
 */
package geni.witherutils.common.item.withersteel.armor;

import geni.witherutils.client.ModelHandler;
import geni.witherutils.common.item.base.EnergyItem;
import geni.witherutils.event.WitherKeyStrokeHandler;
import geni.witherutils.registry.SoundRegistry;

import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundSource;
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

public class WitherSteelArmorBoots extends WitherSteelArmorItem {
    /**
     * Both fields live on the item object, not on the stack, so every stack of this item shares
     * one jump state.
     */
    protected boolean jumpedLastTick = false;
    protected int jumpCount = 0;

    public WitherSteelArmorBoots(WitherSteelArmorMaterial mat, Item.Properties props) {
        super(mat, EquipmentSlot.FEET, props);
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.FEET;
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
                return ModelHandler.armorModel(ModelHandler.steelarmor_boots, f_40377_);
            }
        });
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "witherutils:textures/model/armor/withersteelarmor.png";
    }

    @Override
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        super.onArmorTick(stack, level, player);

        if (isEnergyModified(stack)) {
            // The 400-tick effect is reapplied on each tick that the flag and energy hold. Energy
            // is drawn only on ticks when isWalking is true.
            if (EnergyItem.getStored(stack) > 10 && WitherKeyStrokeHandler.speedOn) {

                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 0));
                if (isWalking) {
                    level.m_7106_(ParticleTypes.f_123796_, player.m_20185_(), player.m_20186_() + 0.2d, player.m_20189_(), 0.0d, 0.02d, 0.0d);
                    extractEnergy(stack, 10, false);
                }

            } else {
                player.m_21195_(MobEffects.f_19596_);
            }
        }

        if (isEnergyModified(stack)) {
            if (EnergyItem.getStored(stack) > 0) {

                // Non-client players end the tick here. They skip both the jump logic and the
                // jumpedLastTick update, while the speed block above has already run.
                if (!(player instanceof AbstractClientPlayer clientPlayer)) {
                    return;
                }

                // in the air: allow extra jumps while falling; on ground or climbing: reset the count
                if (!clientPlayer.m_20096_() && !clientPlayer.m_6147_()) {
                    // A jump fires only on a fresh press, not one held from the last tick. It also
                    // needs jumps left, downward motion, the jump input held, the abilities flag
                    // f_35935_ unset and canJump passing. Example: after leaving the ground with
                    // count 2, two presses while falling take the count from 2 to 1 to 0, and
                    // further presses do nothing until landing.
                    if (!jumpedLastTick && jumpCount > 0
                            && clientPlayer.m_20184_().f_82480_ < 0
                            && isJumping
                            && !clientPlayer.m_150110_().f_35935_
                            && canJump(clientPlayer)) {

                        jumpCount--;
                        clientPlayer.m_6135_();
                        clientPlayer.f_19853_.m_5594_(clientPlayer,
                                clientPlayer.m_20097_(), SoundRegistry.JUMP.get(), SoundSource.PLAYERS, 0.4f, 1.0F);
                        for (int i = 0; i < 10; i++) {
                            // The ten calls of 1000 each request 10000 energy per jump in total,
                            // while the check above only requires that stored energy is above 0.
                            extractEnergy(stack, 1000, false);
                        }
                        player.m_5661_(new TextComponent("DoubleJump: " + "JUMPCOUNT" + jumpCount + " ENERGY: " + EnergyItem.getStored(stack) + "/"
                                + EnergyItem.getMaxStored(stack)).m_130940_(ChatFormatting.YELLOW), true);

                        level.m_7106_(ParticleTypes.f_123796_,
                                player.m_146892_().f_82479_, player.m_146892_().f_82480_ - 1.5, player.m_146892_().f_82481_, 0.0D, 0.0D, 0.0D);
                    }
                } else {
                    jumpCount = 2;
                }
                // This is recorded after the air check, so the next tick can tell a new press from
                // a held one.
                jumpedLastTick = isJumping;
            }
        }
    }

    /**
     * Extra jumps are refused when f_21255_, f_20160_ or f_20069_ is true for the player, or when
     * effect MobEffects.f_19620_ is active.
     */
    private boolean canJump(Player player) {
        return !player.m_21255_()
                && !player.m_20160_()
                && !player.m_20069_()
                && !player.m_21023_(MobEffects.f_19620_);
    }
}
