/*
 * Defines a shield item whose hand action always calls m_6672_ and returns SUCCESS, with no energy
 * requirement. It keeps the default shield tool actions and the block animation. Item damage goes
 * through UtilItemStack before the normal handling, and the item reports a stack size of one. On
 * the client the constructor registers a "blocking" model property read from the entity holding
 * the stack; WitherEnergyShieldItem builds its energy checks on top of this class.
 */
package geni.witherutils.common.item.withersteel.shield;

import geni.witherutils.common.util.UtilItemStack;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class WitherShieldItem extends ShieldItem {

    public WitherShieldItem(Properties properties) {
        super(properties);
        // The dist check keeps the client-only registration off the server side.
        if (FMLEnvironment.dist.isClient()) {
            registerShieldProperty();
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void registerShieldProperty() {
        // The property is 1.0 only when the entity exists, m_6117_ is true, and m_21211_ is this
        // exact stack object (== identity), so an equal but separate stack does not count.
        ItemProperties.register(this, new ResourceLocation("blocking"), (stack, world, entity, seed) -> entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Runs unconditionally here, unlike the energy subclass, which first checks stored energy.
        player.m_6672_(hand);
        return new InteractionResultHolder(InteractionResult.SUCCESS, itemstack);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Any tool action outside DEFAULT_SHIELD_ACTIONS is refused.
        return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
    }

    @Nonnull
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        // The helper runs first, then the parent's result is returned, so both take effect on
        // every damage call.
        UtilItemStack.damageItem(entity, stack);
        return super.damageItem(stack, amount, entity, onBroken);
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // Returns true for every stack.
        return true;
    }

    @Override
    public int m_142159_(ItemStack stack) {
        // Fixed value for all stacks; the energy subclass overrides it.
        return 6927359;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Constant for every stack.
        return 72000;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // False for every stack.
        return false;
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Uses the same ".desc" key that the energy subclass prints before adding its status and
        // energy lines.
        final TranslatableComponent boundToText = new TranslatableComponent(this.m_5524_() + ".desc");
        boundToText.m_130940_(ChatFormatting.LIGHT_PURPLE);
        tooltip.add(boundToText);
    }
    
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Only delegates to the parent and changes no behaviour.
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }
    
    @Override
    public boolean m_8120_(ItemStack stack) {
        // True only when getItemStackLimit reports exactly 1.
        return getItemStackLimit(stack) == 1;
    }

    @Override
    public int m_6473_() {
        // A constant 1 for the item.
        return 1;
    }


}
