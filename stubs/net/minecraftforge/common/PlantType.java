// Stand-in for Forge's net.minecraftforge.common.PlantType: holds only what this mod calls.
package net.minecraftforge.common;

public record PlantType(String name) {
	public static final PlantType NETHER = new PlantType("nether");
}
