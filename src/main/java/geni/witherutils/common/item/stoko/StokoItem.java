/*
 * A hand-held item whose behaviour depends on a StickMode stored as an int in the stack's
 * "FarmerStickNBT" compound. Sneaking use cycles the mode, and the other handlers first read it
 * through getStickMode. In BOYPOS mode, interacting with a Droney appends its m_19879_() value to
 * a "Selected" int list under "witherutils", and block use ray-traces and may record
 * chestPosition. CLEARSELECT walks that list to reset each drone and then empties it. DEVELOPER
 * mode reports targeted blocks in chat, both on block use and from m_6883_.
 */
package geni.witherutils.common.item.stoko;

import geni.witherutils.common.base.WitherItem;
import geni.witherutils.common.entity.droney.Droney;
import geni.witherutils.common.item.wrench.IHudItem;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class StokoItem extends WitherItem implements IHudItem, IStick {

    /**
     * Held on the item object rather than in a stack's tags, so every stack of this item reads and
     * writes the same value. It stays BlockPos.f_121853_ until BOYPOS use on an f_50087_ block
     * sets it.
     */
    private BlockPos chestPosition = BlockPos.f_121853_;

    public StokoItem(Item.Properties properties) {
        super(properties);

        // registerWandProperty is marked client-only, so it is called only when FMLEnvironment
        // reports the client distribution.
        if (FMLEnvironment.dist.isClient()) {
            registerWandProperty();
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void registerWandProperty() {
        // The "using" property is 1.0 only while the entity is non-null, m_6117_() is true and
        // m_21211_() is this very stack, compared by reference; otherwise it is 0.0.
        ItemProperties.register(this, new ResourceLocation("using"),
                (stack, world, entity, i) -> entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F);
    }

    /**
     * Appends the drone's m_19879_() value to the "Selected" list under "witherutils" and returns
     * early if the value is already present, so each value appears at most once; e.g. [12, 40]
     * stays unchanged for 40 and becomes [12, 40, 7] for 7.
     */
    public static void addSelected(Droney drone, ItemStack stack) {
        CompoundTag tag = stack.m_41698_("witherutils");
        ListTag list = new ListTag();

        if (tag.m_128441_("Selected")) {
            list = tag.m_128437_("Selected", 3);

            for (int i = 0; i < list.size(); i++) {
                if (list.m_128763_(i) == drone.m_19879_()) {
                    return;
                }
            }
        }

        // Reached only when no match was found; the list is written back, which matters when it
        // was newly created because "Selected" was absent.
        list.add(IntTag.m_128679_(drone.m_19879_()));
        tag.m_128365_("Selected", list);
        stack.m_41700_("witherutils", tag);
    }

    /**
     * Looks up each stored value with level.m_6815_ and calls m_146915_(false) on those that
     * resolve to a Droney; values that resolve to nothing or to another entity are skipped. The
     * list is then replaced with an empty one.
     */
    public void clearSelected(ItemStack stack, Level level) {
        CompoundTag tag = stack.m_41698_("witherutils");
        if (tag.m_128441_("Selected")) {
            ListTag list = tag.m_128437_("Selected", 3);
            for (int i = 0; i < list.size(); i++) {
                Entity e = level.m_6815_(list.m_128763_(i));
                if (e instanceof Droney) {
                    ((Droney) e).m_146915_(false);
                }
            }
            tag.m_128365_("Selected", new ListTag());
        }
        stack.m_41749_("witherutils");
    }

    /**
     * Returns PASS on every path. Only when entity.f_19853_.f_46443_ is false and the mode is
     * BOYPOS is a Droney added, and it goes to the stack in the player's given hand rather than to
     * the stack argument.
     */
    public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {

        if (entity.f_19853_.f_46443_) {
            return InteractionResult.PASS;
        }

        if (!getStickMode(stack).boyposition()) {
            return InteractionResult.PASS;
        }

        if (entity instanceof Droney) {
            Droney droney = (Droney) entity;
            addSelected(droney, playerIn.m_21120_(hand));

            BlockPos positionEntity = new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        }
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player playerIn, InteractionHand hand) {
        final ItemStack stack = playerIn.m_21120_(hand);

        // Only when m_6047_() is true: advances the mode and reports it, e.g. from FOLLOW the
        // message reads "STICKMODE: gohome". The super result is returned either way.
        if (playerIn.m_6047_()) {
            nextStickMode(stack);
            playerIn.m_213846_(Component
                    .m_237110_("STICKMODE: " + getStickMode(stack).name().toLowerCase(), new Object[] { ChatFormatting.YELLOW })
                    .m_130940_(ChatFormatting.GRAY));
        }

        return super.m_7203_(level, playerIn, hand);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        BlockPos pos = ctx.m_8083_();
        BlockState state = ctx.m_43725_().m_8055_(pos);

        ItemStack heldstack = ctx.m_43722_();

        Player player = ctx.m_43723_();
        Level level = ctx.m_43725_();

        // CLEARSELECT is tested first and returns at once, so block use in that mode clears the
        // selection whatever block was clicked.
        if (this.getStickMode(heldstack).clearselect()) {
            clearSelected(heldstack, level);
            return InteractionResult.SUCCESS;
        }

        if (this.getStickMode(heldstack).boyposition()) {
            // BOYPOS ignores the clicked position and runs its own ray trace from the player, with
            // fluids not hit. Only an f_50087_ block hit sets chestPosition, and SUCCESS is
            // returned whether or not it did.
            HitResult hitResult = m_41435_(level, player, ClipContext.Fluid.NONE);

            BlockState rtrstate = level.m_8055_(((BlockHitResult) hitResult).m_82425_());
            if (player != null && player.m_20182_() != null) {
                if (hitResult != null && hitResult.m_6662_() == HitResult.Type.BLOCK && ((BlockHitResult) hitResult).m_82425_() != null) {
                    if (rtrstate.m_60734_() == Blocks.f_50087_) {
                        if (this.getStickMode(heldstack).boyposition()) {
                            setChestPosition(((BlockHitResult) hitResult).m_82425_());
                            return InteractionResult.SUCCESS;
                        }
                    } else if (rtrstate.m_60734_() == Blocks.f_50016_) {
                        if (this.getStickMode(heldstack).clearselect()) {
                            clearSelected(heldstack, level);
                            return InteractionResult.SUCCESS;
                        }
                    }
                }

            }

            return InteractionResult.SUCCESS;
        }

        // DEVELOPER echoes the clicked position, green when the block is f_50087_ and red
        // otherwise, then plays SoundEvents.f_11770_ at volume 1 and pitch 1.5.
        if (this.getStickMode(heldstack).developer()) {
            ChatFormatting textcolor;

            if (state.m_60734_() == Blocks.f_50087_) {
                textcolor = ChatFormatting.GREEN;
            } else {
                textcolor = ChatFormatting.RED;
            }

            ctx.m_43723_()
                    .m_213846_(Component.m_237115_("TARGETSET: " +
                            new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())).m_130940_(textcolor));

            ctx.m_43723_().m_5496_(SoundEvents.f_11770_, 1, 1.5F);

        }

        return InteractionResult.SUCCESS;
    }

    /**
     * Acts only for a Player holding the stick in DEVELOPER mode. A ray-traced f_50016_ block ends
     * the call, and an f_50087_ block posts its position on each call. The block message is
     * limited to calls where world.m_46467_() is a multiple of 10, e.g. 30 and 40 but not 31 to
     * 39.
     */
    public void m_6883_(ItemStack stack, Level world, Entity entityIn, int itemSlot, boolean isSelected) {
        if (!(entityIn instanceof Player)) {
            return;
        }

        Player player = (Player) entityIn;

        if (!this.getStickMode(stack).developer()) {
            return;
        }

        HitResult hitResult = m_41435_(world, player, ClipContext.Fluid.NONE);
        BlockState rtrstate = world.m_8055_(((BlockHitResult) hitResult).m_82425_());

        if (player != null && player.m_20182_() != null) {
            if (hitResult != null && hitResult.m_6662_() == HitResult.Type.BLOCK && ((BlockHitResult) hitResult).m_82425_() != null) {

                if (rtrstate.m_60734_() == Blocks.f_50016_) {
                    return;
                } else if (rtrstate.m_60734_() == Blocks.f_50087_) {
                    BlockPos chestpos = ((BlockHitResult) hitResult).m_82425_();
                    player.m_213846_(Component.m_237110_("DEBUG: " + chestpos, new Object[] { ChatFormatting.YELLOW })
                            .m_130940_(ChatFormatting.GREEN).m_130940_(ChatFormatting.BOLD));
                }

                if (world.m_46467_() % 10 == 0) {
                    player.m_213846_(Component.m_237110_("DEBUG: " + rtrstate.m_60734_(), new Object[] { ChatFormatting.YELLOW })
                            .m_130940_(ChatFormatting.GOLD).m_130940_(ChatFormatting.BOLD));
                }
            }
        }

    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean renderHud(Level world, BlockPos pos, Player player, InteractionHand hand, Direction side, Vec3 hit) {
        // Returns false unconditionally, ignoring every argument.
        return false;
    }

    /**
     * Returns false without changing anything when the stack's item is not an IStick; otherwise
     * steps the mode forward when next is true and backward when it is false.
     */
    private boolean changeStickMode(ItemStack stack, boolean next) {
        if (stack.m_41720_() instanceof IStick) {
            if (next) {
                nextStickMode(stack);
                return true;
            }
            prevStickMode(stack);
            return true;
        }

        return false;
    }

    /**
     * Switch the stick to the next mode, wrapping around to the first
     * 
     * @param stack
     */
    private void nextStickMode(ItemStack stack) {
        // With six modes j is 5: a stored 5 (DEVELOPER) becomes 6, which exceeds j and wraps to 0
        // (FOLLOW); any lower value just increments.
        CompoundTag nbt = getStickNBT(stack);
        int i = nbt.m_128451_("StickMode") + 1;
        int j = StickMode.values().length - 1;
        nbt.m_128405_("StickMode", i > j ? 0 : i);
    }

    /**
     * Mirror of nextStickMode: a stored 0 becomes -1 and wraps to the last index, 5 (DEVELOPER).
     */
    private void prevStickMode(ItemStack stack) {
        CompoundTag nbt = getStickNBT(stack);
        int i = nbt.m_128451_("StickMode") - 1;
        int j = StickMode.values().length - 1;
        nbt.m_128405_("StickMode", i < 0 ? j : i);
    }

    /**
     * Get the current mode stored on the stick
     * 
     * @param stack the stick item
     * @return the current {@link StickMode}
     */
    @Override
    public StickMode getStickMode(ItemStack stack) {
        // Indexes values() directly, so the stored int must stay within 0 to length-1;
        // nextStickMode and prevStickMode keep it there by wrapping.
        return StickMode.values()[getStickNBT(stack).m_128451_("StickMode")];
    }

    /**
     * Get the stick's NBT tag, creating it if it does not exist
     * 
     * @param stack the stackitem
     * @return the {@link CompoundTag}
     */
    public CompoundTag getStickNBT(ItemStack stack) {
        // The mode lives under "FarmerStickNBT", a key separate from the "witherutils" compound
        // that holds the drone selection.
        return stack.m_41698_("FarmerStickNBT");
    }

    public BlockPos getChestPosition() {
        return chestPosition;
    }

    public void setChestPosition(BlockPos chestPosition) {
        this.chestPosition = chestPosition;
    }
}
