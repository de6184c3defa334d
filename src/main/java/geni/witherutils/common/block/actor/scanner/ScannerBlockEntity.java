/*
 * On each server tick, scan reads the block in front and a 3x3x3 box centred on it, and stores
 * what each of the seven sensors found. It then ANDs those results over the sensors switched on in
 * enabled. setField and getField read and write those switches for the menu. The switches, the
 * last results and the inventory are all saved to NBT. Nothing is scanned on the client.
 */
package geni.witherutils.common.block.actor.scanner;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.util.UtilCompatibility;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Watches the block in front (FACING) and the 3x3x3 area around it with the sensors switched on
 * in its screen. While every enabled sensor finds what it looks for, the block is LIT and so
 * gives a full redstone signal; with no sensor enabled it stays dark.
 */
public class ScannerBlockEntity extends WitherBlockEntity implements MenuProvider {

	/**
	 * Field ids for setField/getField, the menu's synced ints and the screen's packets: each one
	 * switches a sensor on (1) or off (0).
	 */
	public enum Fields {
		/**
		 * The ordinal of each constant indexes enabled and must match the order of the found array
		 * in scan. Reordering these constants would pair switches with the wrong sensors.
		 */
		BLOCK, FLUID, GROWTH, ENTITY, PLAYER, ENEMY, INV
	}

	/** Slot 1 holds the stack the INV sensor looks for in the inventory in front. */
	ItemStackHandler inv = new ItemStackHandler(2) {
		@Override
		protected void onContentsChanged(int slot) {
			// Every slot change, including one in slot 0, is reported to the block entity through
			// m_6596_.
			m_6596_();
		}
	};

	/**
	 * One switch per Fields constant, indexed by ordinal. setField keeps each value at 0 or 1.
	 */
	private final int[] enabled = new int[Fields.values().length];

	/** What each sensor found on the last scan (1 found, 0 not; entity sensors count). */
	int blocksensor;
	int fluidsensor;
	int growthsensor;
	int entitysensor;
	int playersensor;
	int enemysensor;
	int invsensor;

