package geni.witherutils.client.model.special;

import geni.witherutils.WitherUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;

/**
 * Extra block models the renderers draw on their own (lamps, emissive layers, moving parts),
 * each baked from models/special/&lt;name&gt;.json and looked up by that location.
 */
public enum SpecialModels {

	BAGSUCKER_EMM("bagsucker_emm"),
	BAGSUCKERRINGS_EMM("bagsuckerrings_emm"),
	CLICKER_BUMP("clicker_bump"),
	CLICKER_LIGHT("clicker_light"),
	FARMER_LIGHT("farmer_light"),
	FLOODGATE("floodgate"),
	FLOODGATE_FAUCET("floodgate_faucet"),
	FLOODGATE_LIGHT("floodgate_light"),
	LASER_EMM("laser_emm"),
	SPAWNER_LIGHT("spawner_light");

	private final ResourceLocation modelLocation;

	SpecialModels(String name) {
		this.modelLocation = WitherUtils.loc("special/" + name);
	}

	public ResourceLocation getModelLocation() {
		return modelLocation;
	}

	/**
	 * The baked model, as the client's model manager holds it.
	 */
	public BakedModel getModel() {
		return Minecraft.m_91087_().m_91289_().m_110907_().m_110881_().getModel(modelLocation);
	}
}
