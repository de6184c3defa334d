/*
 * Creates the mod's one network channel and binds four packet classes to it with their encode,
 * decode and handle methods; setup() must run before any send, as INSTANCE is null until then.
 */
package geni.witherutils.registry;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.network.PacketShowerParticle;
import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.common.network.PacketTileString;
import geni.witherutils.common.network.PacketRotateBlock;

import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel; setup runs in common setup.
 */
public class PacketRegistry {

	private static final String PROTOCOL_VERSION = "1";

	public static SimpleChannel INSTANCE;

	public static void setup() {
		// Both sides connect only when their version strings are equal, so changing
		// PROTOCOL_VERSION shuts out peers still on the old value.
		INSTANCE = NetworkRegistry.newSimpleChannel(WitherUtils.loc("main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
		// Ids follow call order, 0 to 3, and both sides must register the same classes in this
		// order.
		int id = 0;
		INSTANCE.registerMessage(id++, PacketTileData.class, PacketTileData::encode, PacketTileData::decode, PacketTileData::handle);
		INSTANCE.registerMessage(id++, PacketTileString.class, PacketTileString::encode, PacketTileString::decode, PacketTileString::handle);
		INSTANCE.registerMessage(id++, PacketRotateBlock.class, PacketRotateBlock::encode, PacketRotateBlock::decode, PacketRotateBlock::handle);
		INSTANCE.registerMessage(id++, PacketShowerParticle.class, PacketShowerParticle::encode, PacketShowerParticle::decode, PacketShowerParticle::handle);
	}

	public static void sendToServer(Object msg) {
		INSTANCE.sendToServer(msg);
	}
}
