// Stand-in for the game that loads this mod (Minecraft with Forge): boots the @Mod class, fires the registry, config and setup events, and offers a server level to play in.
package standin;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import com.buuz135.industrial.IndustrialForegoing;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;

public final class GameHost {
	private static final String MOD_PACKAGE = "geni/witherutils";
	private static GameHost instance;

	public final IEventBus modBus = new EventBus();
	public final MinecraftServer server = new MinecraftServer();
	public Object mod;
	/** What the mod's JEI plugins registered, JEI having run them once the client had its world. */
	public final List<JeiHost> jei = new java.util.ArrayList<>();
	/** The recipe files that failed to load, each as "id: reason". */
	public List<String> recipeErrors = List.of();
	/** The global loot modifiers the data files list, in order. */
	public List<net.minecraftforge.common.loot.LootModifier> lootModifiers = List.of();

	/** The loot of a roll after every global loot modifier, as Forge applies them. */
	public List<net.minecraft.world.item.ItemStack> modifyLoot(List<net.minecraft.world.item.ItemStack> loot, net.minecraft.world.level.storage.loot.LootContext context) {
		for (net.minecraftforge.common.loot.LootModifier modifier : lootModifiers) loot = modifier.apply(loot, context);
		return loot;
	}
	/** The model layers and entity renderers the mod registered on the client side. */
	public final net.minecraftforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions layerDefinitions = new net.minecraftforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions();
	public final net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers entityRenderers = new net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers();

	private GameHost() {}

	/** Boots the mod once per run, as an integrated client (both sides), with the other mods given as loaded. */
	public static synchronized GameHost boot(String... loadedMods) {
		if (instance == null) {
			instance = new GameHost();
			instance.start(Set.of(loadedMods));
		}
		return instance;
	}

