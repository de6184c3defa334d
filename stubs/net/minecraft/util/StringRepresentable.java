// Stand-in for Minecraft's net.minecraft.util.StringRepresentable: holds only what this mod calls; the SRG and plain names each default to the other, so an enum overrides either.
package net.minecraft.util;

public interface StringRepresentable {
	default String m_7912_() { return getSerializedName(); }
	default String getSerializedName() { return m_7912_(); }
}
