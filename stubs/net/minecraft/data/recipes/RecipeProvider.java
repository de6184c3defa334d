// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeProvider: writes each recipe the subclass builds to data/<namespace>/recipes/<path>.json.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import com.google.gson.GsonBuilder;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;

/**
 * Unlike the game's provider, this one writes a repeated recipe id over the earlier file instead
 * of throwing, saves no advancement JSON, and never skips an unchanged file through the cache.
 */
public class RecipeProvider implements DataProvider {
	private final DataGenerator generator;

	public RecipeProvider(DataGenerator generator) { this.generator = generator; }

	@Override
	public void m_6865_(HashCache cache) throws IOException {
		try {
			m_176531_(recipe -> {
				Path file = generator.m_123916_().resolve("data/" + recipe.m_6445_().m_135827_() + "/recipes/" + recipe.m_6445_().m_135815_() + ".json");
				try {
					Files.createDirectories(file.getParent());
					Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(recipe.m_125966_()));
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			});
		} catch (UncheckedIOException e) {
			throw e.getCause();
		}
	}

	protected void m_176531_(Consumer<FinishedRecipe> consumer) {}
}
