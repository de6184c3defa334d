/*
 * Energy-powered armor piece whose behaviour is set by the enchantments on each stack. The
 * ENERGY_ARMOR level decides whether a stack gets an energy capability and how large it is, and it
 * also sets how much incoming damage is cut in exchange for 10000 energy per point. extractEnergy
 * and receiveEnergy reach that storage through the capability. Each tick, onArmorTick records the
 * wearer's movement and then runs the branch for this piece's slot: helmet effects, chest fall
 * protection, leg sprint or boot double jumps, switched on by key-handler toggles and mostly paid
 * for from stored energy.
 */
package geni.witherutils.common.item.withersteel.armor;

import geni.witherutils.client.ModelHandler;
import geni.witherutils.common.item.base.EnergyItem;
import geni.witherutils.api.energy.IEnergyItemProvider;
import geni.witherutils.common.util.Util;
import geni.witherutils.common.util.UtilPlayer;
import geni.witherutils.event.WitherKeyStrokeHandler;
import geni.witherutils.registry.EffectRegistry;
import geni.witherutils.registry.EnchantRegistry;
import geni.witherutils.registry.ItemRegistry;
import geni.witherutils.registry.SoundRegistry;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.extensions.IForgeItem;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

public class WitherSteelArmorItem extends ArmorItem implements IEnergyItemProvider, IForgeItem
{
    /**
     * Fallback model that the render properties return for any slot other than HEAD, CHEST, LEGS
     * and FEET.
     */
    @OnlyIn(Dist.CLIENT)
    private HumanoidModel model;

    public WitherSteelArmorItem(WitherSteelArmorMaterial matIn, EquipmentSlot slotIn, Item.Properties builderIn)
    {
        super(matIn, slotIn, builderIn);
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt)
    {
        // Only stacks with ENERGY_ARMOR get a provider, and its three numbers scale with the
        // level: at level 3 they are 300000, 990 and 990. Stacks without the enchantment get no
        // provider at all.
        if (isChargeable(stack))
        {
            return new EnergyItem.Item.Provider(stack, powerLevel(stack) * 100000, powerLevel(stack) * 330, powerLevel(stack) * 330);
        }
        return null;
    }

    @Override
    public boolean isChargeable(ItemStack stack)
    {
        // A piece counts as chargeable when the ENERGY_ARMOR level read from the stack is above
        // zero.
        int level = EnchantmentHelper.m_44843_(EnchantRegistry.ENERGY_ARMOR.get(), stack);
        if (level > 0)
        {
            return true;
        }
        return false;
    }

    @Override
    public int powerLevel(ItemStack item)
    {
        // The level is read from the map returned by m_44831_, and the read is skipped when
        // m_41619_ is true. A level is kept only if it is above 0, so a missing entry or a
        // non-positive level gives 0.
        int enchantlevel = 0;
        if (!item.m_41619_())
        {
            if (EnchantmentHelper.m_44831_(item) != null && EnchantmentHelper.m_44831_(item).containsKey(EnchantRegistry.ENERGY_ARMOR.get()))
            {
                int newlevel = EnchantmentHelper.m_44831_(item).get(EnchantRegistry.ENERGY_ARMOR.get());
                if (newlevel > enchantlevel)
                    enchantlevel = newlevel;
            }
        }
        return enchantlevel;
    }

    @Override
    public int extractEnergy(ItemStack stack, int maxExtract, boolean dry)
    {
        // Both energy methods go through the stack's energy capability. They report 0 moved when
        // the stack has none, as happens for pieces whose initCapabilities returned null.
        LazyOptional<IEnergyStorage> cap = stack.getCapability(CapabilityEnergy.ENERGY);
        return cap.map((s) ->
        {
            return s.extractEnergy(maxExtract, dry);
        }).orElse(0);
    }

