/*
 * Recharges energy items in a player's inventory while the player has this effect. The constructor
 * registers the instance on the Forge event bus. On each living update of a player where
 * m_21023_(this) holds, the handler walks UtilPlayer.invStacks. It keeps a boolean "needcharge"
 * tag in each relevant stack's tag up to date. For each flagged stack, it asks that stack's
 * EnergyItem storage to run chargeSolarInventory with a filter that leaves out
 * WitherSteelArmorItem items. No state is kept on the effect itself; the flag lives on the stacks.
 */
package geni.witherutils.common.effect;

import geni.witherutils.common.item.base.EnergyItem;
import geni.witherutils.common.item.withersteel.armor.WitherSteelArmorItem;
import geni.witherutils.common.util.UtilEnergy;
import geni.witherutils.common.util.UtilPlayer;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SolarPowerEffect extends MobEffect {

    public SolarPowerEffect(MobEffectCategory category, int value) {
        super(category, value);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        // An empty list means no item is listed as curing this effect.
        return Collections.emptyList();
    }

    /**
     * Reads through m_41784_(), so reading alone goes through the same tag accessor that setCharge
     * writes with.
     */
    private boolean needCharge(ItemStack stack) {
        return stack.m_41784_().m_128471_("needcharge");
    }

    /**
     * The stored value is exactly the charging argument; this effect writes true only for stacks
     * that can receive energy and false only for stacks that already hold the key.
     */
    private void setCharge(ItemStack stack, boolean charging) {
        stack.m_41784_().m_128379_("needcharge", charging);
    }

    @SubscribeEvent
    public void onEntityUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.getEntityLiving() instanceof Player && event.getEntityLiving().m_21023_(this)) {
            Player player = (Player) event.getEntityLiving();

            // While the effect holds, the "needcharge" flag is rewritten each update, before it is read,
            // on every stack that can receive energy or already carries the flag, so it only reflects
            // the current UtilEnergy.canReceiveEnergy result.
            for (final ItemStack armorstacks : UtilPlayer.invStacks(player)) {

                // Stacks that can't receive energy and have no tag, or whose tag lacks the key,
                // reach the continue and are never given the key.
                if (UtilEnergy.canReceiveEnergy(armorstacks)) {
                    setCharge(armorstacks, true);
                } else if (armorstacks.m_41782_() && armorstacks.m_41783_().m_128441_("needcharge")) {
                    setCharge(armorstacks, false);
                } else {
                    continue;
                }

                // The flag was written just above, so this is true only for stacks that took the
                // first branch. Each such stack triggers its own chargeSolarInventory call, so
                // three qualifying stacks mean three calls per update.
                if (needCharge(armorstacks)) {
                    EnergyItem.ifPresent(armorstacks, storage -> {
                        // The predicate accepts every stack whose item is not a
                        // WitherSteelArmorItem.
                        if (storage instanceof EnergyItem) {
                            ((EnergyItem) storage).chargeSolarInventory(player, (stack -> !(stack.m_41720_() instanceof WitherSteelArmorItem)));
                        }
                    });
                }
            }

        }
    }

}
