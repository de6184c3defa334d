/*
 * Tank block whose fluid travels with its item. Breaking it builds a fresh tank item, copies tank
 * 0 of the block entity into the item's fluid handler and drops that item. Placing it reads tank 0
 * of the item and fills the new block entity with it. Because the loot list is empty, this
 * hand-built drop is the block's only item. Clicking with a wrench toggles the tank's auto-output
 * flag, and the ticker routes to WitherTankBlockEntity's client or server tick.
 */
package geni.witherutils.common.block.tank;

import geni.witherutils.capabilities.FluidHandlerCapabilityStack;
import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.item.WrenchItem;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.ItemRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class WitherTankBlock extends WitherBlock {

    public WitherTankBlock(BlockBehaviour.Properties properties) {
        // m_60955_ is applied to the properties before the base constructor sees them; setHasFluid
        // and setHasGui then set flags on the base class.
        super(properties.m_60955_());
        setHasFluid();
        setHasGui();

    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        // Narrower column: 2 to 14 on X and Z, and the full 0 to 16 on Y.
        return Block.m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 14.0);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockEntity te = world.m_7702_(pos);
        ItemStack heldStack = player.m_21120_(hand);
        // If the held item matches this block's m_5456_(), m_6047_ is false and the top or bottom
        // face is clicked, the method returns PASS, so the held item handles the click instead of
        // the tank.
        if (!player.m_6047_() && player.m_21120_(hand).m_41720_() == this.m_5456_() && (hit.m_82434_() == Direction.UP || hit.m_82434_() == Direction.DOWN))
            return InteractionResult.PASS;
        // The wrench test accepts either a WrenchItem instance or the registered wrench. te is
        // tested as a WitherBlockEntity but cast to WitherTankBlockEntity, so this block's entity
        // must be that type, as created by m_142194_.
        if ((heldStack.m_41720_() instanceof WrenchItem || heldStack.m_41720_() == ItemRegistry.WRENCH.get()) && te instanceof WitherBlockEntity) {
            WitherTankBlockEntity tank = (WitherTankBlockEntity) te;
            if (tank.getAutoOutput())
                tank.setAutoOutput(false);
            else
                tank.setAutoOutput(true);
            // Four particles at the top centre, 1.1 above the base, with horizontal speeds
            // pointing in the four diagonal directions.
            world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.1D, pos.m_123343_() + 0.5D, 0.1D, -0.05D, 0.1D);
            world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.1D, pos.m_123343_() + 0.5D, -0.1D, -0.05D, -0.1D);
            world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.1D, pos.m_123343_() + 0.5D, 0.1D, -0.05D, -0.1D);
            world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.1D, pos.m_123343_() + 0.5D, -0.1D, -0.05D, 0.1D);
            player.m_5496_(SoundEvents.f_12316_, 1.0F, 1.0F);
        }
        // The wrench branch does not return early, so the super call runs after it for every click
        // except the PASS case.
        return super.m_6227_(state, world, pos, player, hand, hit);
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction side) {
        return false;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidState) {
        return true;
    }

    /**
     * No loot is returned; the item is spawned in m_6240_ instead, so the fluid can be copied into
     * it.
     */
    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        return new ArrayList<>();
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.m_6402_(world, pos, state, placer, stack);
        // The item's fluid handler, looked up with a null side, fills the block entity's handler
        // with whatever is in the item's tank 0. Any exception during the transfer is swallowed,
        // which leaves the tank placed but unfilled.
        try {
            IFluidHandlerItem storage = stack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null).orElse(null);
            BlockEntity container = world.m_7702_(pos);
            if (storage != null && container != null) {
                IFluidHandler storageTile = container.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null);
                if (storageTile != null)
                    storageTile.fill(storage.getFluidInTank(0), IFluidHandler.FluidAction.EXECUTE);
            }
        } catch (Exception e) {

        }
        // Writes the same state that was passed in back to pos after the fill.
        world.m_46597_(pos, state);
    }

    @Override
    public void m_6240_(Level world, Player player, BlockPos pos, BlockState state, BlockEntity ent, ItemStack stackTool) {
        super.m_6240_(world, player, pos, state, ent, stackTool);
        // A new stack of this block is built whatever tool broke it, and it is filled below only
        // when ent is present.
        ItemStack tankStack = new ItemStack(this);
        if (ent != null) {
            IFluidHandler fluidInTile = ent.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null);
            IFluidHandler fluidInStack = tankStack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null).orElse(null);
            if (fluidInStack != null) {
                // Precondition: ent must expose the fluid capability, because fluidInTile is used
                // without a null check. The item handler is cast to FluidHandlerCapabilityStack so
                // that setFluid can copy tank 0 into it directly.
                FluidStack fs = fluidInTile.getFluidInTank(0);
                FluidHandlerCapabilityStack fl = (FluidHandlerCapabilityStack) fluidInStack;
                fl.setFluid(fs);
            }
        }

        // The drop is spawned only when f_46443_ is false, at the block's corner coordinates
        // rather than its centre.
        if (!world.f_46443_)
            world.m_7967_(new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), tankStack));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WitherTankBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
        // The casts to WitherTankBlockEntity rely on m_152132_ being given the registered tank
        // type, matching the entity created in m_142194_.
        return m_152132_(type, EntityRegistry.WITHERTANKBLOCKENTITY.get(),
                world.f_46443_ ? (level, pos, blockState, blockEntity) -> WitherTankBlockEntity.clientTick(level, pos, blockState, (WitherTankBlockEntity) blockEntity)
                        : (level, pos, blockState, blockEntity) -> WitherTankBlockEntity.serverTick(level, pos, blockState, (WitherTankBlockEntity) blockEntity));
    }

}
