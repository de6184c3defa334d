/*
 * Moves energy through a universal conduit on each server tick and exposes per-side fluid and item
 * buffers. The entity keeps one energy store shared by all sides. For each side it also keeps a
 * lazily built fluid tank, a one-slot item handler and a countdown that marks recent incoming
 * energy. tick runs syncEnergy and the countdown, then pushes energy out of faces in random order,
 * skipping faces whose countdown is still running, and finally pulls energy in through extraction
 * faces. updateIncomingEnergyFace restarts a face's countdown, and all of this state is saved to
 * and loaded from NBT under matching keys.
 */
package geni.witherutils.common.block.conduit.universal;

import com.google.common.collect.Maps;

import geni.witherutils.capabilities.CustomEnergyStorage;
import geni.witherutils.common.base.BaseFluidTank;
import geni.witherutils.common.block.conduit.ConduitBlock;
import geni.witherutils.common.block.conduit.ConduitBlockEntity;
import geni.witherutils.common.block.conduit.EnumConnectType;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.registry.EntityRegistry;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class ConduitUniversalBlockEntity extends ConduitBlockEntity {

    /**
     * These four values are read from the common config once, when the class initializes.
     * FLUID_BUFFERSIZE is multiplied by 1000 for each tank, so a value of 4 gives a capacity of
     * 4000.
     */
    public static int ENERGY_BUFFERSIZE = ConfigHandler.COMMON.ENERGYBUFFERSIZE.get();
    public static int ENERGY_TRANSFER_RATE = ConfigHandler.COMMON.ENERGYTRANSFERRATE.get();
    public static int FLUID_BUFFERSIZE = ConfigHandler.COMMON.FLUIDBUFFERSIZE.get();
    public static int FLUID_TRANSFER_RATE = ConfigHandler.COMMON.FLUIDTRANSFERRATE.get();

    CustomEnergyStorage energy;
    BaseFluidTank tank;
    ItemStackHandler inv;

    private LazyOptional<IEnergyStorage> energyCap;
    private LazyOptional<IFluidHandler> fluidCap;
    private LazyOptional<IItemHandler> itemCap;

    private Map<Direction, Integer> mapIncomingEnergy = Maps.newHashMap(); // per-side countdown of recently received energy
    /**
     * Each side owns its own tank and item handler, while the energy capability is a single object
     * for all sides.
     */
    private Map<Direction, LazyOptional<BaseFluidTank>> mapIncomingFluid = Maps.newHashMap();
    private Map<Direction, LazyOptional<ItemStackHandler>> mapIncomingItems = Maps.newHashMap();

    public ConduitUniversalBlockEntity(BlockPos pos, BlockState state) {
        super(EntityRegistry.CONDUIT.get(), pos, state);

        for (Direction facing : Direction.values()) {
            mapIncomingEnergy.put(facing, 0);
            // A tank is built only the first time its optional is resolved, for example by
            // getCapability or by NBT loading; its predicate returns true for every input.
            mapIncomingFluid.put(facing, LazyOptional.of(() -> new BaseFluidTank(this, FLUID_BUFFERSIZE * 1000, (p) -> true)));
            mapIncomingItems.put(facing, LazyOptional.of(ConduitUniversalBlockEntity::createHandler));
        }
        
        // Both constructor arguments are ENERGY_BUFFERSIZE.
        energy = new CustomEnergyStorage(ENERGY_BUFFERSIZE, ENERGY_BUFFERSIZE);
        energyCap = LazyOptional.of(() -> energy);

    }

    /**
     * The block's ticker wires only this entry point; clientTick runs the same tick but is not
     * wired by the block.
     */
    public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, ConduitUniversalBlockEntity event) {
        event.tick();
    }

    public static <E extends BlockEntity> void clientTick(Level level, BlockPos pos, BlockState state, ConduitUniversalBlockEntity event) {
        event.tick();
    }
    
    /**
     * Each report of incoming energy blocks outflow from that face for the next 14 ticks. The
     * counter is set to 15, tick lowers it to 14 before the flow check, and only on the 15th tick
     * does the check see 0.
     */
    private static final int TIMER_SIDE_INPUT = 15;

    public void tick() {
        // The countdown runs before tickCableFlow, so each face is judged by its value after this
        // tick's decrement. Extraction runs last, so energy pulled in during this tick waits until
        // the next tick to flow out.
        syncEnergy();
        tickDownIncomingPowerFaces();
        tickCableFlow();

        for (Direction side : Direction.values()) {
            // The connection mode comes from the block state property that
            // FACING_TO_CONNECTION_MODE maps the side to, so extraction follows what the block
            // state holds.
            EnumConnectType connection = m_58900_().m_61143_(ConduitBlock.FACING_TO_CONNECTION_MODE.get(side));
            if (connection.isExtraction()) {
                tryExtract(side);
            }
        }
    }

    @Override
    public void m_7651_() {
        // The energy capability and every per-side fluid and item capability are invalidated here.
        this.energyCap.invalidate();
        // Invalidating the per-side optionals as well lets holders of these fluid and item
        // capabilities see them as absent once the entity is removed.
        mapIncomingFluid.values().forEach(LazyOptional::invalidate);
        mapIncomingItems.values().forEach(LazyOptional::invalidate);
        super.m_7651_();
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // When f_58859_ is set, every request goes straight to super. A null side never gets
        // energy, fluid or item handlers from this class. A non-null side gets the single shared
        // energy store but its own tank and item handler, e.g. fluid inserted from NORTH lands in
        // a different tank than fluid from SOUTH.
        if (f_58859_)
            return super.getCapability(cap, side);

        if (side != null && cap == CapabilityEnergy.ENERGY)
            return this.energyCap.cast();
        if (side != null && cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY)
            return this.mapIncomingFluid.get(side).cast();
        if (side != null && cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return this.mapIncomingItems.get(side).cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void m_142466_(CompoundTag tag) {

        for (Direction f : Direction.values()) {
            // The keys are "<direction>_incenergy", "_fluid" and "_items" and must match the ones
            // written in m_183515_.
            mapIncomingEnergy.put(f, tag.m_128451_(f.m_7912_() + "_incenergy"));
            // ifPresent resolves each lazy optional, so loading builds each side's tank and
            // handler before filling it.
            mapIncomingFluid.get(f).ifPresent(t -> t.readFromNBT(tag.m_128469_(f.m_7912_() + "_fluid")));
            mapIncomingItems.get(f).ifPresent(h -> h.deserializeNBT(tag.m_128469_(f.m_7912_() + "_items")));
        }
        energy.deserializeNBT(tag.m_128469_("energy"));
        super.m_142466_(tag);
    }

    @Override
    public void m_183515_(CompoundTag tag) {

        // Fluid and item entries are written only while their optional is present, so after
        // invalidation those keys are left out of the tag.
        for (Direction f : Direction.values()) {
            tag.m_128405_(f.m_7912_() + "_incenergy", mapIncomingEnergy.get(f));
            mapIncomingFluid.get(f).ifPresent(t -> tag.m_128365_(f.m_7912_() + "_fluid", t.writeToNBT(new CompoundTag())));
            mapIncomingItems.get(f).ifPresent(h -> tag.m_128365_(f.m_7912_() + "_items", h.serializeNBT()));
        }
        tag.m_128365_("energy", energy.serializeNBT());
        super.m_183515_(tag);
    }

    /**
     * These field accessors have no backing state: writes are ignored and reads return 0.
     */
    @Override
    public void setField(int field, int value) {        
    }
    
    @Override
    public int getField(int field) {
        return 0;
    }

    /**
     * Pulls at most ENERGY_TRANSFER_RATE from the neighbour on extractSide into this store. The
     * neighbour is first simulated, then this store actually receives the simulated amount, and
     * the neighbour is drained by exactly what was accepted. Example: with a rate of 1000, a
     * neighbour able to give 600 and room for 250 here, 250 moves and the neighbour keeps 350. A
     * missing block entity or energy capability leaves both stores unchanged.
     */
    private void tryExtract(Direction extractSide) {
        if (extractSide == null)
            return;
        BlockPos posTarget = this.f_58858_.m_142300_(extractSide);
        BlockEntity tile = this.f_58857_.m_7702_(posTarget);
        if (tile != null) {
            IEnergyStorage itemHandlerFrom = tile.getCapability(CapabilityEnergy.ENERGY, extractSide.m_122424_()).orElse(null);
            if (itemHandlerFrom != null) {
                int extractSim = itemHandlerFrom.extractEnergy(ENERGY_TRANSFER_RATE, true);
                if (extractSim > 0 && energy.receiveEnergy(extractSim, true) > 0) {
                    itemHandlerFrom.extractEnergy(energy.receiveEnergy(extractSim, false), false);
                }
            }
        }
    }

    private void tickCableFlow() {
        // randomise order
        List<Integer> rawList = IntStream.rangeClosed(0, 5).boxed().collect(Collectors.toList());
        Collections.shuffle(rawList);

        for (Integer i : rawList) {
            Direction outgoingSide = Direction.values()[i];
            // For each face, test if extracting or incoming. if not, then do flow out.
            EnumConnectType connection = m_58900_().m_61143_(ConduitBlock.FACING_TO_CONNECTION_MODE.get(outgoingSide));
            // Skipping extraction faces and faces with a running countdown keeps energy from being
            // pushed back out the way it came in.
            if (connection.isExtraction() || isEnergyIncomingFromFace(outgoingSide)) {
               continue;
            }
            
            moveEnergy(outgoingSide, ENERGY_TRANSFER_RATE);
        }
    }

    public void tickDownIncomingPowerFaces() {
        for (Direction f : Direction.values()) {
            if (mapIncomingEnergy.get(f) > 0) {
                mapIncomingEnergy.put(f, mapIncomingEnergy.get(f) - 1);
            }
        }
    }
    
    private boolean isEnergyIncomingFromFace(Direction face) {
        return mapIncomingEnergy.get(face) > 0;
    }
    
    public void updateIncomingEnergyFace(Direction inputFrom) {
        mapIncomingEnergy.put(inputFrom, TIMER_SIDE_INPUT);
    }

    /**
     * One slot per side.
     */
    private static ItemStackHandler createHandler() {
        return new ItemStackHandler(1);
    }

}
