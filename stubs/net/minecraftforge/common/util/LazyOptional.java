// Stand-in for Forge's net.minecraftforge.common.util.LazyOptional: a lazily resolved, invalidatable optional.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Nullable;

public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

	@Nullable private final NonNullSupplier<T> supplier;
	@Nullable private T resolved;
	private boolean valid = true;

	private LazyOptional(@Nullable NonNullSupplier<T> supplier) { this.supplier = supplier; }

	public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

	@Nullable
	private T getValue() {
		if (!valid || supplier == null) return null;
		// A null from the supplier leaves this empty and asks the supplier again on the next call;
		// Forge throws IllegalStateException instead.
		if (resolved == null) resolved = supplier.get();
		return resolved;
	}

	public boolean isPresent() { return getValue() != null; }

	public void ifPresent(Consumer<? super T> consumer) {
		T value = getValue();
		if (value != null) consumer.accept(value);
	}

	public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
		T value = getValue();
		if (value == null) return empty();
		// The mapper runs now; Forge's map defers it until the result is resolved.
		U mapped = mapper.apply(value);
		return mapped == null ? empty() : LazyOptional.of(() -> mapped);
	}

	public T orElse(T other) {
		T value = getValue();
		return value != null ? value : other;
	}

	public <X extends Throwable> T orElseThrow(java.util.function.Supplier<? extends X> exceptionSupplier) throws X {
		T value = getValue();
		if (value == null) throw exceptionSupplier.get();
		return value;
	}

	public Optional<T> resolve() { return Optional.ofNullable(getValue()); }

	public void invalidate() { if (this != EMPTY) valid = false; }
}