    @Override
    public int receiveEnergy(ItemStack stack, int maxReceive, boolean dry)
    {
        LazyOptional<IEnergyStorage> cap = stack.getCapability(CapabilityEnergy.ENERGY);
        return cap.map((s) ->
        {
            return s.receiveEnergy(maxReceive, dry);
        }).orElse(0);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer)
    {
        // With no client instance, nothing is registered and no custom armor model is supplied.
        if (Minecraft.m_91087_() == null)
        {
            return;
        }
        consumer.accept(new IItemRenderProperties()
        {
            @Override
            public HumanoidModel<?> getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> _default)
            {
                // Each armor slot gets its own ModelHandler model, built for that slot and the
                // entity being drawn. The incoming _default is not used.
                switch (armorSlot)
                {
                    case HEAD:
                        return ModelHandler.armorModel(ModelHandler.steelarmor_head, armorSlot, entityLiving);
                    case CHEST:
                        return ModelHandler.armorModel( ModelHandler.steelarmor_body, armorSlot, entityLiving);
                    case LEGS:
                        return ModelHandler.armorModel( ModelHandler.steelarmor_legs, armorSlot, entityLiving);
                    case FEET:
                        return ModelHandler.armorModel( ModelHandler.steelarmor_boots, armorSlot, entityLiving);
                    default:
                        return model;
                }
            }
        });
    }
    @Nullable
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type)
    {
        // A single texture path serves every slot and every layer type.
        return "witherutils:textures/model/armor/withersteel_armor.png";
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken)
    {
        // Only chargeable pieces that hold some energy cut damage. In every other case the
        // incoming amount is returned unchanged.
        if (isChargeable(stack))
        {
            if (EnergyItem.getStored(stack) > 0)
            {
                // Example: 4 damage on a level 3 piece holding 25000 energy asks for 40000 energy,
                // requests 25000, and passes on 1 point of damage. The cut depends only on there
                // being some energy stored, not on how much.
                int energyToUse = Math.round(amount * 10_000f); // 10k energy per damage point
                int currentEnergy = EnergyItem.getStored(stack);
                int energyRemoved = Math.min(energyToUse, currentEnergy);
                amount = Math.max(0, amount - powerLevel(stack));
                extractEnergy(stack, energyRemoved, false);

                return amount;
            }
            return amount;
        }
        return amount;
    }

    @Override
    public void m_6787_(@Nonnull CreativeModeTab group, @Nonnull NonNullList<ItemStack> items)
    {
        super.m_6787_(group, items);
        // When m_41389_ accepts the tab, a ready-made variant is added next to the plain item:
        // ENERGY_ARMOR 3 on every piece, plus SOLAR_POWER 1 on the helmet.
        if (this.m_41389_(group))
        {
            ItemStack stack = new ItemStack(this);
            stack.m_41663_(EnchantRegistry.ENERGY_ARMOR.get(), 3);

            if (this.f_40377_ == EquipmentSlot.HEAD)
                stack.m_41663_(EnchantRegistry.SOLAR_POWER.get(), 1);

            items.add(stack);
        }
    }

    @Override
    public int getItemStackLimit(ItemStack stack)
    {
        // Armor pieces never stack.
        return 1;
    }

    @Override
    public boolean m_8120_(ItemStack stack)
    {
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book)
    {
        // Enchanted books cannot be applied to this item.
        return false;
    }

    @Override
    public boolean m_5812_(ItemStack stack)
    {
        return false;
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair)
    {
        // Only the wither steel ingot is accepted as repair material.
        return repair.m_41720_() == ItemRegistry.WITHERSTEELINGOT.get();
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChangedIn)
    {
        // The re-equip animation plays only on a slot change, so updates to a stack that stays in
        // the same slot do not replay it.
        return slotChangedIn;
    }

    @Override
    public boolean m_142522_(ItemStack stack)
    {
        return true;
    }

    @Override
    public int m_142159_(ItemStack stack)
    {
        // Returns the integer value of the green chat colour; requireNonNull throws if that colour
        // has none.
        return Objects.requireNonNull(ChatFormatting.GREEN.m_126665_());
    }

    @Override
    public int m_142158_(ItemStack stack)
    {
        return super.m_142158_(stack);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn)
    {
        ItemStack heldStack = playerIn.m_21120_(handIn);
        // The held stack moves into the slot chosen by Mob.m_147233_ only when that slot is empty,
        // and the hand is then emptied. If the slot is occupied, both stacks are left untouched.
        EquipmentSlot slot = Mob.m_147233_(heldStack);
        ItemStack equippedStack = playerIn.m_6844_(slot);

        if (equippedStack.m_41619_())
        {
            // A copy goes into the slot before the held count is set to 0, so the slot and the
            // hand never share one stack object.
            playerIn.m_8061_(slot, heldStack.m_41777_());
            heldStack.m_41764_(0);

            return InteractionResultHolder.m_19092_(heldStack, worldIn.m_5776_());
        }
        else
        {
            return InteractionResultHolder.m_19100_(heldStack);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag)
    {
        tooltip.add(new TranslatableComponent(this.m_5524_() + ".desc").m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(new TextComponent(""));
        // Remaining durability is the maximum minus the damage: 500 max with 120 damage reads
        // 380/500.
        tooltip.add(new TranslatableComponent("Durability: " + (stack.m_41776_() - stack.m_41773_()) + "/" + stack.m_41776_()));
        tooltip.add(new TextComponent(""));

        // These four lines read the material's stats, and Defense and Durability use this piece's
        // slot.
        tooltip.add(new TextComponent("KnockbackResistance:").m_130940_(ChatFormatting.DARK_PURPLE).m_7220_(new TextComponent(" " + this.f_40379_.m_6649_()).m_130940_(ChatFormatting.GRAY)));
        tooltip.add(new TextComponent("Defense:").m_130940_(ChatFormatting.DARK_PURPLE).m_7220_(new TextComponent(" " + this.f_40379_.m_7365_(this.f_40377_)).m_130940_(ChatFormatting.GRAY)));
        tooltip.add(new TextComponent("Durability:").m_130940_(ChatFormatting.DARK_PURPLE).m_7220_(new TextComponent(" " + this.f_40379_.m_7366_(this.f_40377_)).m_130940_(ChatFormatting.GRAY)));
        tooltip.add(new TextComponent("Toughness:").m_130940_(ChatFormatting.DARK_PURPLE).m_7220_(new TextComponent(" " + this.f_40379_.m_6651_()).m_130940_(ChatFormatting.GRAY)));
        tooltip.add(new TextComponent(""));

        if (isChargeable(stack))
        {
            // Status depends only on whether stored energy is above zero. The stored line shows
            // the current amount with commas and the maximum through Util.numFormat.
            tooltip.add(new TranslatableComponent("Status: ").m_130940_(ChatFormatting.GRAY).m_7220_(EnergyItem.getStored(stack) > 0 ? new TranslatableComponent("Ready! Powered.").m_130940_(ChatFormatting.DARK_GREEN) : new TranslatableComponent("Warning! Unpowered.").m_130940_(ChatFormatting.DARK_RED)));
            tooltip.add((new TranslatableComponent("info.witherutils.stored")).m_130940_(ChatFormatting.GRAY).m_7220_((new TranslatableComponent(": ").m_7220_((new TranslatableComponent("info.witherutils.fe.stored", Util.addCommas(EnergyItem.getStored(stack)), Util.numFormat(EnergyItem.getMaxStored(stack)))).m_130940_(ChatFormatting.DARK_GRAY)))));
            tooltip.add(new TextComponent(""));
        }
        super.m_7373_(stack, world, tooltip, flag);
    }

    /**
     * jumpCount is the number of air jumps left, reset to 2 on the ground or while m_6147_ is
     * true. jumpedLastTick holds the previous tick's jump input, so a jump key that is held down
     * fires at most one air jump.
     */
    protected boolean jumpedLastTick = false;
    protected int jumpCount = 0;

    /**
     * How the wearer moved in the current armor tick; set at its start for the pieces' own
     * upgrades. Like the fields above they belong to the item instance.
     */
    protected boolean isWalking = false;
    protected boolean isJumping = false;
    protected boolean isFalling = false;

    protected void updateMovement(Player player)
    {
        // isFalling needs the player off the ground, the ability flag f_35935_ off and a downward
        // vertical velocity. isWalking needs ground contact and m_165925_ of the velocity above
        // 1.0E-6.
        isJumping = player.f_20899_;
        isFalling = !player.m_20096_() && !player.m_150110_().f_35935_ && player.m_20184_().f_82480_ < 0;
        isWalking = player.m_20096_() && player.m_20184_().m_165925_() > 1.0E-6D;
    }

    /**
     * True when the piece runs on energy, the same test as isChargeable.
     */
    public boolean isEnergyModified(ItemStack stack)
    {
        return isChargeable(stack);
    }

    /**
     * True when the piece runs on energy and holds more than the given amount.
     */
    public boolean hasChargeMoreThen(ItemStack stack, int amount)
    {
        return isChargeable(stack) && EnergyItem.getStored(stack) > amount;
    }

    @Override
    public void onArmorTick(ItemStack stack, Level world, Player player)
    {
        // Movement is updated before the charge check, so it stays current even for unpowered
        // pieces.
        updateMovement(player);
        if (!isChargeable(stack))
        {
            return;
        }
        // f_40377_ holds this piece's EquipmentSlot, so each worn piece runs only its own branch.
        switch (f_40377_)
        {
            case HEAD:
            {
                boolean isSolarModified = EnchantmentHelper.m_44843_(EnchantRegistry.SOLAR_POWER.get(), stack) > 0;

                if (isSolarModified)
                {
                    // The effect stays while any armor stack is below its maximum charge.
                    boolean needsCharge = false;
                    for (ItemStack armorStack : UtilPlayer.invArmorStacks(player))
                    {
                        if (EnergyItem.getStored(armorStack) < EnergyItem.getMaxStored(armorStack))
                        {
                            needsCharge = true;
                        }
                    }
                    if (needsCharge)
                    {
                        // The effect is reapplied for 400 ticks on every tick in which some armor
                        // still needs charge.
                        player.m_7292_(new MobEffectInstance(EffectRegistry.SOLARPOWER.get(), 400, -1));
                    }

                    else
                    {
                        player.m_21195_(EffectRegistry.SOLARPOWER.get());
                    }
                }

                boolean isVisionModified = EnchantmentHelper.m_44843_(EnchantRegistry.NIGHT_VISION.get(), stack) > 0;

                if (isVisionModified)
                {
                    // The vision effect needs some stored energy and visionOn, and costs 1 energy
                    // per tick. If either condition fails, the effect is removed.
                    if (EnergyItem.getStored(stack) > 0 && WitherKeyStrokeHandler.visionOn)
                    {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 400, -1));
                        EnergyItem.extract(stack, 1L, false);
                    }
                    else
                    {
                        player.m_21195_(MobEffects.f_19611_);
                    }
                }

                boolean isSpikeModified = EnchantmentHelper.m_44843_(EnchantRegistry.SPIKE_POWER.get(), stack) > 0;

                if (isSpikeModified)
                {
                    // The spike effect needs a non-zero charge and spikeOn, but draws no energy in
                    // this branch.
                    if (EnergyItem.getStored(stack) > 0 && WitherKeyStrokeHandler.spikeOn)
                    {
                        player.m_7292_(new MobEffectInstance(EffectRegistry.SPIKEPOWER.get(), 400, -1));
                    }
                    else
                    {
                        player.m_21195_(EffectRegistry.SPIKEPOWER.get());
                    }
                }

                break;

            }

            case CHEST:
            {
                boolean isFeatherModified = EnchantmentHelper.m_44843_(EnchantRegistry.FEATHER_FALL.get(), stack) > 0;

                if (isFeatherModified)
                {
                    // This needs at least 10 stored energy and a fall distance f_19789_ above 2.2,
                    // and each qualifying tick costs 10. As soon as either condition fails, the
                    // effect is removed.
                    if (EnergyItem.getStored(stack) >= 10 && player.f_19789_ > 2.2F)
                    {
                        player.m_7292_(new MobEffectInstance(EffectRegistry.FEATHERFALLING.get(), 400, -1));
                        EnergyItem.extract(stack, 10L, false);
                    }
                    else
                    {
                        player.m_21195_(EffectRegistry.FEATHERFALLING.get());
                    }
                }
                break;
            }

            case LEGS:
            {
                // This runs only for the local client player with speedOn. While m_108577_ reports
                // input, m_6858_(true) is set and particles appear just above the feet; otherwise
                // m_6858_(false) is set. No energy is used.
                if (WitherKeyStrokeHandler.speedOn && player instanceof LocalPlayer localPlayer)
                {
                    final Input movementInput = localPlayer.f_108618_;
                    if (movementInput.m_108577_())
                    {
                        player.m_6858_(true);
                        world.m_7106_(ParticleTypes.f_123796_, player.m_20185_(), player.m_20186_() + 0.2D, player.m_20189_(), 0.0D, 0.02D, 0.0D);
                    }
                    else
                    {
                        player.m_6858_(false);
                    }
                }
                break;
            }

            case FEET:
            {

                // More than 1250 energy is required, which is the most one air jump can draw (10 ×
                // 1000 plus 10 × 250). The toggle must also be on and the player must be a client
                // player.
                if (EnergyItem.getStored(stack) > 1250 && WitherKeyStrokeHandler.jumpDoubleOn && player instanceof AbstractClientPlayer)
                {
                    AbstractClientPlayer clientPlayer = (AbstractClientPlayer) player;

                    // Being on the ground or having m_6147_ true restores two air jumps and
                    // removes the f_19603_ effect that may have been granted in the air.
                    if (clientPlayer.m_20096_() || clientPlayer.m_6147_())
                    {
                        jumpCount = 2;
                        player.m_21195_(MobEffects.f_19603_);
                    }
                    else if (!jumpedLastTick && jumpCount > 0 && clientPlayer.m_20184_().f_82480_ < 0)
                    {
                        if (WitherKeyStrokeHandler.jumpHighOn)
                        {
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 400, 1));
                        }
                        // Each air jump uses one charge, calls m_6135_ and plays the jump sound.
                        // The loop draws 10000 energy, or 12500 while f_19603_ is active; since
                        // jumpHighOn applies that effect just above, a boosted jump costs 12500.
                        if (player.f_20899_ && !clientPlayer.m_150110_().f_35935_ && canJump(clientPlayer))
                        {
                            jumpCount--;
                            clientPlayer.m_6135_();
                            clientPlayer.f_19853_.m_5594_(clientPlayer, clientPlayer.m_20097_(), SoundRegistry.JUMP.get(), SoundSource.PLAYERS, 0.4f, 1.0f);
                            for (int i = 0; i < 10; i++)
                            {
                                extractEnergy(stack, 1000, false);
                                if (player.m_21023_(MobEffects.f_19603_))
                                {
                                    extractEnergy(stack, 250, false);
                                }
                            }
                            world.m_7106_(ParticleTypes.f_123796_, player.m_146892_().f_82479_, player.m_146892_().f_82480_ - 1.5, player.m_146892_().f_82481_, 0, 0, 0);
                        }
                    }

                    // The input is recorded after the checks, so the next tick compares against
                    // this tick's input.
                    jumpedLastTick = player.f_20899_;
                }

                break;
            }
        }

        // For players where m_7500_ is true, every chargeable piece receives 10000 energy per tick
        // through EnergyItem.ifPresent, after its slot branch has run.
        if (player.m_7500_())
        {
            EnergyItem.ifPresent(stack, x ->
            {
                if (x instanceof EnergyItem item)
                {
                    item.receiveEnergy(10000, false);
                }
            });
        }
        super.onArmorTick(stack, world, player);
    }

    private boolean canJump(Player player)
    {
        // Air jumps are blocked while m_21255_, m_20160_ or m_20069_ is true, or while the
        // f_19620_ effect is active.
        return !player.m_21255_() && !player.m_20160_() && !player.m_20069_() && !player.m_21023_(MobEffects.f_19620_);
    }
}
