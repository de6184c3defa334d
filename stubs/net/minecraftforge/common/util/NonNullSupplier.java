// Stand-in for Forge's net.minecraftforge.common.util.NonNullSupplier: holds only what this mod calls.
package net.minecraftforge.common.util;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface NonNullSupplier<T> {
	@Nonnull T get();
}