	private void start(Set<String> loadedMods) {
		ModList.set(new ModList(loadedMods));
		net.minecraftforge.server.ServerLifecycleHooks.setCurrentServer(server);
		FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
		List<Class<?>> classes = modClasses();
		for (Class<?> cls : classes) {
			Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null && List.of(sub.value()).contains(Dist.CLIENT))
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(cls);
		}
		for (Class<?> cls : classes) {
			if (cls.isAnnotationPresent(Mod.class)) {
				try {
					mod = cls.getConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot construct " + cls, e);
				}
			}
		}
		VanillaData.registerVanilla();
		for (IForgeRegistry<?> registry : registries())
			modBus.post(new RegisterEvent(registry));
		net.minecraft.tags.FluidTags.load();
		net.minecraft.tags.BlockTags.load();
		modBus.post(new net.minecraftforge.event.entity.EntityAttributeCreationEvent());
		loadConfig(Path.of("config"));
		recipeErrors = VanillaData.loadRecipes(level(Level.f_46428_).m_7465_());
		lootModifiers = VanillaData.loadLootModifiers();
		modBus.post(new FMLCommonSetupEvent());
		Minecraft.m_91087_().f_91073_ = new ClientLevel(Level.f_46428_);
		Minecraft.m_91087_().f_91074_ = new LocalPlayer(Minecraft.m_91087_().f_91073_);
		modBus.post(new FMLClientSetupEvent());
		modBus.post(layerDefinitions);
		Minecraft.m_91087_().m_167973_().setLayers(layerDefinitions.layers);
		modBus.post(entityRenderers);
		modBus.post(keyMappings);
		modBus.post(guiOverlays);
		if (ModList.get().isLoaded(IndustrialForegoing.MODID)) IndustrialForegoing.registerItems();
		modBus.post(new InterModEnqueueEvent());
		if (ModList.get().isLoaded(IndustrialForegoing.MODID)) IndustrialForegoing.processIMC();
		modBus.post(new RegisterShadersEvent(new ResourceProvider() {}));
		for (Class<?> cls : classes) {
			if (cls.isAnnotationPresent(mezz.jei.api.JeiPlugin.class)) {
				try {
					jei.add(JeiHost.run((mezz.jei.api.IModPlugin) cls.getConstructor().newInstance()));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot construct " + cls, e);
				}
			}
		}
	}

	/** The registries in the order the game fires them: blocks, items, then the rest. */
	public static List<IForgeRegistry<?>> registries() {
		return Stream.of(ForgeRegistries.class.getFields()).<IForgeRegistry<?>>map(f -> {
			try {
				return (IForgeRegistry<?>) f.get(null);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}).distinct().sorted((a, b) -> Integer.compare(rank(a), rank(b))).toList();
	}

	private static int rank(IForgeRegistry<?> registry) {
		return registry == ForgeRegistries.BLOCKS ? 0 : registry == ForgeRegistries.ITEMS ? 1 : 2;
	}

	/** Loads each registered config from its own file in the folder; where the file or a value is missing or out of range, the default stands. Gives the paths of the values corrected. */
	public static List<String> loadConfig(Path dir) {
		return ModLoadingContext.get().getConfigs().stream().flatMap(c -> c.getSpec().setConfig(readConfig(dir == null ? null : dir.resolve(c.getFileName()))).stream()).toList();
	}

	/** The values of a config file (a plain TOML subset: [tables] and key = value) by path; none when there is no file. */
	private static Map<String, Object> readConfig(Path file) {
		Map<String, Object> values = new HashMap<>();
		if (file != null && Files.exists(file)) {
			try {
				String table = "";
				for (String raw : Files.readAllLines(file)) {
					String line = raw.replaceAll("#.*", "").trim();
					if (line.startsWith("[")) table = line.substring(1, line.length() - 1).trim() + ".";
					else if (line.contains("=")) {
						String[] kv = line.split("=", 2);
						values.put(table + kv[0].trim(), parse(kv[1].trim()));
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + file, e);
			}
		}
		return values;
	}

	private static Object parse(String value) {
		if (value.equals("true") || value.equals("false")) return Boolean.parseBoolean(value);
		if (value.startsWith("\"")) return value.substring(1, value.length() - 1);
		if (value.contains(".") || value.contains("e") || value.contains("E")) return Double.parseDouble(value);
		long number = Long.parseLong(value);
		return number == (int) number ? (Object) (int) number : (Object) number;
	}

	private static List<Class<?>> modClasses() {
		try {
			Path root = Path.of(GameHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			try (Stream<Path> files = Files.walk(root.resolve(MOD_PACKAGE))) {
				return files.filter(p -> p.toString().endsWith(".class")).<Class<?>>map(p -> {
					String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
					try {
						return Class.forName(name.substring(0, name.length() - 6), false, GameHost.class.getClassLoader());
					} catch (ClassNotFoundException e) {
						throw new IllegalStateException(e);
					}
				}).sorted((a, b) -> a.getName().compareTo(b.getName())).toList();
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Cannot scan the mod's classes", e);
		}
	}

	public ServerLevel level(ResourceKey<Level> dimension) { return server.m_129880_(dimension); }

	public ServerPlayer addPlayer(ServerLevel level, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(level);
		player.m_6034_(x, y, z);
		level.m_7967_(player);
		return player;
	}

	/** Game ticks of the level, each followed by the integrated client's tick. */
	public static void tick(ServerLevel level, int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.m_8793_(() -> true);
			Minecraft.m_91087_().f_91073_.m_104804_();
		}
	}

	/** The game's data run: boots the mod, fires GatherDataEvent on the mod bus with a generator writing under out, and runs the providers the mod handed it. */
	public static void runData(Path out) throws IOException {
		net.minecraft.data.DataGenerator generator = new net.minecraft.data.DataGenerator(out);
		boot().modBus.post(new net.minecraftforge.forge.event.lifecycle.GatherDataEvent(generator));
		generator.m_123917_();
	}

	/** The README's start: boot the mod, print what it registered, heat a wither brick block in the Nether, run an electro furnace and print what they did. With the argument data, the README's data run into src/generated/resources instead. */
	public static void main(String[] args) {
		if (args.length > 0 && args[0].equals("data")) {
			try {
				runData(Path.of("src", "generated", "resources"));
			} catch (IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
			System.out.println("Wrote the generated data under src/generated/resources");
			return;
		}
		GameHost host = boot();
		for (IForgeRegistry<?> registry : registries()) {
			List<String> ids = registry.getValues().stream().map(v -> String.valueOf(keyOf(registry, v))).filter(id -> id.startsWith("witherutils:")).toList();
			System.out.println(((ForgeRegistry<?>) registry).getRegistryName() + ": " + ids.size() + " " + ids.stream().limit(4).toList());
		}
		host.jei.forEach(jei -> System.out.println("jei: " + jei.categories.size() + " categories " + jei.categories.keySet()));
		ServerLevel nether = host.level(Level.f_46429_);
		BlockPos pos = new BlockPos(0, 64, 0);
		Block bricks = ForgeRegistries.BLOCKS.getValue(new net.minecraft.resources.ResourceLocation("witherutils", "witherbricks"));
		nether.m_46597_(pos, bricks.m_49966_());
		System.out.println("Placed " + nether.m_8055_(pos) + " in the Nether at " + pos);
		int ticks = 0;
		while (nether.m_8055_(pos).m_60713_(bricks) && ticks < 200_000) {
			tick(nether, 1);
			ticks++;
		}
		System.out.println("After " + ticks + " ticks it is " + nether.m_8055_(pos));

		ServerLevel overworld = host.level(Level.f_46428_);
		Block furnace = ForgeRegistries.BLOCKS.getValue(new net.minecraft.resources.ResourceLocation("witherutils", "electrofurnace"));
		overworld.m_46597_(pos, furnace.m_49966_());
		net.minecraft.world.level.block.entity.BlockEntity machine = overworld.m_7702_(pos);
		for (int i = 0; i < 20; i++)
			machine.getCapability(net.minecraftforge.energy.CapabilityEnergy.ENERGY, null).ifPresent(energy -> energy.receiveEnergy(5000, false));
		net.minecraftforge.items.IItemHandler items = machine.getCapability(net.minecraftforge.items.CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElseThrow(IllegalStateException::new);
		items.insertItem(0, new net.minecraft.world.item.ItemStack(ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("witherutils", "withersand")), 2), false);
		System.out.println("Placed " + overworld.m_8055_(pos) + " with 100000 FE offered and " + items.getStackInSlot(0));
		tick(overworld, 400);
		System.out.println("After 400 ticks its input holds " + items.getStackInSlot(0) + " and its output " + items.getStackInSlot(1));
	}

	@SuppressWarnings("unchecked")
	private static <V> Object keyOf(IForgeRegistry<V> registry, Object value) { return registry.getKey((V) value); }
	/** The client's key mappings and HUD overlays, as the mod registered them. */
	public final RegisterKeyMappingsEvent keyMappings = new RegisterKeyMappingsEvent();
	public final RegisterGuiOverlaysEvent guiOverlays = new RegisterGuiOverlaysEvent();

}
