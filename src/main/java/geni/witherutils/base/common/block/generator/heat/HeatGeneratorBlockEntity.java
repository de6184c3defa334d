/*
 * Charges energy items, pushes stored energy upward and reports a generation rate that depends on
 * an installed soul bank and the block directly beneath. serverTick runs the parent tick and then,
 * if canAct allows, moves energy up and charges the item in the input slot, moving it to the
 * output slot once it takes no more. getGenerationRate both computes and caches the rate, and data
 * slots copy that rate, the soul bank flag and the efficiency value to clients, where
 * getEfficiencyRate returns the synced copy. The efficiency shown is a configured base plus noise
 * that drifts over game time.
 */
package geni.witherutils.base.common.block.generator.heat;

import geni.witherutils.api.soulbank.FixedScalable;
import geni.witherutils.api.soulbank.ISoulBankData;
import geni.witherutils.api.soulbank.QuadraticScalable;
import geni.witherutils.api.soulbank.SoulBankModifier;
import geni.witherutils.base.common.base.WitherMachineEnergyGenBlockEntity;
import geni.witherutils.base.common.config.common.generator.HeatGeneratorConfig;
import geni.witherutils.base.common.init.WUTEntities;
import geni.witherutils.base.common.init.WUTSounds;
import geni.witherutils.base.common.io.item.MachineInventoryLayout;
import geni.witherutils.base.common.io.item.SingleSlotAccess;
import geni.witherutils.core.common.sync.BooleanDataSlot;
import geni.witherutils.core.common.sync.FloatDataSlot;
import geni.witherutils.core.common.sync.IntegerDataSlot;
import geni.witherutils.core.common.sync.SyncMode;
import geni.witherutils.core.common.util.SoulBankUtil;
import geni.witherutils.core.common.util.SoundUtil;
import geni.witherutils.core.common.util.StackUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkHooks;

public class HeatGeneratorBlockEntity extends WitherMachineEnergyGenBlockEntity {

    /**
     * Slot handles bound by the layout builder and used by the container to place the input and
     * output slots.
     */
    public static final SingleSlotAccess INPUT = new SingleSlotAccess();
    public static final SingleSlotAccess OUTPUT = new SingleSlotAccess();
    
    /**
     * Capacity and per-tick transfer take their base values from the config and are scaled through
     * the soul bank modifiers named here.
     */
    public static final QuadraticScalable CAPACITY = new QuadraticScalable(SoulBankModifier.ENERGY_CAPACITY, () -> HeatGeneratorConfig.MAXENERGY.get()),
        TRANSFER = new QuadraticScalable(SoulBankModifier.ENERGY_TRANSFER, () -> HeatGeneratorConfig.SENDPERTICK.get());
    /**
     * Usage is fixed at zero because this machine only produces energy.
     */
    public static final FixedScalable USAGE = new FixedScalable(() -> 0f);

    /**
     * On the server this is rewritten on every getGenerationRate call; on the client it is set by
     * the world data slot.
     */
    private int generationRate;
    /**
     * Read from the config once, when the block entity is created, so a later config change only
     * affects new instances.
     */
    private double efficiencyRate = HeatGeneratorConfig.EFFECIENCYBASE.get();
    private float clientEfficiencyRate;

    //Client use only
    @OnlyIn(Dist.CLIENT)
    public boolean soulBankInstalled;

    public HeatGeneratorBlockEntity(BlockPos worldPosition, BlockState blockState) {
        super(CAPACITY, TRANSFER, USAGE, WUTEntities.HEAT_GENERATOR.get(), worldPosition, blockState);

        // World-mode slots keep the soul bank flag and the rate current for every nearby client,
        // while the efficiency value is synced only while the GUI is open.
        addDataSlot(new BooleanDataSlot(this::isSoulBankInstalled, value -> soulBankInstalled = value, SyncMode.WORLD));
        addDataSlot(new IntegerDataSlot(this::getGenerationRate, value -> generationRate = value, SyncMode.WORLD));
        addDataSlot(new FloatDataSlot(this::getEfficiencyRate, value -> clientEfficiencyRate = value, SyncMode.GUI));
    }

    @Override
    public void serverTick() {
        super.serverTick();
        if (!canAct()) {
            return;
        }
        if (energyStorage.getEnergyStored() > 0) {
            // Up to 1000 energy per tick is offered to whatever is above the block.
            moveEnergy(Direction.UP, 1000);
            // Charging pauses while the output slot holds an item, because a finished item is
            // moved into that slot and would overwrite it otherwise.
            if (getInventory().getStackInSlot(2).m_41619_()) {
                handleChargingItem(getInventory());
            }
        }
    }

