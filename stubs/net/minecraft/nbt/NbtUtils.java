// Stand-in for Minecraft's net.minecraft.nbt.NbtUtils: holds only what this mod calls.
package net.minecraft.nbt;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Writes block positions and block states into compound tags and reads them back, looking each
 * block up by its id in Forge's block registry.
 */
public class NbtUtils {
	public static CompoundTag m_129224_(BlockPos pos) {
		CompoundTag tag = new CompoundTag();
		tag.m_128405_("X", pos.m_123341_());
		tag.m_128405_("Y", pos.m_123342_());
		tag.m_128405_("Z", pos.m_123343_());
		return tag;
	}

	public static BlockPos m_129239_(CompoundTag tag) { return new BlockPos(tag.m_128451_("X"), tag.m_128451_("Y"), tag.m_128451_("Z")); }

	/** A block state as its block id ("Name") and property values by name ("Properties"). */
	public static CompoundTag m_129202_(BlockState state) {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Name", String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_())));
		CompoundTag properties = new CompoundTag();
		state.m_61148_().forEach((property, value) -> properties.m_128359_(property.getName(), name(value)));
		if (!state.m_61148_().isEmpty()) tag.m_128365_("Properties", properties);
		return tag;
	}

	/** The state written by m_129202_; an unknown block reads as air, an unknown value keeps the default. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static BlockState m_129241_(CompoundTag tag) {
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.m_128461_("Name")));
		if (block == null) return Blocks.f_50016_.m_49966_();
		BlockState state = block.m_49966_();
		CompoundTag properties = tag.m_128469_("Properties");
		for (Property property : state.m_61148_().keySet())
			for (Object value : property.m_6908_())
				if (name(value).equals(properties.m_128461_(property.getName()))) state = state.m_61124_(property, (Comparable) value);
		return state;
	}

	private static String name(Object value) {
		return value instanceof StringRepresentable named ? named.m_7912_() : String.valueOf(value).toLowerCase(java.util.Locale.ROOT);
	}
}
