package geni.witherutils.common.data.sidecontrol;

/**
 * The side settings of a machine's inventories and tanks. Its masters are handed it so that the
 * per-side views can follow it; the machine itself always reaches every slot.
 */
public class IOConfig {
}
