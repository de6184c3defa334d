package geni.witherutils.common.block.conduit.base;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/**
 * Enumeration to handle types of connections that can be made with a cable.
 */
public enum EnumConnectType implements StringRepresentable {
	NONE,
	CABLE;

	public boolean isConnected() {
		return this == CABLE;
	}

	@Override
	public String m_7912_() {
		// Locale.ENGLISH keeps names "none" and "cable" the same under any default locale.
		return name().toLowerCase(Locale.ENGLISH);
	}

}
