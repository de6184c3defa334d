package geni.witherutils.registry;

import geni.witherutils.WitherUtils;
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
		INSTANCE = NetworkRegistry.newSimpleChannel(WitherUtils.loc("main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
		INSTANCE.registerMessage(0, PacketRotateBlock.class, PacketRotateBlock::encode, PacketRotateBlock::decode, PacketRotateBlock::handle);
	}

	public static void sendToServer(Object msg) {
		INSTANCE.sendToServer(msg);
	}
}
