// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab (1.18 form): holds only what this mod calls.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
	private final String langId;

	public CreativeModeTab(String label) { this.langId = label; }

	public abstract ItemStack m_6976_();

	@Override public String toString() { return "CreativeModeTab[" + langId + "]"; }
}
