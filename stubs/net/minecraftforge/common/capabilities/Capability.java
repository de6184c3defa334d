// Stand-in for Forge's net.minecraftforge.common.capabilities.Capability: a named capability key.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nullable;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
	private final String name;

	public Capability(String name) { this.name = name; }

	public String getName() { return name; }

	/** The holder cast to the asked capability when it is this one, else empty. */
	public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst) {
		return this == toCheck ? inst.cast() : LazyOptional.empty();
	}

	@Override public String toString() { return "Capability[" + name + "]"; }
}
