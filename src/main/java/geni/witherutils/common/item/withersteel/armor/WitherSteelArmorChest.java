/*
 * Withersteel chestplate that grants the mod's feather-falling effect while the wearer falls. Each
 * armor tick, on an energy-modified stack that has energy and carries the FEATHER_FALL
 * enchantment, falling applies the effect and draws 10 energy. If the player is not falling, or
 * the stack lacks energy or the enchantment, the effect is removed. isFeatherModified reads the
 * enchantment level from the stack.
 */
package geni.witherutils.common.item.withersteel.armor;

import geni.witherutils.client.ModelHandler;
import geni.witherutils.common.item.base.EnergyItem;
import geni.witherutils.registry.EffectRegistry;
import geni.witherutils.registry.EnchantRegistry;

import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;

public class WitherSteelArmorChest extends WitherSteelArmorItem {

    public WitherSteelArmorChest(WitherSteelArmorMaterial mat, Item.Properties props) {
        super(mat, EquipmentSlot.CHEST, props);
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.CHEST;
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
                return ModelHandler.armorModel(ModelHandler.steelarmor_body, f_40377_);
            }
        });
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "witherutils:textures/model/armor/withersteelarmor_chest.png";
    }

    public boolean isFeatherModified(ItemStack stack) {

        // Any level above 0 counts; a stack without the enchantment yields 0 and so returns false.
        int level = EnchantmentHelper.m_44843_(EnchantRegistry.FEATHER_FALL.get(), stack);
        if (level > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onArmorTick(ItemStack stack, Level world, Player player) {
        super.onArmorTick(stack, world, player);

        // Stacks that are not energy modified skip both branches, so an effect already on the
        // player is neither renewed nor removed here.
        if (isEnergyModified(stack)) {
            if (EnergyItem.getStored(stack) > 0 && isFeatherModified(stack)) {

                if (isFalling) {
                    // Each falling tick refreshes the 400-tick effect and takes 10 energy, so a
                    // fall lasting 20 ticks costs 200 energy.
                    player.m_7292_(new MobEffectInstance(EffectRegistry.FEATHERFALLING.get(), 400, 0));
                    extractEnergy(stack, 10, false);
                } else {
                    // The effect is removed on the first tick that isFalling is false, so it lasts
                    // only as long as the fall.
                    player.m_21195_(EffectRegistry.FEATHERFALLING.get());
                }

            } else {
                player.m_21195_(EffectRegistry.FEATHERFALLING.get());
            }
        }
    }
}
