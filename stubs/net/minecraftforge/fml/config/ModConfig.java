// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig: holds only what this mod calls.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
	public enum Type { COMMON, CLIENT, SERVER }

	public ForgeConfigSpec getSpec() { return spec; }
	public String getFileName() { return fileName; }
}