    private void handleChargingItem(IItemHandler inventory) {
        ItemStack chargingStack = inventory.getStackInSlot(1);
        if (!chargingStack.m_41619_()) {
            // Energy is first extracted in simulation, capped at the configured per-tick amount,
            // and offered to the item; only the amount the item actually took is then removed for
            // real. Example: cap 100, 40 stored, item accepts 30, so 30 is extracted and 10 stays.
            int received = getInventory().getStackInSlot(1).getCapability(ForgeCapabilities.ENERGY, null).map(h -> h.receiveEnergy(energyStorage.extractEnergy(HeatGeneratorConfig.CHARGEITEMPERTICK.get(), true), false)).orElse(0);
            energyStorage.extractEnergy(received, false);
            // Item accepts no more energy: move it to the output slot
            if (received == 0) {
                // The copy goes to the output first, then the input is shrunk by one; with a stack
                // limit of 1 that empties the input slot.
                getInventory().setStackInSlot(2, getInventory().getStackInSlot(1).m_41777_());
                getInventory().setStackInSlot(1, StackUtil.shrink(getInventory().getStackInSlot(1), 1));
            }
        }
    }

    @Override
    public MachineInventoryLayout getInventoryLayout() {
        // Slots are built in order soul bank, input, output, which gives the indices 0, 1 and 2
        // used in serverTick and handleChargingItem. The input filter admits only items with an
        // energy capability that are not yet full.
        return MachineInventoryLayout.builder()
            .soulbank()
            .setStackLimit(1)
            .inputSlot((slot, itemStack) -> itemStack.getCapability(ForgeCapabilities.ENERGY).isPresent() &&
                (itemStack.getCapability(ForgeCapabilities.ENERGY).resolve().get().getEnergyStored() < itemStack.getCapability(ForgeCapabilities.ENERGY).resolve().get().getMaxEnergyStored()))
            .slotAccess(INPUT)
            .setStackLimit(1)
            .outputSlot()
            .slotAccess(OUTPUT)
            .build();
    }

    @Override
    public InteractionResult use(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The menu is opened on the server only; a block entity at the position that is not a
        // MenuProvider is treated as a broken state and throws.
        if (!pLevel.f_46443_) {
            BlockEntity tileEntity = pLevel.m_7702_(pPos);
            if (!(tileEntity instanceof MenuProvider)) {
                throw new IllegalStateException("Our named container provider is missing!");
            }
            NetworkHooks.openScreen(((ServerPlayer) pPlayer), (MenuProvider) tileEntity, tileEntity.m_58899_());
            SoundUtil.playSoundFromServer(((ServerPlayer) pPlayer), WUTSounds.BUCKET.get(), 0.4f, 1);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public AbstractContainerMenu m_7208_(int i, Inventory playerInventory, Player playerEntity) {
        return new HeatGeneratorContainer(((HeatGeneratorBlockEntity)this), playerInventory, i);
    }

    @Override
    public boolean isGenerating() {
        return (getGenerationRate() > 0);
    }

    @Override
    public int getGenerationRate() {
        // A rate is produced only when a soul bank is installed and the block below is one
        // specific block; otherwise 0 is returned and the cached field is left as it was.
        if (!getInventory().getStackInSlot(getSoulBankSlot()).m_41619_() && 
            f_58857_.m_8055_(m_58899_().m_7495_()).m_60734_() == Blocks.f_50083_) {
                // The soul bank base is truncated to an int before it is multiplied, so a base of
                // 2.5 gives 2 and a rate of 8.
                int scaledBy = (int) ((ISoulBankData) SoulBankUtil.getSoulBankData(getInventory().getStackInSlot(getSoulBankSlot())).get()).getBase();
                this.generationRate = 4 * scaledBy;
                return this.generationRate;
            }        
        return 0;
    }

    @Override
    public boolean hasEfficiencyRate() {
        return HeatGeneratorConfig.HASEFFECIENCY.get();
    }

    @Override
    public float getEfficiencyRate() {
        // Clients cannot run the calculation reliably, so they return the value pushed by the GUI
        // data slot.
        if (f_58857_ != null && f_58857_.f_46443_) {
            return clientEfficiencyRate;
        }
        if (f_58857_ == null || getInventory().getStackInSlot(getSoulBankSlot()).m_41619_() || getGenerationRate() == 0) {
            return 0f; // no power
        }

        long time = f_58857_.m_46467_(); // current game time
        // Example: at game time 1000 the low 8 bits are 232, so delta is 232/256, about 0.906.
        float delta = (float) (time & 0xFF) / (float) 0x100; // get fractional part (between recalculation steps)

        time >>= 8; // trim value for next steps, as we have used 8 bits already
        // interpolating hashed noise value
        time += 93;
        // Continuing the example, 1000 >> 8 is 3, plus 93 gives 96, and x1 is 96*96*42317861 +
        // 96*11.
        long x1 = time * time;
        x1 = x1 * 42_317_861L + time * 11L;

        // Because (t+1)^2 = t^2 + 2t + 1, x2 is the same hash evaluated at time+1, so the noise
        // blends from one 256-tick step to the next without jumps.
        long x2 = x1 + (2 * time + 1) * 42_317_861L + 11L;
        float v1 = (float) (x1 & 0xFF) / (float) 0x100;
        float v2 = (float) (x2 & 0xFF) / (float) 0x100;
        float noise = v1 + (v2 - v1) * delta;
        // v1 and v2 lie in [0, 1), so the result lies between the base efficiency and the base
        // plus 2.
        return (float) efficiencyRate + noise * 2;
    }
}
