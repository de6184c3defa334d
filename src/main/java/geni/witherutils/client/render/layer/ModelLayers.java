/*
 * Names the mod's model layers and hands each one's layer builder to Forge during the
 * layer-registration event. The locations are the keys that bind a layer to its builder.
 */
package geni.witherutils.client.render.layer;

import geni.witherutils.client.model.port.IOPortModel;
import geni.witherutils.client.model.tile.GenBladeModel;
import geni.witherutils.common.block.conduit.ConduitModel;
import geni.witherutils.WitherUtils;
import geni.witherutils.common.entity.WitherDemonModel;
import geni.witherutils.common.entity.cursed.spider.CursedSpiderModel;
import geni.witherutils.common.entity.droney.DroneyModel;
import geni.witherutils.common.entity.withermonk.WitherMonkModel;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;

/**
 * The model layers of the mod's entity models, each with the layer definition it is baked from.
 */
@OnlyIn(Dist.CLIENT)
public class ModelLayers {

	/**
	 * Every location uses the layer name "main" and differs only in the path passed to create, so
	 * each path must be unique.
	 */
	public static final ModelLayerLocation CONDUIT = create("conduit");
	public static final ModelLayerLocation CURSEDSPIDER = create("cursedspider");
	public static final ModelLayerLocation DRONEY = create("droney");
	public static final ModelLayerLocation DRYZOMBIE = create("dryzombie");
	public static final ModelLayerLocation GENBLADE = create("genblade");
	public static final ModelLayerLocation WITHERMONK = create("withermonk");

	private static ModelLayerLocation create(String name) {
		return new ModelLayerLocation(WitherUtils.loc(name), "main");
	}

	/**
	 * Pairs each location with its builder as a method reference, so no layer is built in this
	 * method itself.
	 */
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(CONDUIT, ConduitModel::createBodyLayer);
		event.registerLayerDefinition(CURSEDSPIDER, CursedSpiderModel::createBodyLayer);
		event.registerLayerDefinition(DRONEY, DroneyModel::createBodyLayer);
		// DRYZOMBIE is bound to WitherDemonModel's layer rather than to a model of its own name.
		event.registerLayerDefinition(DRYZOMBIE, WitherDemonModel::createBodyLayer);
		event.registerLayerDefinition(GENBLADE, GenBladeModel::createBodyLayer);
		// The port plug's location is kept on IOPortModel rather than here, yet it is registered
		// in this same event.
		event.registerLayerDefinition(IOPortModel.PLUG_LAYER, IOPortModel::createLayerDefinition);
		event.registerLayerDefinition(WITHERMONK, WitherMonkModel::createBodyLayer);
	}
}
