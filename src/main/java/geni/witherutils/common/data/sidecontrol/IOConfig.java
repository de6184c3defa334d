package geni.witherutils.common.data.sidecontrol;

import java.util.EnumMap;

import geni.witherutils.api.io.IOMode;

import net.minecraft.core.Direction;

/**
 * What each side of a machine does with its neighbour; every side starts at BOTH.
 */
public class IOConfig {

	private final EnumMap<Direction, IOMode> modes = new EnumMap<>(Direction.class);

	public IOMode getMode(Direction side) {
		return side == null ? IOMode.BOTH : modes.getOrDefault(side, IOMode.BOTH);
	}

	public void setMode(Direction side, IOMode mode) {
		modes.put(side, mode);
	}
}
