/*
 * Registers the Industrial Foregoing fertilizer item as a Bonemeal-based farm fertilizer under the
 * name "fertilizer", by two routes: a Forge RegisterEvent handler gated by the integration config,
 * and an inter-mod message whose function performs the same registration on whatever registry the
 * receiving mod passes in. Both routes look the item up with findItem and register only when the
 * resulting Bonemeal reports itself valid, logging the outcome either way.
 */
package geni.witherutils.base.common.integration.industrialforegoing;

import geni.witherutils.api.farm.IFertilizer;
import geni.witherutils.base.common.config.common.IntegrationConfig;
import geni.witherutils.core.common.fertilizer.Bonemeal;

import java.util.function.Function;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.jline.utils.Log;

@Mod.EventBusSubscriber(modid = "witherutils") 
public class IndustrialForegoing_Active {

    public static void sendComms() {
         // Passes a supplier, so each call the receiving mod makes creates a fresh
         // GetIndustrialForegoing; whether and when apply runs is up to that mod.
         InterModComms.sendTo("industrialforegoing", "getIndustrialForegoing", GetIndustrialForegoing::new);
    }
    
    public static class GetIndustrialForegoing implements Function<IForgeRegistry<IFertilizer>, Void> {

        @Override
            public Void apply(IForgeRegistry<IFertilizer> event) {                         

                Bonemeal fertilizer = new Bonemeal(IndustrialForegoing_Active.findItem("industrialforegoing", "fertilizer"));
        
                if (fertilizer.isValid()) {
                    event.register("fertilizer", fertilizer);
                    Log.info("Farmer: Industrial Foregoing integration loaded");
                } else {
                    Log.info("Farmer: Industrial Foregoing integration not loaded");
                }          
            // Function requires a return value and Void has no instances, so null is the only
            // possible result.
            return null;
        }
    }    
    
    @SubscribeEvent
    public static void registerFertilizer(@Nonnull RegisterEvent event) {

        // Checked before the item lookup, so a disabled integration logs once per delivered event
        // and registers nothing.
        if (!IntegrationConfig.ENABLEINDUSTRIALFOREGOING.get()) {
            Log.info("Farmer: Industrial Foregoing integration disabled by config");
            return;
        }

        Bonemeal fertilizer = new Bonemeal(findItem("industrialforegoing", "fertilizer"));
        
        if (fertilizer.isValid()) {
            event.getForgeRegistry().register("fertilizer", fertilizer);
            Log.info("Farmer: Industrial Foregoing integration loaded");
        } else {
            Log.info("Farmer: Industrial Foregoing integration not loaded");
        }
    }
    
    /**
     * For ("industrialforegoing", "fertilizer") this checks the key
     * industrialforegoing:fertilizer; an unregistered name yields null rather than whatever
     * getValue would return for it.
     */
    public static Item findItem(@Nonnull String mod, @Nonnull String itemName) {
        ResourceLocation name = new ResourceLocation(mod, itemName);
        if (ForgeRegistries.ITEMS.containsKey(name)) {            
            return ForgeRegistries.ITEMS.getValue(name);
        }
        return null;
    }
}
