/*
 * Block form of FluidRegistry.XPJUICE, with m_7420_ returning true for every state.
 */
package geni.witherutils.common.block.fluid;

import geni.witherutils.registry.FluidRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

public class XpJuiceBlock extends LiquidBlock {
		
	public XpJuiceBlock() {
		// m_60953_ receives a function that returns 15 for any state. MaterialColor.f_76363_ is
		// the same one WitherPortiumBlock uses.
		super(FluidRegistry.XPJUICE, Properties.m_60939_(Material.f_76305_).m_155949_(MaterialColor.f_76363_).m_60978_(100.0F).m_60953_(s -> 15 ));
	}		
	
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}			
}
