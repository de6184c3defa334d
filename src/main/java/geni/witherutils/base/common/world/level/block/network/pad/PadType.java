/*
 * Lists the pad kinds, each with a numeric id and a serialized name, for use as block state
 * values. The static BY_ID table maps an id back to its constant. The static lookups turn ids,
 * item damage values or constants into a PadType or an int.
 */
package geni.witherutils.base.common.world.level.block.network.pad;

import javax.annotation.Nonnull;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public enum PadType implements StringRepresentable {

    NONE(0, "none"),
    ENERGY(1, "padenergy"),
    FLUID(2, "padfluid"),
    ITEM(3, "paditem");

    /**
     * Each id equals the constant's ordinal (0 to 3), so getType() indexes BY_ID and returns this
     * constant.
     */
    private int type;
    private final String name;
    public static final PadType[] BY_ID;

    private PadType(int type, String name) {
        this.name = name;
        this.type = type;
    }
    
    public PadType getType() {
        return BY_ID[this.type];
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }
    
    public boolean connectTo(@Nonnull PadType other) {
        return this == other;
    }
    
    @Nonnull
    public static PadType getTheType() {
        // Returns the last declared constant, which is ITEM with the current list.
        return PadType.values()[PadType.values().length - 1];
    }
    
    @Nonnull
    public static PadType getType(int type) {
        // Ids outside the range fall back to NONE, so -1 or 4 both give NONE.
        return PadType.values()[type >= 0 && type < PadType.values().length ? type : 0];
    }
    
    @Nonnull
    public static PadType getType(@Nonnull ItemStack stack) {
        // The stack's damage value picks the type, so damage 2 gives FLUID and damage 7 gives
        // NONE.
        return getType(stack.getDamageValue());
    }

    public static int getValue(@Nonnull PadType value) {
        return value.ordinal();
    }
    
    public static EnumProperty<PadType> getValue(@Nonnull EnumProperty<PadType> value) {
        return value;
    }
 
    public static int getValueFromType(@Nonnull PadType padType) {
        // BY_ID holds the same order as values(), so this returns the ordinal unchanged, for
        // example 3 for ITEM.
        return PadType.BY_ID[padType.ordinal()].ordinal();
    }
    
    static {
        // BY_ID is filled after all constants exist, and instance getType() reads it.
        BY_ID = PadType.values();
    }
}
