/*
 * Block form of FluidRegistry.WITHERSTEEL with no behaviour beyond light and m_7420_.
 * getLightEmission reads the luminosity from that fluid's attributes on every call, whatever the
 * state or position, and m_7420_ returns true for every state.
 */
package geni.witherutils.common.block.fluid;

import geni.witherutils.registry.FluidRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

public class WitherSteelBlock extends LiquidBlock {
	
	public WitherSteelBlock() {
		super(FluidRegistry.WITHERSTEEL, Properties.m_60939_(Material.f_76305_).m_155949_(MaterialColor.f_76419_).m_60978_(100.0F));
	}
		
	@Override
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        return FluidRegistry.WITHERSTEEL.get().getAttributes().getLuminosity();
    }
		
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}
	
}
