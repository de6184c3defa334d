// Stand-in for Forge's net.minecraftforge.fml.ModLoadingContext: keeps the configs the mod registers, each with its file name, for the host to load.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private final List<ModConfig> configs = new ArrayList<>();

	public static ModLoadingContext get() { return INSTANCE; }

	/** Under the default file name, for the active mod (the stand-in's: witherutils): witherutils-common.toml. */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { registerConfig(type, spec, "witherutils-" + type.name().toLowerCase(java.util.Locale.ROOT) + ".toml"); }

	/** Forge refuses a second config under a file name it already holds. */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		if (configs.stream().anyMatch(c -> c.getFileName().equals(fileName))) throw new IllegalStateException("Config conflict detected: " + fileName);
		configs.add(new ModConfig(type, spec, fileName));
	}

	public List<ModConfig> getConfigs() { return configs; }
}
