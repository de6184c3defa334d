// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext: holds only what this mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
	private final BlockPos relativePos;
	private final boolean replaceClicked;

	public BlockPlaceContext(UseOnContext context) {
		this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
	}

	public BlockPlaceContext(net.minecraft.world.level.Level level, @javax.annotation.Nullable Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.item.ItemStack stack, net.minecraft.world.phys.BlockHitResult hit) {
		super(level, player, hand, stack, hit);
		// The check here is given no place context, unlike Minecraft, where the clicked block may
		// decide by the item being placed, as a slab can be replaced by a matching slab.
		this.replaceClicked = m_43725_().m_8055_(hit.m_82425_()).m_60767_().m_76336_();
		this.relativePos = replaceClicked ? hit.m_82425_() : hit.m_82425_().m_121945_(hit.m_82434_());
	}

	@Override public BlockPos m_8083_() { return relativePos; }

	/** The direction the player looks along most (vanilla's first of Direction.orderedByNearest); DOWN without a player. */
	public Direction m_7820_() {
		Player player = m_43723_();
		if (player == null) return Direction.DOWN;
		float pitch = player.m_146909_() * ((float) Math.PI / 180F);
		float yaw = -player.m_146908_() * ((float) Math.PI / 180F);
		float sinPitch = (float) Math.sin(pitch), cosPitch = (float) Math.cos(pitch);
		float sinYaw = (float) Math.sin(yaw), cosYaw = (float) Math.cos(yaw);
		float x = Math.abs(sinYaw), y = Math.abs(sinPitch), z = Math.abs(cosYaw);
		Direction horizontalX = sinYaw > 0 ? Direction.EAST : Direction.WEST;
		Direction vertical = sinPitch < 0 ? Direction.UP : Direction.DOWN;
		Direction horizontalZ = cosYaw > 0 ? Direction.SOUTH : Direction.NORTH;
		if (x > z) return y > x * cosPitch ? vertical : horizontalX;
		return y > z * cosPitch ? vertical : horizontalZ;
	}

	public boolean m_7059_() { return replaceClicked || m_43725_().m_8055_(relativePos).m_60767_().m_76336_(); }
}
