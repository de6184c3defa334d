/*
 * Item form of the tank. Each stack gets a WitherFluidStackHandler sized to
 * TankBlockEntity.CAPACITY, which TankBlock reads when the block is placed and fills in m_6240_.
 * The bar methods read the same data through copyFluidFromStack. Use on a block passes, while use
 * in air runs its own ray trace that includes fluid sources and forwards the hit to BlockItem's
 * m_6225_.
 */
package geni.witherutils.common.block.tank;

import geni.witherutils.capabilities.WitherFluidStackHandler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;

public class TankBlockItem extends BlockItem {

    public TankBlockItem(Block blockIn, Item.Properties builder) {
        super(blockIn, builder);
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
    	// True only when the stack has a tag and its handler reports more than zero fluid.
    	FluidStack fstack = copyFluidFromStack(stack);
    	return (fstack != null && fstack.getAmount()>0);
    }
    
    @Override
    public int m_142158_(ItemStack stack)
    {
    	try {
    		FluidStack fstack = copyFluidFromStack(stack);
        	float current = (float) (fstack.getAmount());
        	float max = (float) (TankBlockEntity.CAPACITY);
            // Scales the amount to the range 0 to 13: 8000 of 16000 gives round(6.5) = 7. For a
            // stack without a tag, copyFluidFromStack returns null, and the resulting exception is
            // caught and yields 1.
            return Math.round(13f * current / max);
    	}catch(Throwable  e) {
    		return 1;
    	}
    }
    
    
    public static FluidStack copyFluidFromStack(ItemStack stack) {
    	// Returns null for untagged stacks; otherwise it builds a throwaway handler over the stack
    	// just to read its fluid.
    	if(stack.m_41783_() != null) {
    		WitherFluidStackHandler  holder = new WitherFluidStackHandler(stack, TankBlockEntity.CAPACITY);
    		return holder.getFluid();
    	}
    	return null;
    }
    
    @Override
    public int m_142159_(ItemStack stack) {
        return 0xb168e4;
    }
    
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt)
    {
        // Gives every stack a fluid handler with the tank's capacity, which is the object
        // TankBlock.m_6240_ casts to WitherFluidStackHandler.
        return new WitherFluidStackHandler(stack, TankBlockEntity.CAPACITY);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context)
    {
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand Hand)
    {
        // SOURCE_ONLY lets fluid source blocks be targeted. A fluid hit is then moved to
        // blockhitresult.m_82425_().m_7494_() and sent to the superclass use-on handler, which
        // skips this class's PASS override.
        BlockHitResult blockhitresult = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
        if (blockhitresult.m_6662_() != HitResult.Type.BLOCK) {
            return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(Hand));
        }
        BlockHitResult blockhitresult1 = level.m_6425_(blockhitresult.m_82425_()).m_76178_() ? blockhitresult : blockhitresult.m_82430_(blockhitresult.m_82425_().m_7494_());
        InteractionResult interactionresult = super.m_6225_(new UseOnContext(player, Hand, blockhitresult1));
        return new InteractionResultHolder(interactionresult, player.m_21120_(Hand));
    }

}
