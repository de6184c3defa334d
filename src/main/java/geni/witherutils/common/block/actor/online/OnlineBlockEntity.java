/*
 * Holds a target name and an invert flag and turns them into an on/off output for the block. On
 * the server, tick compares the name with the NTSystem account name and with m_129791_ of the
 * current server, flips the result when invert is 1, stores it in playerOnline and passes it to
 * setLitProperty; outside that server branch it passes false. The name and invert value reach the
 * menu through the indexed field methods, and all three values are saved in NBT. It is also the
 * MenuProvider that opens OnlineContainer.
 */
package geni.witherutils.common.block.actor.online;

import com.sun.security.auth.module.NTSystem;

import geni.witherutils.common.base.WitherChunkBlockEntity;
import geni.witherutils.registry.EntityRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.server.ServerLifecycleHooks;

public class OnlineBlockEntity extends WitherChunkBlockEntity implements MenuProvider {

	/**
	 * A random phase from 0 to 19999 ms that OnlineRenderer adds to the clock, so that
	 * neighbouring blocks are not animated in step.
	 */
	public final int animationOffset = new Random().nextInt(20000);
	/**
	 * The name compared by anyNameEquals; it is set by setUsername, setFieldString or NBT.
	 */
	private String username = new String();
	/**
	 * The last computed output after inversion; it is saved to NBT and returned by isPowering.
	 */
	boolean playerOnline;
	/**
	 * Holds 0 or 1 when set through setField; 1 inverts the output.
	 */
	public int invert = 0;

	/**
	 * The ordinals are the field indices used by setField and getField; the container tracks
	 * Fields.values().length, that is, two int fields.
	 */
	public enum Fields {
		USERNAME,
		INVERT;
	}

	public OnlineBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.ACTORONLINEBLOCKENTITY.get(), pos, state, 3);
		playerOnline = false;
	}

	public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, OnlineBlockEntity blockEntity) {
		blockEntity.tick();
	}

	public static void clientTick(Level level, BlockPos pos, BlockState state, OnlineBlockEntity blockEntity) {
		blockEntity.tick();
	}

	/**
	 * On the server with a matching name or with invert set, the state is recomputed only on game
	 * times divisible by 20. Every other tick, including every client tick, forces LIT off.
	 */
	public void tick() {

		// Because && stops at the first false test, anyNameEquals is only reached when the first
		// test passes.
		if (!f_58857_.f_46443_ && (anyNameEquals() == true || this.getInvert() == 1)) {
			if (f_58857_.m_46467_() % 20 == 0L) {
				boolean invertSignal = this.getInvert() == 1;
				playerOnline = anyNameEquals();
				// The output is the name match XOR invert: with invert 1 and a match, true != true
				// gives false, so LIT goes off; with invert 1 and no match, false != true gives
				// true.
				playerOnline = playerOnline != invertSignal;
				setLitProperty(this.playerOnline);
			}
		} else {
			setLitProperty(false);
		}
		
	}
	public boolean anyNameEquals() {
		// A match with either the NTSystem account name or m_129791_ of the current server counts;
		// no other names are checked.
		NTSystem NTSystem1 = new NTSystem();
		boolean ntsystemCheck = NTSystem1.getName().equals(username);
		boolean nicknameCheck = username.equals(ServerLifecycleHooks.getCurrentServer().m_129791_());

		// Check if either NTSystem name or nickname matches the target username
		if (ntsystemCheck || nicknameCheck) {
			return true;
		} else {
			return false;
		}
	}

	public String getUserName() {
		return username;
	}

	public void setUsername(String _username) {
		this.username = _username;
		try {
			// After the name is stored, m_46672_ is called with this position and block; any
			// Throwable from that call is discarded, so the new name is kept either way.
			f_58857_.m_46672_(m_58899_(), m_58900_().m_60734_());
		} catch (Throwable E) {
		}
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		// Reads the same three keys that m_183515_ writes, then hands the tag to the superclass.
		this.username = tag.m_128461_("username");
		this.playerOnline = tag.m_128471_("playerOnline");
		this.invert = tag.m_128451_("invert");
		super.m_142466_(tag);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		tag.m_128359_("username", username);
		tag.m_128379_("playerOnline", playerOnline);
		tag.m_128405_("invert", invert);
		super.m_183515_(tag);
	}

	public boolean isPowering() {
		return this.playerOnline;
	}
	
	public int getInvert() {
		return this.invert;
	}

	public void setInvert(int state) {
		this.invert = state;
	}

	

	@Override
	public void setFieldString(int field, String username) {
		this.username = username;
	}

	@Override
	public String getFieldString(int field) {
		return this.username;
	}

	@Override
	public void setField(int field, int value) {
		// field indexes into Fields.values(), so a value outside 0–1 throws
		// ArrayIndexOutOfBoundsException; index 0 (USERNAME) changes nothing here.
		switch (Fields.values()[field]) {
		case INVERT:
			// The value is stored as value % 2, so 3 gives 1 and 4 gives 0; Java's remainder keeps
			// the sign, so -1 stays -1, and tick then treats it as not inverted.
			this.invert = value % 2;
			break;
		default:
			break;
		}
	}

	@Override
	public int getField(int field) {
		// USERNAME reads as 0 because the name is not an int; getFieldString returns it instead.
		switch (Fields.values()[field]) {
		case INVERT:
			return this.invert;
		default:
			return 0;
		}
	}

	@Override
	public Component m_5446_() {
		// The menu title is m_135815_ of the block entity type's registry name.
		return new TextComponent(this.m_58903_().getRegistryName().m_135815_());
	}

	@Override
	public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
		// Each opening builds a new OnlineContainer bound to this entity's level and position.
		return new OnlineContainer(windowId, this.f_58857_, this.f_58858_, playerInventory, playerEntity);
	}

	@Override
	public IItemHandler getPrimaryInventory() {
		return null;
	}

}
