/*
 * Drives the activator each tick: it steps through nearby positions with a PlanarBlockIterator,
 * counts a timer down by the speed setting, and switches LIT on its own block state when the timer
 * runs out. Speed and power are read and written through getField/setField, indexed by the Fields
 * ordinals that the container syncs and the screen's sliders target. Both values are saved in NBT.
 * The power value is what ActivatorBlock emits while LIT is on.
 */
package geni.witherutils.common.block.actor.activator;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.util.helper.PlanarBlockIterator;
import geni.witherutils.registry.EntityRegistry;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.items.IItemHandler;

public class ActivatorBlockEntity extends WitherBlockEntity implements MenuProvider {

	/**
	 * The ordinals index getField and setField. STATE has no backing int, so it reads 0 and writes
	 * to it are ignored.
	 */
	public enum Fields {
		STATE, SPEED, POWER
	}
	
	public enum ScannerMode {
		FRONT, BACK, ROBIN, SENSOR
	}

	/**
	 * The iterator is created lazily and replaced once it is used up, so the scan wraps around
	 * without end.
	 */
	private PlanarBlockIterator blockIterator;
	
	private Enum<ScannerMode> scannermode = ScannerMode.FRONT;

	public boolean active;
	int mode = 0;
	int speed = 0;
	int power = 0;

	public ActivatorBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.ACTORACTIVATORBLOCKENTITY.get(), pos, state);
	}

	/**
	 * Server and client both run the same tick, so the timer and LIT logic run on each side.
	 */
	public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, ActivatorBlockEntity event) {
		event.tick();
	}

	public static void clientTick(Level level, BlockPos pos, BlockState state, ActivatorBlockEntity event) {
		event.tick();
	}

	/**
	 * Work goes ahead only while the state in front of FACING is not m_60795_ and findNextPos
	 * found a position; otherwise LIT goes off and the timer resets to 100. Example with speed 25
	 * from 100: ticks leave 75, 50 and 25 with LIT off, then 0 turns LIT on and resets the timer,
	 * so LIT pulses every fourth tick.
	 */
	public void tick() {
		BlockPos planarPos = findNextPos();
		Direction facing = f_58857_.m_8055_(f_58858_).m_61143_(ActivatorBlock.FACING);
		
		BlockPos targetpos = f_58858_.m_142300_(facing);
		BlockState state = f_58857_.m_8055_(targetpos);
		
		if (!state.m_60795_() && planarPos != null) {
			// A speed of 0 or below holds the timer at 0 and keeps LIT on steadily, with no
			// toggling.
			if (speed <= 0) {
				timer = 0;
				setLitProperty(true);
				return;
			}
			
			timer -= speed;

			// This runs on every counting tick, not only when the timer expires.
			setLitToggle(planarPos);
			
			if (timer > 0) {
				setLitProperty(false);
				return;
			}

			setLitProperty(true);
			timer = 100;
		} else {
			setLitProperty(false);	
			timer = 100;
		}
	}
	
	public void setLitToggle(BlockPos planarPos) {
		BlockState pstate = f_58857_.m_8055_(planarPos);
		// Only states that carry f_61443_ are changed, and the value set is always true. Positions
		// without it are left untouched.
		if (pstate.m_61138_(BlockStateProperties.f_61443_)) {
			f_58857_.m_7731_(planarPos, pstate.m_61124_(BlockStateProperties.f_61443_, true), 3);
		}
	}

	@Nullable
	protected BlockPos findNextPos() {
		// The search is capped at 20 iterator steps per call. If all 20 hit this block's own
		// position or fail m_46749_, the result is null and tick treats it as nothing found.
		int i = 20;
		while (i-- > 0) {
			BlockPos planarPos = getNextCoord();
			if (!planarPos.equals(this.m_58899_()) && f_58857_.m_46749_(planarPos))
				return planarPos;
		}
		return null;
	}

	@Nonnull
	private BlockPos getNextCoord() {
		if (blockIterator == null || !blockIterator.hasNext()) {
			// Restarting from this block's position whenever the iterator is missing or used up
			// keeps next() from running past the end.
			blockIterator = new PlanarBlockIterator(this.m_58899_(), PlanarBlockIterator.Orientation.HORIZONTAL, 1);
		}
		return blockIterator.next();
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		// A tag without these keys leaves speed and power at 0.
		this.speed = tag.m_128451_("speed");
		this.power = tag.m_128451_("power");
		super.m_142466_(tag);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		// Only speed and power are written; scannermode, mode and active are not saved.
		tag.m_128405_("speed", speed);
		tag.m_128405_("power", power);
		super.m_183515_(tag);
	}

	public Component m_5446_() {
		return new TextComponent(m_58903_().getRegistryName().m_135815_());
	}

	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player playerEntity) {
		// The container looks the block entity up again by level and position.
		return new ActivatorContainer(id, this.f_58857_, this.f_58858_, playerInventory, playerEntity);
	}

	public Enum<ScannerMode> getState() {
		return scannermode;
	}

	public void setState(Enum<ScannerMode> state) {
		this.scannermode = state;
	}
	
	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}
	
	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}
	
	@Override
	public int getField(int id) {
		// An id outside 0..2 throws from the array index, so callers must pass Fields ordinals.
		switch (Fields.values()[id]) {
		case SPEED:
			return this.speed;
		case POWER:
			return this.power;
		default:
			return 0;
		}
	}

	@Override
	public void setField(int id, int value) {
		switch (Fields.values()[id]) {
		case SPEED:
			this.speed = value;
			break;
		case POWER:
			this.power = value;
			break;
		default:
			break;
		}
	}

	@Override
	public IItemHandler getPrimaryInventory() {
		return null;
	}

}
