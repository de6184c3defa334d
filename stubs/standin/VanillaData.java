// Stand-in for the game's own data: the vanilla items recipe JSON names (under minecraft: ids), the smelting serializer, a tiny vanilla smelting set, and the loading of data/*/recipes/*.json from the classpath through the registered serializers.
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

public final class VanillaData {
	private static final Pattern RECIPE_PATH = Pattern.compile("data/([a-z0-9_.-]+)/recipes/([a-z0-9_./-]+)\\.json");
	/** Plain vanilla items that recipe JSON names and no stand-in field holds. */
	private static final List<String> PLAIN_ITEMS = List.of("coal", "raw_iron", "iron_ingot", "sand", "glass");
	/** The vanilla smelting recipes the stand-in knows. */
	private static final Map<String, String> VANILLA_RECIPES = Map.of(
			"data/minecraft/recipes/iron_ingot_from_smelting_raw_iron.json", "{\"type\":\"minecraft:smelting\",\"ingredient\":{\"item\":\"minecraft:raw_iron\"},\"result\":\"minecraft:iron_ingot\",\"experience\":0.7,\"cookingtime\":200}",
			"data/minecraft/recipes/glass.json", "{\"type\":\"minecraft:smelting\",\"ingredient\":{\"item\":\"minecraft:sand\"},\"result\":\"minecraft:glass\",\"experience\":0.1,\"cookingtime\":200}");

	private VanillaData() {}

	/** Registers the vanilla items and the smelting serializer, before the mod's registry events. */
	static void registerVanilla() {
		item("air", Items.f_41852_);
		item("iron_sword", Items.f_42383_);
		item("bow", Items.f_42411_);
		for (String name : PLAIN_ITEMS) item(name, new Item(new Item.Properties()));
		ForgeRegistries.RECIPE_SERIALIZERS.register(new ResourceLocation("minecraft", "smelting"), RecipeSerializer.f_44091_);
	}

	private static void item(String name, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item); }

	/** Reads every recipe JSON (the vanilla set, then data/<namespace>/recipes/**.json on the classpath) through the serializer its "type" names; a file that fails is logged and skipped. */
	static List<String> loadRecipes(RecipeManager manager) {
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

	private static void readRoot(URL root, Map<String, String> files) throws IOException {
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
