/*
 * Declares four in-game key mappings under one shared category, with default keys H, J, L and O.
 * It registers them through Forge's RegisterKeyMappingsEvent on the mod event bus, on the client
 * only. WitherKeyStrokeHandler polls these same static instances every client tick.
 */
package geni.witherutils.registry;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "witherutils", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyMappingRegistry {
	
	/**
	 * IN_GAME conflict context limits clashes to other in-game bindings, so the key does not fire
	 * while a screen is open.
	 */
	public static final KeyMapping VISION = 
			new KeyMapping("Night-Vision On/Off",
				KeyConflictContext.IN_GAME,
				InputConstants.Type.KEYSYM,
				InputConstants.KEY_H,
				"WitherUtils Hotkeys");
	
	public static final KeyMapping SPEED = 
			new KeyMapping("Movement Speed Slow/Fast",
				KeyConflictContext.IN_GAME,
				InputConstants.Type.KEYSYM,
				InputConstants.KEY_J,
				"WitherUtils Hotkeys");
	
	public static final KeyMapping JUMPDBL = 
			new KeyMapping("Double Jump On/Off",
				KeyConflictContext.IN_GAME,
				InputConstants.Type.KEYSYM,
				InputConstants.KEY_L,
				"WitherUtils Hotkeys");
	
    public static final KeyMapping BELT = 
    		new KeyMapping("Toggle between Extra Bars",
    			KeyConflictContext.IN_GAME, 
    			InputConstants.Type.KEYSYM, 
    			InputConstants.KEY_O, 
    			"WitherUtils Hotkeys");

    /**
     * Registration makes the four keys appear in the controls menu so players can rebind them.
     */
    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(VISION);
        event.register(SPEED);
        event.register(JUMPDBL);
        event.register(BELT);
    }	
}
