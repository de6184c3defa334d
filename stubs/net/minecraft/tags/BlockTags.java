// Stand-in for Minecraft's net.minecraft.tags.BlockTags: holds only what this mod calls; the host fills the tags from data/minecraft/tags/blocks/<path>.json.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static final TagKey<Block> f_13076_ = new TagKey<>(new ResourceLocation("fire"));
	public static final TagKey<Block> f_144274_ = new TagKey<>(new ResourceLocation("dirt"));
	public static final TagKey<Block> f_13104_ = new TagKey<>(new ResourceLocation("saplings"));
	public static final TagKey<Block> f_13106_ = new TagKey<>(new ResourceLocation("logs"));
	public static final TagKey<Block> f_13035_ = new TagKey<>(new ResourceLocation("leaves"));
	public static final TagKey<Block> f_144282_ = new TagKey<>(new ResourceLocation("mineable/pickaxe"));

	/** The host's step after the registries are filled: each tag takes the blocks its JSON lists. */
	public static void load() {
		for (TagKey<Block> tag : List.of(f_13076_, f_144274_, f_13104_, f_13106_, f_13035_, f_144282_)) {
			String path = "/data/minecraft/tags/blocks/" + tag.location().m_135815_() + ".json";
			try (InputStream in = BlockTags.class.getResourceAsStream(path)) {
				if (in == null) continue;
				// Only plain block ids count: "#" tag entries find no block and are skipped, and
				// object entries throw, while Minecraft accepts both.
				for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
					Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(value.getAsString()));
					if (block != null) tag.members().add(block);
				}
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + path, e);
			}
		}
	}
}
