// Stand-in for Minecraft's net.minecraft.tags.TagKey: holds only what this mod calls (a tag is a named set the host fills).
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
	private final ResourceLocation location;
	private final Set<T> members = new HashSet<>();

	public TagKey(ResourceLocation location) { this.location = location; }

	public Set<T> members() { return members; }
	public ResourceLocation location() { return location; }

	public ResourceLocation f_203868_() { return location; }

	@Override public String toString() { return "TagKey[" + location + "]"; }
}
