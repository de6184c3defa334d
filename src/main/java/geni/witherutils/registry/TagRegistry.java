package geni.witherutils.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;

/**
 * The tags the mod reads; their members come from the tag JSON in the data folder.
 */
public class TagRegistry {

	/** Fluids that count as liquid experience (data/forge/tags/fluids/experience.json). */
	public static final TagKey<Fluid> EXPERIENCE = FluidTags.create(new ResourceLocation("forge", "experience"));
}
