/*
 * Drives the clicker: each tick it checks the neighbour on the FACING side and, when that block is
 * not air and any redstone requirement is met, counts a timer down by speed. When the timer runs
 * out it fires a fake-player left or right click at that block. The crouch, button, speed and
 * redstone settings are exposed as numbered fields through getField and setField; ClickerContainer
 * tracks these fields and ClickerScreen edits them. The fake player is created on the first server
 * click, using the placer's profile if setPlayer has run and CLICKERJOE otherwise.
 */
package geni.witherutils.common.block.actor.clicker;

import com.mojang.authlib.GameProfile;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.util.UtilFakePlayer;
import geni.witherutils.registry.EntityRegistry;

import java.lang.ref.WeakReference;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;

public class ClickerBlockEntity extends WitherBlockEntity implements MenuProvider
{
	/**
	 * Ordinals are the field ids used by getField, setField, the container's tracking and the
	 * screen's packets: CROUCH 0, BUTTON 1, SPEED 2, REDSTONE 3. Reordering the constants changes
	 * every id.
	 */
	public static enum Fields
	{
		CROUCH,
		BUTTON,
		SPEED,
		REDSTONE;
	}

	
	// Fake player
    public static final GameProfile CLICKERJOE = new GameProfile(UUID.fromString("36f373ac-29ef-4150-b664-e7e6006efcd8"), "[ClickerJoe]");
    GameProfile profile;
    /**
     * Filled only once, on the first click that reaches the server branch of tick, and held
     * weakly.
     */
    WeakReference<UtilFakePlayer.UsefulFakePlayer> clickerJoe;
    
    public boolean active;

    /**
     * 0 sets the fake player up with true (shown as Crouching), 1 with false.
     */
    public int crouch = 1;
    /**
     * 0 performs a left click and 1 a right click; any other value skips the click but still plays
     * the sound and refills the timer.
     */
    public int button = 1;

    /**
     * Amount subtracted from faketimer per waiting tick; setField keeps it in 1..19.
     */
    public int speed = 1;
    /**
     * Countdown to the next click, refilled to 80. It is not written to NBT, so a loaded block
     * entity starts at 0 and clicks on its first qualifying tick.
     */
    private int faketimer;
    
    public ClickerBlockEntity(BlockPos pos, BlockState state)
    {
        super(EntityRegistry.ACTORCLICKERBLOCKENTITY.get(), pos, state);
    }

    public static void serverTick(final Level level, final BlockPos blockPos, final BlockState blockState, final ClickerBlockEntity event) {
        event.tick();
    }

    public static <E extends BlockEntity> void clientTick(Level level, BlockPos pos, BlockState state, ClickerBlockEntity event) {
    	event.tick();
    }
    
	/**
	 * A click happens on the first tick where faketimer is not above zero. At speed 1 the timer
	 * goes from 80 to 0 in 80 ticks, so a click comes every 81 ticks. At speed 19 it goes 80, 61,
	 * 42, 23, 4, -15, so a click comes every 6 ticks. Air in front, or a missing required signal,
	 * refills the timer to 80, so the wait starts over once the conditions hold again.
	 */
	public void tick()
	{
		Direction facing = f_58857_.m_8055_(f_58858_).m_61143_(ClickerBlock.FACING);
		BlockPos targetpos = f_58858_.m_142300_(facing);
		BlockState state = f_58857_.m_8055_(targetpos);
		
		if (state.m_60795_() || requiresRedstone() && !isPowered())
		{
			setLitProperty(false);
			faketimer = 80;
			return;
		}
		
		setLitProperty(true);
		
        // Each waiting tick calls setActive(false), which also sends a block update.
        if (faketimer > 0)
        {
        	setActive(false);
            faketimer -= speed;
            return;
        }
        setActive(true);
        faketimer = 80;
        
        // The sound is played before the server check, so it also plays from the client tick.
        f_58857_.m_5594_(null, targetpos, SoundEvents.f_12490_, SoundSource.PLAYERS, 0.3F, 1.0F);
        if (!f_58857_.f_46443_ && f_58857_ instanceof ServerLevel)
        {
	        if (clickerJoe == null)
	            clickerJoe = new WeakReference<>(UtilFakePlayer.getPlayer(f_58857_, profile != null ? profile : CLICKERJOE));
	        
	        // Any exception from setup or the click is printed, and the timer has already been
	        // refilled, so a failed click still waits a full countdown.
	        try
	        {
		        switch (button)
		        {
		        	// crouch only picks the flag passed to setupFakePlayerForUse. A crouch outside
		        	// 0 and 1 skips the setup, and the click still runs with the fake player as it
		        	// was.
		        	case 0:
			        	switch (crouch)
			        	{
			            	case 0: UtilFakePlayer.setupFakePlayerForUse(getFakePlayer(), f_58858_, facing, new ItemStack(Items.f_42398_), true); break;
			            	case 1: UtilFakePlayer.setupFakePlayerForUse(getFakePlayer(), f_58858_, facing, new ItemStack(Items.f_42398_), false); break;
			        	}
	            		
			        	// left click
	                    UtilFakePlayer.leftClickInDirection(getFakePlayer(), (ServerLevel) f_58857_, targetpos, facing, f_58857_.m_8055_(f_58858_));
	                    break;
			            
			        case 1:
			        	switch (crouch)
			        	{
			            	case 0: UtilFakePlayer.setupFakePlayerForUse(getFakePlayer(), f_58858_, facing, new ItemStack(Items.f_42398_), true); break;
			            	case 1: UtilFakePlayer.setupFakePlayerForUse(getFakePlayer(), f_58858_, facing, new ItemStack(Items.f_42398_), false); break;
			        	}
	            
			        	// right click
                    	UtilFakePlayer.rightClickInDirection(getFakePlayer(), (ServerLevel) f_58857_, targetpos, facing, f_58857_.m_8055_(f_58858_));
                    	break;
	            
		        }
	        }catch (Exception e) { e.printStackTrace(); }
        }
	}
     