	public ScannerBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.ACTORSCANNERBLOCKENTITY.get(), pos, state);
	}

	public static void serverTick(Level level, BlockPos pos, BlockState state, ScannerBlockEntity blockentity) {
		// The scan runs on every server tick with no delay, so the lit state follows the world
		// tick by tick.
		blockentity.scan();
	}

	public static void clientTick(Level level, BlockPos pos, BlockState state, ScannerBlockEntity blockentity) {
	}

	public void scan() {
		Direction facing = getCurrentFacing();
		BlockPos target = f_58858_.m_142300_(facing);
		BlockState state = f_58857_.m_8055_(target);
		// The box runs from one below to two above the target on each axis. For a target at
		// (10,64,10) that gives 9..12 in x and z and 63..66 in y, which covers exactly the blocks
		// from 9 to 11.
		AABB area = new AABB(target.m_123341_() - 1, target.m_123342_() - 1, target.m_123343_() - 1, target.m_123341_() + 2, target.m_123342_() + 2, target.m_123343_() + 2);

		blocksensor = state.m_60795_() ? 0 : 1;
		fluidsensor = state.m_60767_().m_76332_() ? 1 : 0;
		// Counts only for a BonemealableBlock whose m_7370_ check returns false. Any other block
		// leaves growth at 0.
		growthsensor = state.m_60734_() instanceof BonemealableBlock crop && !crop.m_7370_(f_58857_, target, state, false) ? 1 : 0;
		entitysensor = f_58857_.m_45976_(LivingEntity.class, area).size();
		// A player is also a LivingEntity, so it counts in entitysensor too. One player and one
		// zombie in the box give entity 2, player 1 and enemy 1.
		playersensor = f_58857_.m_45976_(Player.class, area).size();
		enemysensor = (int) f_58857_.m_45976_(LivingEntity.class, area).stream().filter(Enemy.class::isInstance).count();
		invsensor = hasCompareStack(target, facing) ? 1 : 0;

		// This array must stay in the same order as Fields, because enabled[i] is paired with
		// found[i].
		int[] found = { blocksensor, fluidsensor, growthsensor, entitysensor, playersensor, enemysensor, invsensor };
		boolean any = false;
		boolean all = true;
		for (int i = 0; i < enabled.length; i++) {
			if (enabled[i] == 1) {
				any = true;
				// Sensors that are switched off are skipped. An entity sensor passes when its
				// count is at least 1.
				all &= found[i] > 0;
			}
		}
		// With BLOCK and ENEMY on, a solid block but no enemy gives all false, so the block is not
		// lit. With nothing switched on, any stays false, so it stays dark too.
		setLitProperty(any && all);
		syncEnergy();
	}

	/**
	 * Whether the inventory in front holds the item in slot 1.
	 */
	private boolean hasCompareStack(BlockPos target, Direction facing) {
		// Only slot 1 is used; slot 0 has no part in the check.
		ItemStack compare = inv.getStackInSlot(1);
		// An empty slot 1 always fails the INV sensor.
		if (compare.m_41619_())
			return false;
		// The handler of the block entity at the target is asked for on side facing.m_122424_().
		// When there is none, the sensor fails.
		IItemHandler handler = UtilCompatibility.getItemHandler(f_58857_.m_7702_(target), facing.m_122424_());
		if (handler == null)
			return false;
		// The first non-empty slot that matches the stored stack under ItemStack.m_41656_ ends the
		// search.
		for (int i = 0; i < handler.getSlots(); i++)
			if (ItemStack.m_41656_(handler.getStackInSlot(i), compare) && !handler.getStackInSlot(i).m_41619_())
				return true;
		return false;
	}

	@Override
	public void setField(int field, int value) {
		// Ids out of range are ignored. floorMod turns any value into 0 or 1: 3 gives 1, -1 gives
		// 1 and 2 gives 0.
		if (field >= 0 && field < enabled.length)
			enabled[field] = Math.floorMod(value, 2);
	}

	@Override
	public int getField(int field) {
		// An id out of range reads as 0, the same as a sensor that is off.
		return field >= 0 && field < enabled.length ? enabled[field] : 0;
	}

	@Override
	public IItemHandler getPrimaryInventory() {
		return inv;
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		inv.deserializeNBT(tag.m_128469_("inv"));
		for (Fields field : Fields.values())
			enabled[field.ordinal()] = tag.m_128451_(field.name().toLowerCase());
		// The saved results are restored too. scan overwrites them on the next server tick.
		blocksensor = tag.m_128451_("blocksensor");
		fluidsensor = tag.m_128451_("fluidsensor");
		growthsensor = tag.m_128451_("growthsensor");
		entitysensor = tag.m_128451_("entitysensor");
		playersensor = tag.m_128451_("playersensor");
		enemysensor = tag.m_128451_("enemysensor");
		invsensor = tag.m_128451_("invsensor");
		super.m_142466_(tag);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		tag.m_128365_("inv", inv.serializeNBT());
		for (Fields field : Fields.values())
			tag.m_128405_(field.name().toLowerCase(), enabled[field.ordinal()]);
		tag.m_128405_("blocksensor", blocksensor);
		tag.m_128405_("fluidsensor", fluidsensor);
		tag.m_128405_("growthsensor", growthsensor);
		tag.m_128405_("entitysensor", entitysensor);
		tag.m_128405_("playersensor", playersensor);
		tag.m_128405_("enemysensor", enemysensor);
		tag.m_128405_("invsensor", invsensor);
		super.m_183515_(tag);
	}

	@Override
	public Component m_5446_() {
		// The name is the m_135815_ part of the type's registry name, shown as literal,
		// untranslated text.
		return new TextComponent(m_58903_().getRegistryName().m_135815_());
	}

	@Override
	public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
		// The menu gets the level and this block's position, not the block entity itself.
		return new ScannerContainer(windowId, f_58857_, f_58858_, playerInventory, playerEntity);
	}
}
