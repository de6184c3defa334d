/*
 * Makes a block repeatedly use or hit the block in front of it through a fake player. On each
 * tick, on both sides, tick reads the facing from the block state and checks the target. It stops
 * and resets the countdown when the target is air, or when redstone is required but absent.
 * Otherwise it lowers faketimer by speed; once the timer reaches zero, the server performs one
 * click and restarts the countdown at 18. The speed, click mode and crouch settings persist in NBT
 * and reach the menu through getField and setField, indexed by the Fields ordinals.
 */
package geni.witherutils.common.block.clicker;

import com.mojang.authlib.GameProfile;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.base.WitherFakePlayer;
import geni.witherutils.common.util.UtilFakePlayer;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.EntityRegistry;

import java.lang.ref.WeakReference;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class ClickerBlockEntity extends WitherBlockEntity implements MenuProvider {

    public static final GameProfile DEFAULT_CLICKER = new GameProfile(
            UUID.fromString("ed3a7b82-c16a-11ed-afa1-0242ac120002"), "[Click]");

    GameProfile profile;
    WeakReference<WitherFakePlayer> player;
    /**
     * Ticks left before the next click: it starts at 18, is set back to 18 after each click and is
     * zeroed while idle. ClickerRenderer reads it to place the moving part.
     */
    private int faketimer = 18;
    /**
     * Amount taken off faketimer per tick. With speed 1 the timer runs from 18 down to 0 over 18
     * ticks and the click fires on the 19th. With speed 5 it goes 18, 13, 8, 3, -2 and the click
     * fires on the fifth tick.
     */
    public int speed = 1;
    /**
     * A value of 1 means use (right click) and 0 means hit (left click); any other value makes a
     * ready click do nothing.
     */
    int rightClick = 1;
    /**
     * When non-zero, the fake player crouches for left clicks; the right-click path does not read
     * it.
     */
    int sneak = 0;

    /**
     * The ordinals index getField and setField; the container tracks one int per constant and the
     * screen sends these ordinals to the server, so the order must not change.
     */
    public enum Fields {
        REDSTONE, SPEED, RIGHTCLICK, CROUCH;
    }

    public ClickerBlockEntity(BlockPos pos, BlockState state) {
        super(EntityRegistry.CLICKER.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, ClickerBlockEntity blockEntity) {
        blockEntity.tick();
    }

    public static <E extends BlockEntity> void clientTick(Level level, BlockPos pos, BlockState blockState, ClickerBlockEntity blockEntity) {
        blockEntity.tick();
    }

    /* -----------------------------------------------------------------------------
     * Clicks the block in front with a fake player on a timer.
     */

    public void tick() {

        Direction facing = f_58857_.m_8055_(f_58858_).m_61143_(BlockStateProperties.f_61372_);
        BlockPos target = f_58858_.m_121945_(facing);
        BlockState state = f_58857_.m_8055_(target);

        // With air in front there is nothing to click: the block goes unlit and the timer is
        // zeroed, so a click happens on the first tick after a block appears.
        if (state.m_60795_()) {
            setLitProperty(false);
            faketimer = 0;
            return;
        }

        if (requiresRedstone() && !isPowered()) {
            setLitProperty(false);
            faketimer = 0;
            return;
        }

        setLitProperty(true);
        if (faketimer <= 0) {
            faketimer = 18;
            // Only the server level performs clicks; the client still runs the countdown so its
            // own faketimer can drive the renderer.
            if (!f_58857_.f_46443_ && f_58857_ instanceof ServerLevel) {
                if (this.player == null) {
                    // The fake player is obtained once, at this block's x and z with y -100, and
                    // held through a WeakReference so this entity does not keep it alive.
                    this.player = new WeakReference<WitherFakePlayer>(
                            (WitherFakePlayer) WitherFakePlayer.get((ServerLevel) this.m_58904_(), f_58858_.m_123341_(), -100, f_58858_.m_123343_()).get());
                }
                if (player != null) {
                    if (rightClick == 1) {
                        // Failures are printed so one bad interaction cannot stop ticking. The
                        // next try comes after the next countdown.
                        try {
                            UtilFakePlayer.interactUseOnBlock(getPlayer(), f_58857_, target, InteractionHand.MAIN_HAND, null);
                            // After a use, fire or a lit campfire at the target is put out.
                            extinguishFires(target, facing);
                        } catch (Exception e) { e.printStackTrace(); }
                    } else if (rightClick == 0) {
                        try {
                            // Before a left click, the fake player is set up at this block facing
                            // outward, holding a fresh Items.f_42398_ stack, and crouching when
                            // sneak is non-zero.
                            UtilFakePlayer.setupFakePlayerForUse(getPlayer(), f_58858_, facing, new ItemStack(Items.f_42398_), sneak != 0);
                            UtilFakePlayer.leftClickInDirection(getPlayer(), f_58857_, target, facing, f_58857_.m_8055_(f_58858_));
                        } catch (Exception e) { e.printStackTrace(); }
                    }
                }
            }
        } else {
            faketimer -= speed;
        }
    }

    /* -----------------------------------------------------------------------------
     * NBT STORAGE
     */

    @Override
    public void m_142466_(CompoundTag tag) {

        // Missing keys read as 0, so a tag without them gives speed 0 and left-click mode.
        // faketimer is not stored, so it restarts at its initial 18.
        speed = tag.m_128451_("speed");
        sneak = tag.m_128451_("sneak");
        rightClick = tag.m_128451_("rightClick");
        super.m_142466_(tag);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128405_("speed", speed);
        tag.m_128405_("sneak", sneak);
        tag.m_128405_("rightClick", rightClick);
        super.m_183515_(tag);
    }

    /* -----------------------------------------------------------------------------
     * GUI USER INTERFACE
     */

    @Override
    public Component m_5446_() {
        return BlockRegistry.CLICKER.get().m_49954_();
    }

    @Override
    public AbstractContainerMenu m_7208_(int windowID, Inventory playerInventory, Player playerEntity) {
        return new ClickerContainer(windowID, f_58857_, f_58858_, playerInventory, playerEntity);
    }

    /* -----------------------------------------------------------------------------
     * Main getter & setter methods
     */

    public int getFaketimer() {
        return faketimer;
    }

    public void setFaketimer(int faketimer) {
        this.faketimer = faketimer;
    }

    WitherFakePlayer getPlayer() {
        return player.get();
    }

    /**
     * Only the placer's profile is kept and marked with m_6596_; tick does not read it when
     * choosing the fake player.
     */
    public void setPlayer(Player player) {
        this.profile = player.m_36316_();
        m_6596_();
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /* -----------------------------------------------------------------------------
     * Fake player behaviour settings such as crouching and right or left click
     */

    public int isCrouching() {
        return sneak;
    }

    public void setCrouching(int sneak) {
        this.sneak = sneak;
        m_6596_();
    }

    public int isRightClicking() {
        return rightClick;
    }

    public void setRightClicking(int rightClick) {
        this.rightClick = rightClick;
        m_6596_();
    }

    @Override
    public void setField(int id, int field) {
    	
        switch (Fields.values()[id]) {
        case REDSTONE:
            // Each value is reduced with %, giving 0 or 1 for the toggles and 0–19 for speed when
            // the input is non-negative; for example 3 becomes 1 and 25 becomes 5. An id outside
            // 0–3 throws on the array lookup before the switch is reached.
            needsRedstone = field %2;
            break;
        case SPEED:
            speed = field %20;
            break;
        case RIGHTCLICK:
            rightClick = field %2;
            break;
        case CROUCH:
            sneak = field %2;
            break;
        default:
            break;
        }
    }

    @Override
    public int getField(int id) {
        switch (Fields.values()[id]) {
        case REDSTONE:
            return needsRedstone ;
        case SPEED:
            return speed ;
        case RIGHTCLICK:
            return rightClick;
        case CROUCH:
            return sneak;
        default:
            return 0;
        }
    }
    
    /**
     * A target in tag BlockTags.f_13076_ is removed outright. Otherwise, if CampfireBlock.m_51319_
     * accepts the state, f_51227_ is set to false and written with flag 3.
     */
    private void extinguishFires(BlockPos pos, Direction face) {
        BlockState blockstate = this.f_58857_.m_8055_(pos);
        if (blockstate.m_204336_(BlockTags.f_13076_)) {
            this.f_58857_.m_7471_(pos, false);
       } else if (CampfireBlock.m_51319_(blockstate)) {
            CampfireBlock.m_51319_(blockstate);
            this.f_58857_.m_7731_(pos, blockstate.m_61124_(CampfireBlock.f_51227_, Boolean.valueOf(false)), 3);
      }
   }
}
