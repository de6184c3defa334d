/*
 * Runs a tree farm machine from its tick method. Each tick rebuilds a cube of positions above the
 * block and advances shapeIndex to visit one of them. Once a warm-up timer reaches 250, it plants
 * from slot 1 and uses a fake player holding an enchanted tool to break one isTree block per tick.
 * Drops caught between WitherItemCaptureEvents.startCapturing and stopCapturing are stored in the
 * item handler, where slot 0 takes axes, slot 1 saplings, slots 2 to 10 outputs and slot 11
 * capacitors. The fake player is created lazily from the profile given to setPlayer, or from
 * FORESTERJOE if none was given.
 */
package geni.witherutils.common.block.treefarm;

import com.mojang.authlib.GameProfile;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.data.sidecontrol.item.ItemHandlerMaster;
import geni.witherutils.common.data.sidecontrol.item.ItemSlotLayout;
import geni.witherutils.common.util.UtilFakePlayer;
import geni.witherutils.common.util.UtilShape;
import geni.witherutils.common.util.UtilSoulBank;
import geni.witherutils.event.WitherItemCaptureEvents;
import geni.witherutils.registry.EntityRegistry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TreeFarmBlockEntity extends WitherBlockEntity implements MenuProvider {

	public enum Fields {
		REDSTONE;
	}
	private static final ItemStack genericLumber;

	public static final GameProfile FORESTERJOE;

	/**
	 * Built on the first server farming tick from genericLumber with a level-3 enchantment, then
	 * reused; each use hands the fake player a further m_41777_ result of it.
	 */
	private ItemStack lumberTool;
	static final int MAX_HEIGHT = 32;
	private static final int MAX_SIZE = 4;
	/**
	 * Height of the cube given to UtilShape.cubeSquareBase, starting at MAX_HEIGHT (32).
	 */
	private int height = MAX_HEIGHT;
	private int radius = MAX_SIZE;
	/**
	 * Walks the shape list one entry per tick. With a 100-position shape, index 99 is followed by
	 * 100, which getShapeTarget resets to 0, so the whole cube is visited once every 100 ticks.
	 */
	private int shapeIndex = 0;

	private ResourceLocation  entityId;
	private boolean           placed;
	private BlockPos          farmingPos;

	@OnlyIn(Dist.CLIENT)
	private Entity            entity;

	/**
	 * Created on the first getFarmer call and reused after that.
	 */
	private IFarmer           farmerCache;

	/**
	 * Assigned in tick only while null and read back through getFakePlayer on each use.
	 */
	WeakReference<UtilFakePlayer.UsefulFakePlayer> foresterJoe;

	/**
	 * Set by setPlayer; when null, tick falls back to FORESTERJOE.
	 */
	GameProfile profile;

	public TreeFarmBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.TREEFARM.get(), pos, state);
	}

	/**
	 * The server and client tickers both call tick, which itself limits planting and breaking to
	 * the server side.
	 */
	public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, TreeFarmBlockEntity e) {
		e.tick();
	}

	public static <E extends BlockEntity> void clientTick(Level level, BlockPos blockPos, BlockState blockState, TreeFarmBlockEntity e) {
		e.tick();
	}

	public void setEntityId(ResourceLocation entityId) {
		this.entityId = entityId;
		this.m_6596_();
	}

	public ResourceLocation getEntityId() {
		return entityId;
	}

	@OnlyIn(Dist.CLIENT)
	public <E extends Entity> E getEntity() {
		return (E) entity;
	}

	public void tick() {
		// Recomputed on every tick, so a value passed to setFarmingPos lasts only until the next
		// tick.
		farmingPos = f_58858_.m_6630_(1).m_142300_(Direction.UP);
		BlockState state = f_58857_.m_8055_(farmingPos);
		List<BlockPos> shape = getShape();
		// An empty shape ends the tick before shapeIndex moves.
		if(shape.size() == 0) {
			return;
		}
		// The increment runs before getShapeTarget, so index 0 is only reached on the tick where
		// the index wraps.
		shapeIndex++;
		BlockPos targetPos = getShapeTarget(shape);

		ItemHandlerMaster itemHandler = this.getItemHandler();

		if(isDirt(f_58858_.m_7494_())) {
			return;
		}

		// Warm-up: each tick adds 5 to timer, so from 0 it takes 50 ticks to reach 250. During
		// that time testPlacement runs and nothing is farmed.
		if(this.timer < 250) {
			timer += 5;
			testPlacement();
			return;
		}

		// Both the tool slot 0 and the sapling slot 1 must be non-empty before any planting or
		// breaking.
		if(itemHandler.getStackInSlot(0).m_41619_() || itemHandler.getStackInSlot(1).m_41619_()) {
			return;
		}

		if(state.m_60767_().m_76332_()) {
			return;
		}

		if (requiresRedstone() && !isPowered()) {
			return;
		}

		// Planting is server-side only and needs the state at farmingPos to pass m_60795_ and
		// readyForSaplings for the block's own position.
		if(!f_58857_.f_46443_ && state.m_60795_() && readyForSaplings(f_58858_)) {
			canPlantSapling(f_58858_);
		}

		if(!f_58857_.f_46443_ && f_58857_ instanceof ServerLevel) {
			// The fake player and the tool are created on the first server tick that gets this
			// far, then reused.
			if(foresterJoe == null) {
				foresterJoe = new WeakReference<>(UtilFakePlayer.getPlayer(f_58857_, profile != null ? profile : FORESTERJOE));
			}
			if(lumberTool == null) {
				lumberTool = genericLumber.m_41777_();
				lumberTool.m_41663_(Enchantments.f_44987_, 3);
			}
			if(foresterJoe != null) {
				if (f_58857_.f_46443_ || !(f_58857_ instanceof ServerLevel) || f_58857_.restoringBlockSnapshots) {
					return; //do not drop items while restoring block snapshots
				}
				UtilFakePlayer.setupFakePlayerForUse(getFakePlayer(), f_58858_, Direction.UP, lumberTool.m_41777_(), false);
				WitherItemCaptureEvents.startCapturing();
				// Only the position one above the current shape target is tested, and it is handed
				// to the fake player's f_8941_ only when isTree matches it.
				if(isTree(targetPos.m_6630_(1))) {
					getFakePlayer().f_8941_.m_9280_(targetPos.m_6630_(1));
				}
				//capture the items dropped by breaking the block
				LinkedList<ItemStack> stacks = WitherItemCaptureEvents.stopCapturing();
				for(ItemStack stack : stacks) {
					// Everything captured between startCapturing and stopCapturing goes into the
					// farm's item handler: saplings to their slot, the rest forced into the outputs.
					ItemStack rest = ItemHandlerHelper.insertItemStacked(getItemHandler(), stack, false);
					// Whatever the stacked insert leaves goes to slots 2 to 10 in order through
					// forceInsertItem, stopping once nothing remains; anything still left is
					// passed to Block.m_49840_ at the broken position.
					for(int slot = 2; slot < 11 && !rest.m_41619_(); slot++)
						rest = itemHandler.forceInsertItem(slot, rest, false);
					if(!rest.m_41619_())
						Block.m_49840_(f_58857_, targetPos.m_6630_(1), rest);
				}
				// Resets the fake player's main hand after the drops are stored, so the next tick
				// starts from a new tool copy.
				getFakePlayer().m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
			}
		}
	}

	@Override
	public Component m_5446_() {
		return new TextComponent(this.m_58903_().getRegistryName().m_135815_());
	}

	@Override
	public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
		return new TreeFarmContainer(windowId, f_58857_, f_58858_, playerInventory, playerEntity);
	}

	/**
	 * Marks the farm placed on every warm-up tick. The sound is played only when the level's
	 * m_5776_ check passes and timer is 90, 110, 130 or 150, and 150 makes two calls. Because
	 * timer rises by 5, these values are hit only when it starts at a multiple of 5.
	 */
	public void testPlacement() {
		setPlaced(true);

		if(f_58857_ == null || !f_58857_.m_5776_()) {
			return;
		}
		if (timer == 90 || timer == 110 || timer == 130 || timer == 150) {
			this.f_58857_.m_7785_(this.f_58858_.m_123341_(), this.f_58858_.m_123342_(), this.f_58858_.m_123343_(), SoundEvents.f_12018_, SoundSource.BLOCKS, 1.0F, 0.5F, false);
		}
		if (timer == 150) {
			this.f_58857_.m_7785_(this.f_58858_.m_123341_(), this.f_58858_.m_123342_(), this.f_58858_.m_123343_(), SoundEvents.f_12018_, SoundSource.BLOCKS, 1.0F, 0.5F, false);
		}
	}

	public boolean isPlaced() {
		return placed;
	}

	public void setPlaced(boolean placed) {
		this.placed = placed;
	}

	@Nonnull
	private IFarmer getFarmer() {
		return farmerCache != null ? farmerCache : (farmerCache = new FarmLogic(this));
	}

	/**
	 * Returns false only when all three hold: slot 1 is empty, the state at pos fails m_60795_,
	 * and m_45527_ is false for pos; if any one of them fails, the result is true.
	 */
	private boolean readyForSaplings(@Nonnull BlockPos pos) {
		return !(getItemHandler().getStackInSlot(1).m_41619_() && !f_58857_.m_8055_(pos).m_60795_() && !f_58857_.m_45527_(pos));

	}

	private boolean canPlantSapling(BlockPos pos) {
		IFarmer farmer = getFarmer();
		return farmer.plantSapling(pos);
	}

	/**
	 * Only affects fake-player creation, so a profile set after foresterJoe exists is not used by
	 * tick.
	 */
	public void setPlayer(Player player) {
		this.profile = player.m_36316_();
		this.m_6596_();
	}

	UtilFakePlayer.UsefulFakePlayer getFakePlayer() {
		return foresterJoe.get();
	}

	/**
	 * field indexes Fields.values(), so only 0 (REDSTONE) is valid and any other index throws
	 * ArrayIndexOutOfBoundsException. value % 2 maps 3 to 1 and 4 to 0, while -1 stays -1.
	 */
	@Override
	public void setField(int field, int value) {
		switch (Fields.values()[field]) {
		case REDSTONE:
			this.needsRedstone = value % 2;
			break;
		}
	}

	@Override
	public int getField(int field) {
		switch (Fields.values()[field]) {
		case REDSTONE:
			return needsRedstone;
		}
		return 0;
	}

	public BlockPos getFarmingPos() {
		return farmingPos;
	}

	public void setFarmingPos(BlockPos farmingPos) {
		this.farmingPos = farmingPos;
	}

	@Override
	public Optional<ItemSlotLayout> getSlotLayout() {
		// TreeFarmContainer binds handler indices 0 to 11 from this layout, and 11 is the
		// capacitor slot that insertItem checks.
		return Optional.of(ItemSlotLayout.withCapacitor(2, 9));
	}

	@Override
	protected ItemHandlerMaster createItemHandler(ItemSlotLayout layout) {
		return new ItemHandlerMaster(getIoConfig(), layout) {
			@Override
			@NotNull
			public ItemStack insertItem(final int slot, @NotNull final ItemStack stack, final boolean simulate) {
				// Slot 11 returns any stack that UtilSoulBank does not accept as a capacitor
				// unchanged, so nothing is inserted.
				if (slot == 11 && !UtilSoulBank.isCapacitor(stack)) {
					return stack;
				}
				return super.insertItem(slot, stack, simulate);
			}

			@Override
			public boolean isItemValid(int slot, ItemStack stack) {
				// Slot 0 accepts only AxeItem stacks and slot 1 only stacks isSapling accepts;
				// other slots defer to the parent handler.
				if(slot == 0) {
					return stack.m_41720_() instanceof AxeItem;
				}
				if(slot == 1) {
					return isSapling(stack);
				}
				return super.isItemValid(slot, stack);
			}

			@Override
			protected void onContentsChanged(final int slot) {
				// Every slot change marks the owning block entity through m_6596_.
				TreeFarmBlockEntity.this.m_6596_();
			}
		};
	}

	private boolean isDirt(BlockPos targetPos) {
		// Only a position whose state passes m_60795_ reaches the tag and GrassBlock check.
		if(!f_58857_.m_8055_(targetPos).m_60795_()) {
			return false;
		}
		BlockState block = f_58857_.m_8055_(targetPos);
		return block.m_204336_(BlockTags.f_144274_) || block.m_60734_() instanceof GrassBlock;
	}

	private boolean isSapling(ItemStack dropMe) {
		// An item counts as a sapling if the block state built from it carries the f_13104_ tag or
		// belongs to a SaplingBlock.
		BlockState block = Block.m_49814_(dropMe.m_41720_()).m_49966_();
		return block.m_204336_(BlockTags.f_13104_) || block.m_60734_() instanceof SaplingBlock;
	}

	private boolean isTree(BlockPos targetPos) {
		if(targetPos == null) {
			return false;
		}
		BlockState block = f_58857_.m_8055_(targetPos);
		return block.m_204336_(BlockTags.f_13106_) || block.m_204336_(BlockTags.f_13035_);
	}

	private BlockPos getShapeTarget(List<BlockPos> shape) {
		if(shapeIndex < 0 || shapeIndex >= shape.size()) {
			shapeIndex = 0;
		}
		return shape.get(shapeIndex);
	}

	public List<BlockPos> getShape() {
		List<BlockPos> shape = new ArrayList<>();
		shape = UtilShape.cubeSquareBase(this.f_58858_.m_6630_(1), MAX_SIZE, height);
		return shape;
	}

	/**
	 * Builds a hollow square two above the block and appends the current target taken from that
	 * same list, so that position appears twice. The getShapeTarget call also resets shapeIndex to
	 * 0 when it is past this shorter list.
	 */
	public List<BlockPos> getShapeHollow() {
		List<BlockPos> shape = UtilShape.squareHorizontalHollow(this.f_58858_.m_6630_(2), MAX_SIZE);
		BlockPos targetPos = getShapeTarget(shape);
		if(targetPos != null) {
			shape.add(targetPos);
		}
		return  shape;
	}

	static {
		genericLumber = new ItemStack(Items.f_42391_, 1);
		// FORESTERJOE is the fallback profile for the fake player when no player profile has been
		// stored.
		FORESTERJOE = new GameProfile(UUID.fromString("36f373ac-29ef-4150-b664-e7e6006efcd8"), "[ForesterJoe]");
	}
}
