/*
 * Holds GUI texture locations as constants made by WitherUtils.loc from paths under textures/gui;
 * nothing is loaded here, and a screen that draws one of them finds it only if a PNG exists at
 * that path.
 */
package geni.witherutils.registry;

import geni.witherutils.WitherUtils;

import net.minecraft.resources.ResourceLocation;

/**
 * The textures of the mod's screens.
 */
public class TextureRegistry {

	/**
	 * Texture locations name the file itself, folder and .png suffix included, unlike registry
	 * ids, so renaming a file under textures/gui means changing the path here too.
	 */
	public static final ResourceLocation STANDARDINVENTORY = WitherUtils.loc("textures/gui/standardinventory.png");
	public static final ResourceLocation CLICKER = WitherUtils.loc("textures/gui/clicker.png");
	public static final ResourceLocation MINER = WitherUtils.loc("textures/gui/miner.png");
	public static final ResourceLocation PLACER = WitherUtils.loc("textures/gui/placer.png");
	/**
	 * STANDARDINVENTORY_TALL is a separate file, and a screen draws whichever of the two constants
	 * it reads.
	 */
	public static final ResourceLocation STANDARDINVENTORY_TALL = WitherUtils.loc("textures/gui/standardinventory_tall.png");
	public static final ResourceLocation FILTER = WitherUtils.loc("textures/gui/filter.png");
	public static final ResourceLocation SUCKERBAG = WitherUtils.loc("textures/gui/suckerbag.png");
	public static final ResourceLocation BASIN = WitherUtils.loc("textures/gui/basin.png");
	public static final ResourceLocation ROUTER = WitherUtils.loc("textures/gui/router.png");
	public static final ResourceLocation ALLOYFURNACE = WitherUtils.loc("textures/gui/alloyfurnace.png");
	public static final ResourceLocation ELECTROFURNACE = WitherUtils.loc("textures/gui/electrofurnace.png");
	public static final ResourceLocation FARMER = WitherUtils.loc("textures/gui/farmer.png");
	public static final ResourceLocation SMARTTV = WitherUtils.loc("textures/gui/smarttv.png");
	public static final ResourceLocation BAREFFECT2 = WitherUtils.loc("textures/gui/bareffect2.png");
	public static final ResourceLocation PROGRESS_SMELT = WitherUtils.loc("textures/gui/progress_smelt.png");
}
