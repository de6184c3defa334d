// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityToken: holds only what this mod calls (names the capability's type through a subclass).
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
	String getType() {
		java.lang.reflect.Type type = ((java.lang.reflect.ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		return type.getTypeName();
	}
}
