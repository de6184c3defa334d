/*
 * Defines a shield item that keeps a Forge energy capability in place of wear. The capability
 * provider is built with 98000L and 228L arguments. The durability bar, repairs and blocking cost
 * all go through that capability. While the shield is in a selected slot and charged, each
 * inventory tick spends 2 energy and runs onTickWhenActive, which pulls or sounds off at nearby
 * living entities. Blocked hits cost 10 energy per damage point in damageShield. The client-only
 * "blocking" and "powered" properties give item models values to switch on.
 */
package geni.witherutils.common.item.withersteel.shield;

import geni.witherutils.common.item.base.IDamageShield;
import geni.witherutils.common.base.IEnergyItemProvider;
import geni.witherutils.common.base.WitherItemEnergy;
import geni.witherutils.common.base.WitherTooltips;
import geni.witherutils.common.util.UtilEnergy;
import geni.witherutils.common.util.UtilSound;
import geni.witherutils.registry.ItemRegistry;
import geni.witherutils.registry.ParticleRegistry;
import geni.witherutils.registry.SoundRegistry;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.extensions.IForgeItem;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class EnergyShieldItem extends ShieldItem implements IDamageShield, IForgeItem, IEnergyItemProvider {

	/**
	 * 1.25 blocks, squared to 1.5625, so it can be compared with squared distances without a
	 * square root.
	 */
	private static final double COLLISION_DISTANCE_SQ = 1.25D * 1.25D;
	private static final double SPEED = 0.035;
	/**
	 * Four times SPEED. It is used for horizontal pull, while SPEED is used for vertical pull.
	 */
	private static final double SPEED_4 = 0.14;

	public EnergyShieldItem(Properties properties) {
		super(properties);
		// registerEnergyShieldProperty is marked client-only, so the constructor only calls it on
		// a client distribution.
		if (FMLEnvironment.dist.isClient()) {
			registerEnergyShieldProperty();
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void registerEnergyShieldProperty() {
		ItemProperties.register(this, new ResourceLocation("blocking"), (stack, world, entity, seed) -> {
			// Returns 1.0 only for the exact stack instance (==) given by m_21211_, and only while
			// m_6117_ is true.
			return entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F;
		});

		ItemProperties.register(this, new ResourceLocation("powered"), (stack, world, entity, seed) -> {
			// Any stored energy at all marks the shield as powered.
			return UtilEnergy.getEnergyStored(stack) > 0 ? 1.0F : 0F;
		});
	}

	@Override
	public boolean isChargeable(ItemStack itemStack) {
		return true;
	}

	@Override
	public int extractEnergy(ItemStack stack, int amount, boolean simulate) {
		LazyOptional<IEnergyStorage> cap = stack.getCapability(ForgeCapabilities.ENERGY);
		// A stack without the energy capability yields 0 without extracting anything.
		return cap.map(energy -> energy.extractEnergy(amount, simulate)).orElse(0);
	}

	@Override
	public int receiveEnergy(ItemStack stack, int amount, boolean simulate) {
		LazyOptional<IEnergyStorage> cap = stack.getCapability(ForgeCapabilities.ENERGY);
		return cap.map(energy -> energy.receiveEnergy(amount, simulate)).orElse(0);
	}

	@Override
	public int powerLevel(ItemStack stack) {
		return 0;
	}

	// -----------------------------------------------------------------------------
	// Energy
	// -----------------------------------------------------------------------------

	@Override
	public boolean m_142522_(ItemStack pStack) {
		return true;
	}

	@Override
	public int m_142158_(ItemStack stack) {
		LazyOptional<IEnergyStorage> cap = stack.getCapability(ForgeCapabilities.ENERGY);
		if (!cap.isPresent()) {
			return super.m_142158_(stack);
		}
		// Scales stored energy to 0..13 with integer division. For example, 49000 of 98000 gives
		// 637000/98000 = 6.
		return cap.map(energy -> Math.min(13 * energy.getEnergyStored() / energy.getMaxEnergyStored(), 13)).orElse(super.m_142158_(stack));
	}

	@Override
	public int m_142159_(ItemStack pStack) {
		return 11626724;
	}

	@Nullable
	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
		return new WitherItemEnergy.Item.Provider(stack, 98000L, 228L, 228L);
	}

	protected boolean hasCharge(ItemStack pStack) {
		// A simulated extraction. It is true if any energy, even less than 2, could be taken.
		return UtilEnergy.extractEnergy(pStack, 2, true) > 0;
	}

	protected void consumeCharge(ItemStack pStack) {
		UtilEnergy.extractEnergy(pStack, 2, false);
	}

	protected void setFullCharge(ItemStack pStack) {
		UtilEnergy.setFull(pStack);
	}

	@Override
	public boolean m_5812_(ItemStack pStack) {
		// True only when the stack is filled to capacity.
		return UtilEnergy.getEnergyStored(pStack) == UtilEnergy.getMaxEnergyStored(pStack);
	}

	//// INVENTORY

	@Override
	public void m_6787_(@Nonnull CreativeModeTab pCategory, @Nonnull NonNullList<ItemStack> pItems) {
		if (this.m_220152_(pCategory)) {
			ItemStack is = new ItemStack(this);
			// The copy is taken before setFullCharge, so only the second entry is filled.
			pItems.add(is.m_41777_());
			setFullCharge(is);
			pItems.add(is);
		}
	}

	@Override
	@Nonnull
	public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level pLevel, Player pPlayer, @Nonnull InteractionHand pUsedHand) {
		return super.m_7203_(pLevel, pPlayer, pUsedHand);
	}

	@Override
	public void m_6883_(@Nonnull ItemStack pStack, @Nonnull Level pLevel, @Nonnull Entity pEntity, int pSlotId, boolean pIsSelected) {
		// Runs only for players, only for the selected slot, and only while charged. At 2 energy
		// per tick, 98000 lasts 49000 ticks.
		if (pEntity instanceof Player player && (hasCharge(pStack) && pIsSelected)) {
			consumeCharge(pStack);
			onTickWhenActive(player, pStack, pLevel, pEntity, pSlotId, pIsSelected);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		// If the slot is the same, only a change of item type replays the animation. Energy
		// changes on this item therefore do not trigger it.
		if (slotChanged) {
			return super.shouldCauseReequipAnimation(oldStack, newStack, true);
		} else {
			return oldStack.m_41720_() != newStack.m_41720_();
		}
	}

	public void onTickWhenActive(Player player, @Nonnull ItemStack stack, @Nonnull Level level, @Nonnull Entity entity, int slot, boolean isSelected) {
		int range = 6;
		// A 12-block cube centered on the player.
		AABB bounds = new AABB(player.m_20185_() - range, player.m_20186_() - range, player.m_20189_() - range, player.m_20185_() + range, player.m_20186_() + range, player.m_20189_() + range);
		List<LivingEntity> tofind = level.m_45976_(LivingEntity.class, bounds);
		int maxliving = 4;
		if (maxliving <= 0) {
			maxliving = Integer.MAX_VALUE;
		}
		for (LivingEntity living : tofind) {
			double x = player.m_20185_() - living.m_20185_();
			// The y offset is measured to a point 0.75 of m_20192_ above the player's m_20186_.
			double y = player.m_20186_() + player.m_20192_() * 0.75f - living.m_20186_();
			double z = player.m_20189_() - living.m_20189_();
			double d2 = x * x + y * y + z * z;
			// Inside 1.25 blocks there is no pull, only m_6123_ with the player. Monsters within
			// d2 <= 1.4 also trigger two sounds at the player. The pitch 0.4/(r*0.4+0.8) falls
			// between about 0.33 and 0.5.
			if (d2 < COLLISION_DISTANCE_SQ) {
				living.m_6123_(player);
				if (d2 <= 1.4F) {
					if (living instanceof Monster monster) {
						level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundRegistry.BUZZ.get(), SoundSource.NEUTRAL, 0.4f / (level.m_213780_().m_188501_() * 0.4F + 0.8F), 0.4f / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
						level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundRegistry.FEAR.get(), SoundSource.NEUTRAL, 0.5f, 0.4f / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
					}
				}
			} else {
				// Pull weakens with squared distance. At d2 = 4 the factor is 0.035, so an x
				// offset of 2 adds 0.07 toward the player.
				double adjustedSpeed = SPEED_4 / d2;
				Vec3 mov = living.m_20184_();
				double deltaX = mov.f_82479_ + x * adjustedSpeed;
				double deltaZ = mov.f_82481_ + z * adjustedSpeed;
				double deltaY;
				// An entity lower than the target point gets a fixed upward speed of 0.12.
				// Otherwise y is pulled by SPEED per unit offset.
				if (y > 0) {
					deltaY = 0.12D;
				} else {
					deltaY = mov.f_82480_ + y * SPEED;
				}

				// The computed motion is only written while m_6047_ is true. Horizontal motion is
				// halved and vertical motion is multiplied by 1.3. Otherwise distant entities keep
				// their own motion.
				if (player.m_6047_()) {
					living.m_20334_(deltaX / 2d, deltaY * 1.3f, deltaZ / 2d);

					UtilSound.playSound(level, living.m_20183_(), SoundRegistry.PLACESSSHHHH.get(), 1.0F);

					float particleX = living.m_20183_().m_123341_() + 0.5F;
					float particleY = living.m_20183_().m_123342_() + 1.25F;
					float particleZ = living.m_20183_().m_123343_() + 0.5F;

					// Particles appear with a 30% chance per entity per tick, each jittered by up
					// to ±0.5 on every axis.
					if (level.f_46441_.m_188501_() < 0.3F) {
						level.m_7106_(ParticleRegistry.WRINKLYNODE.get(), (double) particleX + Math.random() - 0.5D, (double) particleY + Math.random() - 0.5D, (double) particleZ + Math.random() - 0.5D, 0.0D, 0.0D, 0.0D);
						level.m_7106_(ParticleRegistry.RISINGSOUL.get(), (double) particleX + Math.random() - 0.5D, (double) particleY + Math.random() - 0.5D, (double) particleZ + Math.random() - 0.5D, 0.0D, 0.0D, 0.0D);
					}
				}
			}
			// The counter is tested before it is decremented. Starting from 4, it reaches 0 on the
			// fifth entity, so at most five entities are handled per tick.
			if (maxliving-- <= 0) {
				break;
			}
		}
	}

	@Override
	public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
		WitherTooltips.Tooltip.addInformation(stack, world, tooltip, flag, true);
	}

	@Override
	public int getMaxStackSize(ItemStack stack) {
		// Energy lives on each stack, so the shield never stacks.
		return 1;
	}

	@Override
	public boolean m_8120_(ItemStack stack) {
		return false;
	}

	@Override
	public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
		return false;
	}

	@Override
	public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
		// Only WITHERSTEEL_INGOT counts as repair material.
		return repair.m_41720_() == ItemRegistry.WITHERSTEEL_INGOT.get();
	}

	@Override
	public void setDamage(ItemStack stack, int maxDamage) {
		super.setDamage(stack, maxDamage);
	}

	@Override
	public int getMaxDamage(ItemStack stack) {
		// Durability capacity equals energy capacity.
		return UtilEnergy.getMaxEnergyStored(stack);
	}

	@Override
	// Consumes Energy when blocking with Shield
	public void damageShield(ItemStack shieldStack, Player player, DamageSource source, float damage, LivingAttackEvent event) {
		// One damage point costs 10 energy, capped at what is stored. For example, 3.5 damage asks
		// for 35, but a shield holding 20 loses only 20.
		int energyToUse = Math.round(damage * 10.0F);
		int currentEnergy = UtilEnergy.getEnergyStored(shieldStack);
		int energyRemoved = Math.min(energyToUse, currentEnergy);
		UtilEnergy.extractEnergy(shieldStack, energyRemoved, false);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
		// Only the default shield actions are allowed, so the shield can block but do nothing
		// else.
		return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
	}

	@SuppressWarnings("deprecation")
	@Nonnull
	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BLOCK;
	}

}
