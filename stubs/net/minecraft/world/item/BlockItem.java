// Stand-in for Minecraft's net.minecraft.world.item.BlockItem: holds only what this mod calls (places its block as a player would, then fires Forge's EntityPlaceEvent; a cancelled one takes the block back).
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		f_41373_.put(block, this);
	}

	public Block m_40614_() { return block; }

	/** The item's tooltip, then its block's. */
	@Override
	public void m_7373_(ItemStack stack, @javax.annotation.Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		super.m_7373_(stack, level, tooltip, flag);
		block.m_5871_(stack, level, tooltip, flag);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) { return m_40576_(new BlockPlaceContext(context)); }

	public InteractionResult m_40576_(BlockPlaceContext context) {
		if (!context.m_7059_()) return InteractionResult.FAIL;
		BlockState state = block.getStateForPlacement(context);
		Level level = context.m_43725_();
		if (state == null || !state.m_60710_(level, context.m_8083_())) return InteractionResult.FAIL;
		BlockState old = level.m_8055_(context.m_8083_());
		// Unlike Minecraft's BlockItem, placing here plays no place sound and copies no
		// block-entity data from the stack into the new block.
		level.m_7731_(context.m_8083_(), state, 11);
		Player player = context.m_43723_();
		block.m_6402_(level, context.m_8083_(), state, player, context.m_43722_());
		if (!level.f_46443_ && net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.world.BlockEvent.EntityPlaceEvent(level, context.m_8083_(), state, player))) {
			level.m_7731_(context.m_8083_(), old, 3);
			return InteractionResult.FAIL;
		}
		if (player == null || !player.m_7500_()) context.m_43722_().m_41774_(1);
		return InteractionResult.m_19078_(level.f_46443_);
	}
}
