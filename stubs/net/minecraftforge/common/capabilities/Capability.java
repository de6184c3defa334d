// Stand-in for Forge's net.minecraftforge.common.capabilities.Capability: a named capability key.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nullable;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
	private final String name;

	public Capability(String name) { this.name = name; }

	public String getName() { return name; }

	public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, @Nullable LazyOptional<T> inst) {
		return this == toCheck && inst != null ? inst.cast() : LazyOptional.empty();
	}

	@Override public String toString() { return name; }
}
