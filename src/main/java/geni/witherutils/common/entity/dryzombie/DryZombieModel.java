/*
 * Gives DryZombie the WitherDemonModel geometry on the client, passing the baked ModelPart
 * straight through without adding parts.
 */
package geni.witherutils.common.entity.dryzombie;

import geni.witherutils.common.entity.WitherDemonModel;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DryZombieModel extends WitherDemonModel<DryZombie> {
	public DryZombieModel(ModelPart layer) {
		super(layer);
	}
}
