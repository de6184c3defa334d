// Stand-in for Mojang's com.mojang.serialization.Codec: holds only what this mod calls.
package com.mojang.serialization;

/** Mojang's DataFixerUpper codec; the stand-in keeps codecs as inert tokens (nothing is encoded or decoded). */
public interface Codec<A> {
	Codec<Long> LONG = token();

	static <A> Codec<A> token() { return new Codec<A>() {}; }

	default MapCodec<A> fieldOf(String name) { return new MapCodec<>(); }
}
