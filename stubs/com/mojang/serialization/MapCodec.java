// Stand-in for Mojang's com.mojang.serialization.MapCodec: holds only what this mod calls; inert like the codecs.
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return new MapCodec<>(); }
	public Codec<A> codec() { return Codec.token(); }
	public MapCodec<A> stable() { return this; }
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(); }
}
