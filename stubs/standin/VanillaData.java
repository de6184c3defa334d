// Stand-in for the game's own data: the vanilla items recipe JSON names (under minecraft: ids), the chicken and its spawn egg, the crafting and smelting serializers, a tiny vanilla smelting set, the loading of data/*/recipes/*.json from the classpath through the registered serializers, and of the global loot modifiers.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers a handful of vanilla entries by hand, then builds recipes and loot modifiers from JSON
 * text. Recipe files are gathered into one path-to-text map from the built-in set and every
 * classpath data root. Each is parsed through the serializer its type field names, and the parsed
 * ones replace the manager's recipes. Registration has to run before these loaders, since each
 * looks up its serializer in the registries.
 */
public final class VanillaData {
	private static final Pattern RECIPE_PATH = Pattern.compile("data/([a-z0-9_.-]+)/recipes/([a-z0-9_./-]+)\\.json");
	/** Plain vanilla items that recipe JSON names and no stand-in field holds. */
	private static final List<String> PLAIN_ITEMS = List.of("coal", "raw_iron", "glass");
	/** The vanilla smelting recipes the stand-in knows. */
	private static final Map<String, String> VANILLA_RECIPES = Map.of(
			"data/minecraft/recipes/iron_ingot_from_smelting_raw_iron.json", "{\"type\":\"minecraft:smelting\",\"ingredient\":{\"item\":\"minecraft:raw_iron\"},\"result\":\"minecraft:iron_ingot\",\"experience\":0.7,\"cookingtime\":200}",
			"data/minecraft/recipes/glass.json", "{\"type\":\"minecraft:smelting\",\"ingredient\":{\"item\":\"minecraft:sand\"},\"result\":\"minecraft:glass\",\"experience\":0.1,\"cookingtime\":200}");

	private VanillaData() {}

	/** Registers the vanilla items and the crafting and smelting serializers, before the mod's registry events. */
	static void registerVanilla() {
		item("air", Items.f_41852_);
		item("iron_sword", Items.f_42383_);
		item("bow", Items.f_42411_);
		item("iron_ingot", Items.f_42416_);
		item("ender_pearl", Items.f_42584_);
		item("lapis_block", new net.minecraft.world.item.BlockItem(net.minecraft.world.level.block.Blocks.f_50060_, new Item.Properties()));
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", "sand"), net.minecraft.world.level.block.Blocks.f_49992_);
		item("sand", new net.minecraft.world.item.BlockItem(net.minecraft.world.level.block.Blocks.f_49992_, new Item.Properties()));
		for (String name : PLAIN_ITEMS) item(name, new Item(new Item.Properties()));
		// The game numbers every vanilla item before the mods' ones, so raw id 902 is a vanilla item: here the golden carrot.
		((net.minecraftforge.registries.ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation("minecraft", "golden_carrot"), new Item(new Item.Properties()), 902);
		net.minecraft.world.entity.EntityType<net.minecraft.world.entity.animal.Chicken> chicken = net.minecraft.world.entity.EntityType.Builder.m_20704_(net.minecraft.world.entity.animal.Chicken::new, net.minecraft.world.entity.MobCategory.CREATURE).m_20699_(0.4F, 0.7F).m_20712_("chicken");
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", "chicken"), chicken);
		net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(chicken, net.minecraft.world.entity.Mob.m_21552_().m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_, 4.0D).m_22265_());
		item("chicken_spawn_egg", new net.minecraft.world.item.SpawnEggItem(chicken, 10592673, 16711680, new Item.Properties()));
		ForgeRegistries.RECIPE_SERIALIZERS.register(new ResourceLocation("minecraft", "smelting"), RecipeSerializer.f_44091_);
		ForgeRegistries.RECIPE_SERIALIZERS.register(new ResourceLocation("minecraft", "crafting_shaped"), RecipeSerializer.f_44076_);
		ForgeRegistries.RECIPE_SERIALIZERS.register(new ResourceLocation("minecraft", "crafting_shapeless"), RecipeSerializer.f_44077_);
	}

