/*
 * Forge event handlers subscribed for the witherutils mod id that turn world interactions into mod
 * blocks and items. Bonemeal on WITHEREARTH_SAPLING may start fast spreading below it and then
 * calls m_46961_ on the sapling. Hits on a player whose active item is the energy shield are
 * passed to that shield. Block breaking drives hammer uncrafting, bottle filling and two
 * conversions to molten fluids. Placing block f_50313_ in a line with an anvil and a wither wall
 * skull builds a WITHERANVIL. The handlers keep no state of their own.
 */
package geni.witherutils.event;

import geni.witherutils.common.block.WitherEarthBlock;
import geni.witherutils.common.block.anvil.WitherAnvilBlock;
import geni.witherutils.common.item.HammerItem;
import geni.witherutils.common.item.base.IDamageShield;
import geni.witherutils.common.item.withersteel.shield.WitherEnergyShieldItem;
import geni.witherutils.common.util.UtilItemStack;
import geni.witherutils.common.util.UtilPlayer;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ItemRegistry;
import geni.witherutils.registry.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.WitherWallSkullBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "witherutils")
public class WitherEventSubscriber {

    @SubscribeEvent
    public static void onWitherSapling(BonemealEvent event) {
        Level level = event.getWorld();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);

        boolean isGrowingSapling = state.m_60734_() == BlockRegistry.WITHEREARTH_SAPLING.get();
        if (isGrowingSapling) {
            // Spreading starts only in dimension f_46428_, but the sapling is passed to m_46961_
            // in every dimension.
            if (level.m_46472_() == Level.f_46428_) {
                WitherEarthBlock.startFastSpread(level, pos.m_7495_());

            }
            level.m_46961_(pos, false);

        }
    }

    @SubscribeEvent
    public static void onLivingAttacked(LivingAttackEvent event) {
        if (event.getEntityLiving() instanceof Player) {
            Player player = (Player) event.getEntityLiving();
            ItemStack activeStack = player.m_21211_();
            // Only an IDamageShield that is a WitherEnergyShieldItem is handled, and only for hits
            // of at least 3.0 that UtilPlayer.canBlockDamageSource accepts; a 2.5 hit passes
            // through untouched.
            if (!activeStack.m_41619_() && activeStack.m_41720_() instanceof IDamageShield) {
                if (activeStack.m_41720_() instanceof WitherEnergyShieldItem
                        && event.getAmount() >= 3.0F && UtilPlayer.canBlockDamageSource(player, event.getSource())) {
                    float amount = event.getAmount();
                    ((WitherEnergyShieldItem) activeStack.m_41720_()).damageShield(activeStack, player, event.getSource(), amount, event);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onBreaking(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        Level level = player.f_19853_;
        BlockPos pos = event.getPos();

        ItemStack heldStack = player.m_21120_(InteractionHand.MAIN_HAND);
        BlockState state = level.m_8055_(pos);

        boolean isHoldingHammer = heldStack.m_41720_() == ItemRegistry.HAMMER.get();
        if (isHoldingHammer) {
            // This return exits the whole handler, so while a hammer is held the bottle and block
            // conversions below are also skipped whenever level.f_46443_ is set, m_142572_() is
            // null, uncrafthammersmash is off or m_7500_() is true.
            if (level.f_46443_ || level.m_142572_() == null || !ConfigHandler.COMMON.uncrafthammersmash.get() || player.m_7500_()) {
                return;
            }

            HammerItem hammer = (HammerItem) heldStack.m_41720_();
            // The recipe lookup uses a one-item stack made from the broken block.
            Recipe<?> match = hammer.findMatchingRecipe(level, new ItemStack(state.m_60734_()));

            // hammerSmash runs only when a recipe matched, m_36335_().m_41519_ is false for the
            // hammer, and uncraftRecipe returns true.
            if (match != null && !player.m_36335_().m_41519_(hammer)) {
                if (hammer.uncraftRecipe(level, pos, match)) {
                    hammer.hammerSmash(level, player, pos, match);
                }
            }

        }

        boolean isHoldingBottle = heldStack.m_41720_() == Items.f_42590_;
        if (isHoldingBottle) {
            if (level instanceof ServerLevel serverLevel) {
                // Six rounds, each spawning one of both particle types at a random x and z within
                // the block and half a block up; this happens only on a ServerLevel, while the two
                // sounds below play on either side.
                for (int i = 0; i < 6; ++i) {
                    serverLevel.m_8767_(ParticleTypes.f_123777_, (double) pos.m_123341_() + level.f_46441_.nextDouble(), (double) pos.m_123342_() + 0.5D, (double) pos.m_123343_() + level.f_46441_.nextDouble(), 0, 0.0D, 0.02D, 0.0D, 1.0D);
                    serverLevel.m_8767_(ParticleTypes.f_123745_, (double) pos.m_123341_() + level.f_46441_.nextDouble(), (double) pos.m_123342_() + 0.5D, (double) pos.m_123343_() + level.f_46441_.nextDouble(), 0, 0.0D, 0.1D, 0.0D, 1.0D);
                }
            }
            (level).m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), SoundEvents.f_12404_, SoundSource.BLOCKS, 0.8F + level.f_46441_.nextFloat() - 0.2F, 0.8F + level.f_46441_.nextFloat() - 0.2F);
            (level).m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), SoundRegistry.BOTTL_ACTION.get(), SoundSource.BLOCKS, 0.8F + level.f_46441_.nextFloat() - 0.2F, 0.8F + level.f_46441_.nextFloat() - 0.2F);

            // One held item is taken with m_41774_ and a BLUELIMBOBOTTLE is handed to m_36054_ of
            // the inventory.
            heldStack.m_41774_(1);
            player.m_150109_().m_36054_(new ItemStack(ItemRegistry.BLUELIMBOBOTTLE.get()));

        }
        // This check does not depend on the held item. The broken position, and each of its four
        // horizontal neighbours whose state passes m_60795_, receive MOLTEN_WITHERBLUELIMBO with
        // f_54688_ set to 1 through m_7731_ with flag 3. The offsets follow the Direction axes:
        // north is z - 1, south z + 1, west x - 1 and east x + 1.
        if (state.m_60734_() == Blocks.f_50084_) {
            level.m_7731_(pos, BlockRegistry.MOLTEN_WITHERBLUELIMBO.get().m_49966_().m_61124_(LiquidBlock.f_54688_, 1), 3);
            BlockState northstate = level.m_8055_(pos.m_142300_(Direction.NORTH));
            BlockState southstate = level.m_8055_(pos.m_142300_(Direction.SOUTH));
            BlockState weststate = level.m_8055_(pos.m_142300_(Direction.WEST));
            BlockState eaststate = level.m_8055_(pos.m_142300_(Direction.EAST));
            if (northstate.m_60795_()) {

                level.m_7731_(pos.m_142082_(0, 0, -1), BlockRegistry.MOLTEN_WITHERBLUELIMBO.get().m_49966_().m_61124_(LiquidBlock.f_54688_, 1), 3);

            }
            if (southstate.m_60795_()) {

                level.m_7731_(pos.m_142082_(0, 0, 1), BlockRegistry.MOLTEN_WITHERBLUELIMBO.get().m_49966_().m_61124_(LiquidBlock.f_54688_, 1), 3);

            }
            if (weststate.m_60795_()) {

                level.m_7731_(pos.m_142082_(-1, 0, 0), BlockRegistry.MOLTEN_WITHERBLUELIMBO.get().m_49966_().m_61124_(LiquidBlock.f_54688_, 1), 3);

            }
            if (eaststate.m_60795_()) {

                level.m_7731_(pos.m_142082_(1, 0, 0), BlockRegistry.MOLTEN_WITHERBLUELIMBO.get().m_49966_().m_61124_(LiquidBlock.f_54688_, 1), 3);

            }

        }
        // In dimension f_46429_, m_46961_ runs on block f_50701_, four SHROOM items are dropped at
        // that spot, MOLTEN_WITHERSHROOM is written there through m_7731_, and level event 1027 is
        // sent for the position.
        if (state.m_60734_() == Blocks.f_50701_ && level.m_46472_() == Level.f_46429_) {
            level.m_46961_(pos, false);
            UtilItemStack.drop(level, pos, new ItemStack(ItemRegistry.SHROOM.get(), 4 ));
            level.m_7731_(pos, BlockRegistry.MOLTEN_WITHERSHROOM.get().m_49966_(), 3);
            level.m_46796_(1027, pos, 0);

        }

    }

    @SubscribeEvent
    public static void on(BlockEvent.EntityPlaceEvent event) {
        boolean isSkullWallPlaced = event.getState().m_60734_() == Blocks.f_50313_;
        if (isSkullWallPlaced) {
            Level world = (Level) event.getWorld();
            BlockPos pos = event.getPos();

            // facing is the placed block's f_54117_ value passed through m_122424_. anvilPos and
            // skullPos come from m_5484_ along facing at distances 1 and 2 from the placed block.
            Direction facing = event.getWorld().m_8055_(event.getPos()).m_61143_(HorizontalDirectionalBlock.f_54117_).m_122424_();
            BlockPos anvilPos = event.getPos().m_5484_(facing, 1);
            BlockPos skullPos = event.getPos().m_5484_(facing, 2);

            boolean isAnvil = event.getWorld().m_8055_(anvilPos).m_60734_() instanceof AnvilBlock;
            boolean isSkull = event.getWorld().m_8055_(skullPos).m_60734_() instanceof WitherWallSkullBlock;

            // With an AnvilBlock at anvilPos and a WitherWallSkullBlock at skullPos, the anvil
            // spot receives WITHERANVIL with FACING set to facing.m_122427_(). Then m_46961_ runs
            // on both the placed block and the skull.
            if (isAnvil && isSkull) {
                world.m_6263_(null, anvilPos.m_123341_(), anvilPos.m_123342_(), anvilPos.m_123343_(),
                        SoundEvents.f_11667_, SoundSource.PLAYERS, 0.4F, 1.0F);
                world.m_46597_(anvilPos, BlockRegistry.WITHERANVIL.get().m_49966_()
                        .m_61124_(WitherAnvilBlock.FACING, facing.m_122427_()));

                world.m_46961_(pos, false);
                world.m_46961_(skullPos, false);
            }
        }
    }

}
