package geni.witherutils.client.model.base;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;

/**
 * One named part of a WUJavaModel: its cubes and its pose, used both to build the layer and to
 * find the baked part again by name.
 */
public class ModelPartData {

	private final String name;
	private final CubeListBuilder cubes;
	private final PartPose pose;

	public ModelPartData(String name, CubeListBuilder cubes, PartPose pose) {
		this.name = name;
		this.cubes = cubes;
		this.pose = pose;
	}

	public String getName() {
		return name;
	}

	public CubeListBuilder getCubes() {
		return cubes;
	}

	public PartPose getPose() {
		return pose;
	}
}
