package geni.witherutils.common.network;

/**
 * The base of the mod's packets. Each packet has a static encode(msg, buf), a static decode(buf)
 * and a handle(context) that PacketRegistry registers with the channel.
 */
public abstract class PacketBase {
}
