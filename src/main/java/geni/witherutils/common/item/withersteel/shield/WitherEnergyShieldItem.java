/*
 * Makes a shield that depends on stored Forge energy rather than on durability. Each stack gets an
 * energy capability from initCapabilities, and the other methods read that store, either through
 * the capability or through the EnergyItem helpers. The hand action in m_7203_ only calls m_6672_
 * when energy is above zero, the bar and max damage come from the store, incoming hits drain
 * energy, and the tooltip prints stored and maximum amounts. On the client the constructor also
 * registers a "powered" model property next to the parent's "blocking" one.
 */
package geni.witherutils.common.item.withersteel.shield;

import geni.witherutils.common.item.base.EnergyItem;
import geni.witherutils.common.item.base.IDamageShield;
import geni.witherutils.common.util.Util;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class WitherEnergyShieldItem extends WitherShieldItem implements IDamageShield {

    public WitherEnergyShieldItem(Properties properties) {
        super(properties);
        // The dist check keeps the @OnlyIn(Dist.CLIENT) method from being called where that method
        // is stripped.
        if (FMLEnvironment.dist.isClient()) {
            registerEnergyShieldProperty();
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void registerEnergyShieldProperty() {
        registerShieldProperty();
        // The property reads 1 when any energy is stored and 0 otherwise, so a model can switch on
        // it.
        ItemProperties.register(this, new ResourceLocation("powered"), (stack, world, entity, i) -> EnergyItem.getStored(stack) > 0 ? 1 : 0);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, @Nonnull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // With zero stored energy, m_6672_ is never called. Both branches still return SUCCESS
        // with the same stack.
        if (EnergyItem.getStored(itemstack) > 0) {
            player.m_6672_(hand);
            return new InteractionResultHolder(InteractionResult.SUCCESS, itemstack);
        }

        // The warning goes through m_5661_ only on the unpowered branch.
        player.m_5661_(new TextComponent("Warning! Shield is unpowered. you cannot Block.")
                .m_130940_(ChatFormatting.YELLOW), true);
        return new InteractionResultHolder(InteractionResult.SUCCESS, itemstack);
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        // Max damage equals the energy capacity, so the durability scale matches the energy store.
        return EnergyItem.getMaxStored(stack);
    }

    // Wear is tracked as stored energy, so item damage always stays at zero
    @Override
    public void setDamage(ItemStack stack, int maxDamage) {
        super.setDamage(stack, 0);
    }

    public boolean m_6832_(ItemStack stackone, ItemStack stacktwo) {
        return false;
    }

    @Override
    public int m_142159_(ItemStack stack) {
        // requireNonNull throws if the colour lookup returns null. This red value replaces the
        // parent's fixed int.
        return Objects.requireNonNull(ChatFormatting.RED.m_126665_());
    }

    @Override
    public int m_142158_(ItemStack stack) {
        LazyOptional<IEnergyStorage> cap = stack.getCapability(CapabilityEnergy.ENERGY);
        // Stacks without an energy capability fall back to the parent's bar value.
        if (!cap.isPresent())
            return super.m_142158_(stack);
        // Multiplication happens before integer division: 50000 stored of 100000 gives
        // 13*50000/100000 = 6. The min holds the result at 13 if stored ever exceeds max.
        return cap.map(storage -> Math.min(13 * storage.getEnergyStored() / storage.getMaxEnergyStored(), 13)).orElse(super.m_142158_(stack));
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // This provider is the source of the ENERGY capability that the bar, damageShield and the
        // tooltip read.
        return new EnergyItem.Item.Provider(stack, 100000L, 1000L, 1000L);
    }

    @Override
    public void damageShield(ItemStack shieldStack, Player player, DamageSource source, float damage, LivingAttackEvent event) {

        LazyOptional<IEnergyStorage> cap = shieldStack.getCapability(CapabilityEnergy.ENERGY);
        // Each point of damage costs 100 energy, rounded, so 2.5 damage asks for 250.
        int energyToUse = Math.round(damage * 100f);
        int currentEnergy = EnergyItem.getStored(shieldStack);
        // The request is clamped to what is stored: asking for 250 with 100 stored removes 100.
        int energyRemoved = Math.min(energyToUse, currentEnergy);

        // Extraction is real, since simulate is false. The amount returned is not used further,
        // and with no capability nothing is drained.
        cap.map(storage -> storage.extractEnergy(energyRemoved, false)).orElse(0);
        
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {

        // The description key is the m_5524_ value plus ".desc", followed by an empty line as a
        // spacer.
        list.add(new TranslatableComponent(m_5524_() + ".desc").m_130940_(ChatFormatting.LIGHT_PURPLE));
        list.add(new TextComponent(""));

        // The status text uses the same stored > 0 test as m_7203_, green when powered and red
        // when not.
        list.add(new TranslatableComponent("Status: ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(EnergyItem.getStored(stack) > 0
                        ? new TranslatableComponent("Ready! Powered.").m_130940_(ChatFormatting.DARK_GREEN)
                        : new TranslatableComponent("Warning! Unpowered.").m_130940_(ChatFormatting.DARK_RED)));

        // Stored energy is formatted with Util.addCommas and capacity with Util.numFormat. Both
        // are passed as the two arguments of info.witherutils.fe.stored.
        list.add(new TranslatableComponent("info.witherutils.stored").m_130940_(ChatFormatting.GRAY).m_7220_(new TranslatableComponent(": ")
                .m_7220_(new TranslatableComponent("info.witherutils.fe.stored", Util.addCommas(EnergyItem.getStored(stack)), Util.numFormat(EnergyItem.getMaxStored(stack)))
                        .m_130940_(ChatFormatting.DARK_GRAY))));

    }

}
