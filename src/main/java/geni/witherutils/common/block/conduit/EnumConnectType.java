package geni.witherutils.common.block.conduit;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum EnumConnectType implements StringRepresentable {

    NONE, // Facing a hole/solid in this face/no connection
    CONNECTOR, // Facing a connector/extraction
    CABLE; // Facing a cable linking to another tile

    /**
     * Only NONE counts as hollow.
     */
    public boolean isHollow() {
        return this == NONE;
    }

    /**
     * Both CONNECTOR and CABLE count as connected, but only CONNECTOR counts as extraction.
     */
    public boolean isConnected() {
        return isExtraction() || this == CABLE;
    }

    public boolean isExtraction() {
        return this == CONNECTOR;
    }

    @Override
    public String m_7912_() {
        // Locale.ENGLISH keeps the lowercase name the same whatever the default locale of the
        // system is.
        return this.name().toLowerCase(Locale.ENGLISH);
    }
}
