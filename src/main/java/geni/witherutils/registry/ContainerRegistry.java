package geni.witherutils.registry;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.block.actor.activator.ActivatorContainer;
import geni.witherutils.common.block.capacitor.CapacitorContainer;
import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceContainer;
import geni.witherutils.common.block.router.RouterContainer;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's menu types. Each client factory reads the machine's position from the extra data
 * the server wrote when it opened the menu, and builds the menu over the block entity there.
 */
public class ContainerRegistry {

	public static final DeferredRegister<MenuType<?>> CONTAINER_TYPES = DeferredRegister.create(ForgeRegistries.CONTAINERS, WitherUtils.MODID);

	public static final RegistryObject<MenuType<ActivatorContainer>> ACTORACTIVATOR = CONTAINER_TYPES.register("actoractivator", () -> IForgeMenuType.create((windowId, inv, data) -> new ActivatorContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	public static final RegistryObject<MenuType<CapacitorContainer>> CAPACITOR = CONTAINER_TYPES.register("capacitor", () -> IForgeMenuType.create((windowId, inv, data) -> new CapacitorContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	public static final RegistryObject<MenuType<RouterContainer>> ROUTER = CONTAINER_TYPES.register("router", () -> IForgeMenuType.create((windowId, inv, data) -> new RouterContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	public static final RegistryObject<MenuType<AlloyFurnaceContainer>> ALLOYFURNACE = CONTAINER_TYPES.register("alloyfurnace", () -> IForgeMenuType.create((windowId, inv, data) -> new AlloyFurnaceContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
}
