// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver: holds only what this mod calls.
package net.minecraft.world.level.levelgen.carver;

public class ConfiguredWorldCarver<WC extends CarverConfiguration> {
	public final WorldCarver<WC> f_64848_;
	public final WC f_64849_;

	public ConfiguredWorldCarver(WorldCarver<WC> worldCarver, WC config) {
		this.f_64848_ = worldCarver;
		this.f_64849_ = config;
	}
}