    // Read from NBT
	@Override
    public void m_142466_(CompoundTag tag)
	{
        // Values are taken as stored, without the range wrapping that setField applies.
        this.active = tag.m_128471_("active");
        this.crouch = tag.m_128451_("crouch");
        this.button = tag.m_128451_("button");
        this.speed = tag.m_128451_("speed");
        super.m_142466_(tag);
    }
	
    // Write to NBT
    @Override
    public void m_183515_(CompoundTag tag) 
    {

    	tag.m_128379_("active", active);
        tag.m_128405_("crouch", crouch);
        tag.m_128405_("button", button);
        tag.m_128405_("speed", speed);
        
        super.m_183515_(tag);
    }
     
    /**
     * Menu title text is built from the registry name of this block entity's type.
     */
    public Component m_5446_() {
        return new TextComponent(this.m_58903_().getRegistryName().m_135815_());
    }

    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player playerEntity) {
        return new ClickerContainer(containerId, f_58857_, f_58858_, playerInventory, playerEntity);
    }
    
    public int getFaketimer() {
		return faketimer;
	}

	public void setFaketimer(int faketimer) {
		this.faketimer = faketimer;
	}

	@Nonnull
	@Override
	public BlockEntity getBlockEntity() {
		return this;
	}
	
    /**
     * Keeps only the player's profile, which tick uses in place of CLICKERJOE when it next creates
     * the fake player; a fake player that already exists is not replaced.
     */
    public void setPlayer(Player player) {
        profile = player.m_36316_();
        m_6596_();
    }
    
    /**
     * Only reached from tick after clickerJoe has been assigned; the result is null once the weak
     * referent has been collected.
     */
    UtilFakePlayer.UsefulFakePlayer getFakePlayer() {
        
    	return clickerJoe.get();
    }

    public boolean getActive() {
        return active;
    }

    /**
     * Passes the current state as both old and new to m_7260_ with flag 3, so every call,
     * including each waiting tick, sends an update for this position.
     */
    public void setActive(boolean isActive) {
        active = isActive;
        
        m_58904_().m_7260_( m_58899_(), m_58904_().m_8055_(m_58899_()), m_58904_().m_8055_(m_58899_()), 3);
    }

    public int getCrouch() {
        return crouch;
    }

    public void setCrouch(int crouch) {
        this.crouch = crouch;
    }

    public int getButton() {
        return button;
    }

    public void setButton(int button) {
        this.button = button;
    }  
    
    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
            
    /**
     * Ignores ids outside Fields and wraps values with floorMod. CROUCH, BUTTON and REDSTONE
     * become 0 or 1, so the screen's +1 on 1 gives 2, which wraps to 0. SPEED becomes
     * floorMod(value, 20) raised to at least 1, so 20 gives 1 and -1 gives 19.
     */
    public void setField(int field, int value)
    {
		if (field < 0 || field >= Fields.values().length)
			return;
		switch (Fields.values()[field])
		{
			case CROUCH: crouch = Math.floorMod(value, 2); break;
			case BUTTON: button = Math.floorMod(value, 2); break;
			case SPEED: speed = Math.max(1, Math.floorMod(value, 20)); break;
			case REDSTONE: needsRedstone = Math.floorMod(value, 2); break;
		}
    }

    /**
     * Returns 0 for ids outside Fields, the same as a field holding 0.
     */
    public int getField(int field)
    {
    	int num = 0;
    	
		if (field < 0 || field >= Fields.values().length)
			return num;
		switch (Fields.values()[field])
		{
			case CROUCH: num = crouch; break;
			case BUTTON: num = button; break;
			case SPEED: num = speed; break;
			case REDSTONE: num = needsRedstone; break;
		}
		return num;
    }

	/**
	 * The clicker holds no items, so it returns null here.
	 */
	@Override
	public IItemHandler getPrimaryInventory() {
		return null;
	}
	
}
