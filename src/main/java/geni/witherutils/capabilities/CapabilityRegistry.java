package geni.witherutils.capabilities;

import geni.witherutils.capabilities.soulbank.ISoulBank;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

/**
 * The mod's own capabilities.
 */
public class CapabilityRegistry {

	public static final Capability<ISoulBank> SOULBANK = CapabilityManager.get(new CapabilityToken<>(){});
}
