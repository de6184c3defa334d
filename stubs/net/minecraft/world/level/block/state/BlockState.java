// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState: holds only what this mod calls.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase {
	public BlockState(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) { super(owner, values); }

	@Override protected BlockState asState() { return this; }
}
