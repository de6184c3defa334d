// Stand-in for Forge's net.minecraftforge.common.util.LazyOptional: a value made on first use, or empty.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	private final Supplier<T> supplier;
	private T value;

	private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

	public static <T> LazyOptional<T> of(Supplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

	private T get() {
		if (value == null && supplier != null) value = supplier.get();
		return value;
	}

	public boolean isPresent() { return get() != null; }

	public void ifPresent(Consumer<? super T> consumer) {
		T v = get();
		if (v != null) consumer.accept(v);
	}

	public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
		T v = get();
		if (v == null) return empty();
		U mapped = mapper.apply(v);
		return mapped == null ? empty() : new LazyOptional<>(() -> mapped);
	}

	public T orElse(T other) {
		T v = get();
		return v != null ? v : other;
	}

	public Optional<T> resolve() { return Optional.ofNullable(get()); }

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
