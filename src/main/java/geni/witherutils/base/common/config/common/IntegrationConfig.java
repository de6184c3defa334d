/*
 * Builds the integration spec: one boolean, "enableindustrialforegoing", default true, inside the
 * "integration" section.
 */
package geni.witherutils.base.common.config.common;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common config of the integrations with other mods, table "integration".
 */
public class IntegrationConfig {

	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	public static final ForgeConfigSpec.BooleanValue ENABLEINDUSTRIALFOREGOING = BUILDER.push("integration")
			.comment("Registers the Farmer's fertilizer with Industrial Foregoing when it is present.")
			.define("enableindustrialforegoing", true);

	/**
	 * pop closes the section opened by push before build; WitherUtils registers this spec under
	 * its own file name.
	 */
	public static final ForgeConfigSpec spec = BUILDER.pop().build();
}
