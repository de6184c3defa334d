// Stand-in for Mojang's com.mojang.serialization.codecs.RecordCodecBuilder: holds only what this mod calls; inert: a record codec is only built, never run.
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;

public final class RecordCodecBuilder<O, F> {
	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return Codec.token(); }

	public static final class Instance<O> {
		public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) { return new P4<>(); }
		public <A> A stable(A value) { return value; }
	}

	public static final class P4<O, T1, T2, T3, T4> {
		public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function4<T1, T2, T3, T4, R> function) { return new RecordCodecBuilder<>(); }
	}
}
