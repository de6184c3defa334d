/*
 * Defines the legs piece of the wither steel armor, bound to the LEGS slot both in the constructor
 * and in getEquipmentSlot. On the client it supplies a model from ModelHandler and one fixed
 * texture path. On each armor tick it turns effect f_19603_ on or off from the stack's stored
 * energy and the WitherKeyStrokeHandler.jumpHighOn toggle, and it charges energy while the
 * inherited isJumping flag is set.
 */
package geni.witherutils.common.item.withersteel.armor;

import geni.witherutils.client.ModelHandler;
import geni.witherutils.common.item.base.EnergyItem;
import geni.witherutils.event.WitherKeyStrokeHandler;

import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.TextComponent;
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

public class WitherSteelArmorLeggings extends WitherSteelArmorItem {

    public WitherSteelArmorLeggings(WitherSteelArmorMaterial mat, Item.Properties props) {
        super(mat, EquipmentSlot.LEGS, props);
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.LEGS;
    }

    @Override
    public void initializeClient(@Nonnull Consumer<IItemRenderProperties> consumer) {
        // No render properties are registered when m_91087_() returns null, so no custom model is
        // supplied in that case.
        if (Minecraft.m_91087_() == null)
            return;
        consumer.accept(new IItemRenderProperties() {
            @Nullable
            @Override
            public HumanoidModel<?> getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> _default) {
                return ModelHandler.armorModel(ModelHandler.steelarmor_legs, f_40377_);
            }
        });
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same path is returned for every entity, slot and type argument.
        return "witherutils:textures/model/armor/withersteelarmor.png";
    }

    @Override
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        super.onArmorTick(stack, level, player);

        // Stacks that fail isEnergyModified are left untouched here, so an effect added earlier is
        // neither refreshed nor passed to m_21195_.
        if (isEnergyModified(stack)) {
            // Stored energy must be strictly above 1000; with exactly 1000 the else branch runs.
            // Example: 1500 stored with isJumping set takes 1000 through extractEnergy, leaving
            // 500, so on the next tick the else branch passes the effect to m_21195_. The
            // MobEffectInstance is built with a 400-tick duration and amplifier 0 and is re-added
            // each tick.
            if (EnergyItem.getStored(stack) > 1000 && WitherKeyStrokeHandler.jumpHighOn ) {
                     player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 400, 0));
                if (isJumping) {
                    player.m_5661_(new TextComponent("Jump: " + EnergyItem.getStored(stack) + "/" + EnergyItem.getMaxStored(stack)).m_130940_(ChatFormatting.YELLOW), true);
                    extractEnergy(stack, 1000, false);
                }
            } else {
                player.m_21195_(MobEffects.f_19603_);
            }
        }
    }
}
