// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityToken: holds only what this mod calls; its subclass's type argument names the capability.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

public abstract class CapabilityToken<T> {
	protected CapabilityToken() {}

	String getType() { return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName(); }
}
