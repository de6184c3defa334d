/*
 * Drains experience from players inside the one-block box at tile.m_58899_().m_7494_() and turns
 * it into XPJUICE fluid in the given handler, at FLUID_PER_EXP fluid per point. Each player in the
 * box is handled on their own, so one call can drain several players. Each successful drain is
 * followed by two sounds, a particle packet to all clients and an m_6596_ call on the tile.
 */
package geni.witherutils.common.block.sucker;

import geni.witherutils.common.network.PacketShowerParticle;
import geni.witherutils.common.util.UtilPlayer;
import geni.witherutils.registry.FluidRegistry;
import geni.witherutils.registry.PacketRegistry;

import java.util.List;
import java.util.Random;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.network.PacketDistributor;

public class SuckerCollecting {

    /**
     * Fluid units added per experience point drained; for example, a 10-point drain fills 200.
     */
    public static final int FLUID_PER_EXP = 20;
    public static final int DRAIN_PLAYER_EXP = 20;

    public static void collectExperience(IFluidHandler handler, BlockEntity tile, Level level) {
        List<Player> players = level.m_45976_(Player.class, new AABB(tile.m_58899_().m_7494_()));
        Random random = new Random();
        if (players.size() < 1) {
            return;
        }
        for (Player p : players) {
            //higher level players are drained more experience at once
            int addMeFluid;
            int addMeXp = 1;//xpCost
            // Thresholds on p.f_36078_ are checked from the highest down and the first match wins:
            // above 300 gives 1800, above 100 gives 900, above 50 gives 200, above 30 gives 50,
            // above 5 gives 10, otherwise 1. For example, a value of 40 takes the above-30 branch,
            // drains 50 points and fills 1000 fluid.
            if (p.f_36078_ > 300) {
                addMeXp = 1800;
            }
            else if (p.f_36078_ > 100) {
                addMeXp = 900;
            }
            else if (p.f_36078_ > 50) {
                addMeXp = 200;
            }
            else if (p.f_36078_ > 30) {
                addMeXp = 50;
            }
            else if (p.f_36078_ > 5) {
                addMeXp = 10;
            }
            else {
                addMeXp = 1;
            }
            addMeFluid = addMeXp * FLUID_PER_EXP;
        
            double myTotal = UtilPlayer.getExpTotal(p);
            
            // All three checks must pass before anything changes: the player has some total
            // experience, tank 0 has room for the whole amount, and a simulated fill accepts
            // exactly that amount. If the fluid would only partly fit, this player is skipped
            // instead of being drained for less.
            if (myTotal > 0 &&
                    handler.getFluidInTank(0).getAmount() + addMeFluid <= handler.getTankCapacity(0) &&
                    handler.fill(new FluidStack(FluidRegistry.XPJUICE.get(), addMeFluid), IFluidHandler.FluidAction.SIMULATE) == addMeFluid) {
                // Experience is removed before the real fill. The simulate check above is what
                // keeps the two in step, since the EXECUTE result is not read.
                p.m_6756_(-1 * addMeXp);
                handler.fill(new FluidStack(FluidRegistry.XPJUICE.get(), addMeFluid), IFluidHandler.FluidAction.EXECUTE);
                level.m_6263_((Player) null, p.m_20185_(), p.m_20186_(), p.m_20189_(), SoundEvents.f_11770_, SoundSource.NEUTRAL,
                        0.1F, 0.5F * ((random.nextFloat() - random.nextFloat()) * 0.7F + 1.8F));
                level.m_6263_((Player) null, p.m_20185_(), p.m_20186_(), p.m_20189_(), SoundEvents.f_11871_, SoundSource.NEUTRAL,
                        0.1F, 0.5F * ((random.nextFloat() - random.nextFloat()) * 0.7F + 1.8F));
                // The particle packet goes to every connected client, not only to those near the
                // block.
                PacketRegistry.INSTANCE.send(PacketDistributor.ALL.noArg(), new PacketShowerParticle(tile.m_58899_().m_7494_()));
                // Runs once for each drained player, so it can run several times in one call.
                tile.m_6596_();
            }
        }
    }
}