	private static void item(String name, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item); }

	/** Reads every recipe JSON (the vanilla set, then data/<namespace>/recipes/**.json on the classpath) through the serializer its "type" names; a file that fails is logged and skipped. */
	static List<String> loadRecipes(RecipeManager manager) {
		// Built-in entries go in first; a classpath file with the same path replaces the text but
		// keeps its place in the order.
		Map<String, String> files = new LinkedHashMap<>(VANILLA_RECIPES);
		try {
			Enumeration<URL> roots = VanillaData.class.getClassLoader().getResources("data");
			while (roots.hasMoreElements()) readRoot(roots.nextElement(), files);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot list the recipe data", e);
		}
		List<Recipe<?>> recipes = new ArrayList<>();
		List<String> errors = new ArrayList<>();
		files.forEach((path, text) -> {
			Matcher m = RECIPE_PATH.matcher(path);
			if (!m.matches()) return;
			ResourceLocation id = new ResourceLocation(m.group(1), m.group(2));
			try {
				JsonObject json = JsonParser.parseReader(new StringReader(text)).getAsJsonObject();
				RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
				if (serializer == null) throw new IllegalArgumentException("Unknown recipe type " + json.get("type"));
				Recipe<?> recipe = serializer.m_6729_(id, json);
				if (recipe == null) throw new IllegalArgumentException("The serializer gave no recipe");
				recipes.add(recipe);
			} catch (RuntimeException e) {
				errors.add(id + ": " + e.getMessage());
				System.err.println("Skipping recipe " + id + ": " + e);
			}
		});
		manager.replaceRecipes(recipes);
		return errors;
	}

	/** Reads data/forge/loot_modifiers/global_loot_modifiers.json and each modifier it lists (data/<namespace>/loot_modifiers/<path>.json) through the serializer its "type" names. */
	static List<net.minecraftforge.common.loot.LootModifier> loadLootModifiers() {
		List<net.minecraftforge.common.loot.LootModifier> modifiers = new ArrayList<>();
		try {
			Enumeration<URL> lists = VanillaData.class.getClassLoader().getResources("data/forge/loot_modifiers/global_loot_modifiers.json");
			while (lists.hasMoreElements()) {
				for (com.google.gson.JsonElement entry : read(lists.nextElement()).getAsJsonArray("entries")) {
					ResourceLocation id = new ResourceLocation(entry.getAsString());
					// Only the first classpath match is read, and an id listed in several lists is
					// read and added once per list.
					URL file = VanillaData.class.getClassLoader().getResource("data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json");
					if (file == null) throw new IllegalStateException("Missing loot modifier " + id);
					JsonObject json = read(file);
					if (json.has("conditions") && json.getAsJsonArray("conditions").size() > 0) throw new IllegalStateException("The stand-in reads no loot conditions: " + id);
					net.minecraftforge.common.loot.GlobalLootModifierSerializer<?> serializer = ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
					if (serializer == null) throw new IllegalStateException("Unknown loot modifier type " + json.get("type"));
					modifiers.add(serializer.read(id, json, new net.minecraft.world.level.storage.loot.predicates.LootItemCondition[0]));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read the loot modifiers", e);
		}
		return modifiers;
	}

	private static JsonObject read(URL url) throws IOException {
		try (InputStream in = url.openStream()) {
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	private static void readRoot(URL root, Map<String, String> files) throws IOException {
		// Roots other than jar and file URLs add nothing.
		if (root.getProtocol().equals("jar")) {
			JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
			for (JarEntry entry : java.util.Collections.list(jar.entries()))
				if (RECIPE_PATH.matcher(entry.getName()).matches())
					try (InputStream in = jar.getInputStream(entry)) { files.put(entry.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8)); }
		} else if (root.getProtocol().equals("file")) {
			Path dir;
			try {
				dir = Path.of(root.toURI());
			} catch (java.net.URISyntaxException e) {
				throw new IOException(e);
			}
			// Paths are taken relative to the parent of the data folder so they start with data/,
			// as RECIPE_PATH expects.
			Path base = dir.getParent();
			try (Stream<Path> paths = Files.walk(dir)) {
				for (Path p : paths.filter(Files::isRegularFile).sorted().toList()) {
					String rel = base.relativize(p).toString().replace('\\', '/');
					if (RECIPE_PATH.matcher(rel).matches())
						files.put(rel, Files.readString(p));
				}
			}
		}
	}
}
