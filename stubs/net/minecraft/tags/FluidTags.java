// Stand-in for Minecraft's net.minecraft.tags.FluidTags (with Forge's create): holds only what this mod calls; the host fills the mod's tags from data/<namespace>/tags/fluids/<path>.json.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidTags {
	public static final TagKey<Fluid> f_13131_ = new TagKey<>(new ResourceLocation("water"));
	public static final TagKey<Fluid> f_13132_ = new TagKey<>(new ResourceLocation("lava"));

	private static final List<ResourceLocation> CREATED_NAMES = new ArrayList<>();
	private static final List<TagKey<Fluid>> CREATED = new ArrayList<>();

	private static boolean loaded;

	/** A tag made after the host loaded the data is filled at once. */
	public static TagKey<Fluid> create(ResourceLocation name) {
		TagKey<Fluid> key = new TagKey<>(name);
		CREATED_NAMES.add(name);
		CREATED.add(key);
		if (loaded) fill(CREATED.size() - 1);
		return key;
	}

	/** The host's step after the registries are filled: each created tag takes the fluids its JSON lists. */
	public static void load() {
		loaded = true;
		for (int i = 0; i < CREATED.size(); i++) fill(i);
	}

	private static void fill(int i) {
		ResourceLocation name = CREATED_NAMES.get(i);
		String path = "/data/" + name.m_135827_() + "/tags/fluids/" + name.m_135815_() + ".json";
		try (InputStream in = FluidTags.class.getResourceAsStream(path)) {
			if (in == null) return;
			for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
				Fluid fluid = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(value.getAsString()));
				if (fluid != null) CREATED.get(i).members().add(fluid);
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + path, e);
		}
	}
}
