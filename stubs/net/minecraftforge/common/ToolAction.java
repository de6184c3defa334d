// Stand-in for Forge's net.minecraftforge.common.ToolAction: holds only what this mod calls.
package net.minecraftforge.common;

public record ToolAction(String name) {
	public static ToolAction get(String name) { return new ToolAction(name); }
}
