/*
 * Scans positions around the block one at a time. When a non-player living entity stands in the
 * scanned block, it sets that entity's velocity along the line between this block and that
 * position. tick drives everything: findNextPos pulls the next coordinate from a
 * PlanarBlockIterator that is rebuilt whenever it runs out, so the scan cycles without end and
 * stores its pick in pusherPos. Four int flags are exposed by Fields ordinal through setField and
 * getField and are saved to NBT. launch is a standalone helper that turns pitch, yaw and power
 * into a velocity.
 */
package geni.witherutils.common.block.actor.pusher;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.util.helper.PlanarBlockIterator;
import geni.witherutils.registry.EntityRegistry;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.IItemHandler;

public class PusherBlockEntity extends WitherBlockEntity implements MenuProvider {

	/**
	 * Ordinals are the indices used by setField and getField, so reordering the constants changes
	 * which flag an index reaches.
	 */
	public enum Fields {
		PUSHING, SUCKING, HOPPING, RENDER;
	}

	private BlockPos pusherPos = BlockPos.f_121853_;
	private BlockPos entityPos = BlockPos.f_121853_;

	public int pushersize = 3;
	public int showRenderBox = 0;

	public int doPushing = 0;
	public int doSucking = 0;
	public int doHopping = 0;

	/**
	 * Null until the first getNextCoord call, then kept between ticks so the scan resumes where it
	 * stopped.
	 */
	private PlanarBlockIterator blockIterator;

	public PusherBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.ACTORPUSHERBLOCKENTITY.get(), pos, state);
	}

	public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, PusherBlockEntity event) {
		event.tick();
	}

	public static void clientTick(Level level, BlockPos pos, BlockState state, PusherBlockEntity event) {
		event.tick();
	}

	public void tick() {

		// These flags are set on every call, before the timer check, so the branches below always
		// see sucking on and pushing and hopping off, whatever setField or NBT stored.
		doPushing = 0;
		doSucking = 1;
		doHopping = 0;
		// timer is reset to 1 after each pass, so on the next call it counts down from 1 to 0 and
		// passes again. Once timer is 0 or below, a position is processed on every call.
		timer--;
		if (timer > 0)
			return;

		timer = 1;

		BlockPos pusherPos = findNextPos();

		// Only entities whose box meets the single block at pusherPos are considered, and only the
		// first one is moved.
		List<LivingEntity> entities = f_58857_.m_45976_(LivingEntity.class, new AABB(pusherPos));

		if (!(entities.isEmpty()) && !(entities.get(0) instanceof Player) && !(pusherPos.m_123314_(f_58858_, 2.0d))) {
			LivingEntity thisEntity = entities.stream().findFirst().get();

			BlockPos thisPos = thisEntity.m_142538_();

			setLitProperty(true);

			setEntityPos(thisPos);

			Vec3 pusherDirection = new Vec3(pusherPos.m_123341_() - f_58858_.m_123341_(), pusherPos.m_123342_() - f_58858_.m_123342_(), pusherPos.m_123343_() - f_58858_.m_123343_());
			Vec3 entityDirection = new Vec3(thisEntity.m_20185_() - f_58858_.m_123341_(), thisEntity.m_20186_() - f_58858_.m_123342_(), thisEntity.m_20189_() - f_58858_.m_123343_());
			double distToOrigin = pusherDirection.m_82553_();

			double force = (1d - ((distToOrigin) / 2d)) * .1d;

			entityDirection.m_82541_();
			// pusherNormal is derived by m_82541_ from the offset from this block to the scanned
			// position. Sucking sets the entity's velocity to its negation, pointing back toward
			// this block.
			Vec3 pusherNormal = pusherDirection.m_82541_();
			if (doPushing == 1)
				thisEntity.m_20334_(pusherNormal.f_82479_, pusherNormal.f_82480_, pusherNormal.f_82481_);
			if (doSucking == 1)
				thisEntity.m_20334_(-pusherNormal.f_82479_, -pusherNormal.f_82480_, -pusherNormal.f_82481_);
			if (doHopping == 1)
				launch(thisEntity, 90.0f, timer * .5f);

			entities.clear();
			
			// This will make the entity always pushed off the surface of the
			// block its next to
			if (distToOrigin < 1.5d)
				thisEntity.m_20334_(pusherNormal.f_82479_, pusherNormal.f_82480_, pusherNormal.f_82481_);

			return;

		} else {
			// Runs whenever the current scanned position has no suitable entity, so the lit state
			// follows each single position.
			setLitProperty(false);
		}

	}

	public static void launch(Entity entity, float rotationPitch, float power) {
		float rotationYaw = entity.f_19860_;
		launch(entity, rotationPitch, rotationYaw, power);
	}

	/**
	 * Angles are in degrees and are converted by /180 * 3.1415927 before the two Mth calls. velY
	 * is forced non-negative, so the result never points down. If m_6688_ returns an entity, that
	 * entity gets the velocity scaled by power + 0.1 (power 0.5 gives 0.6) and its f_19789_ reset,
	 * while the given entity keeps only its horizontal motion.
	 */
	public static void launch(Entity entity, float rotationPitch, float rotationYaw, float power) {

		float mountPower = (float) (power + 0.1);

		double velX = (-Mth.m_14031_(rotationYaw / 180f * 3.1415927f) * Mth.m_14089_(rotationPitch / 180f * 3.1415927f)) * power;
		double velZ = (Mth.m_14089_(rotationYaw / 180f * 3.1415927f) * Mth.m_14089_(rotationPitch / 180f * 3.1415927f)) * power;
		double velY = ((-Mth.m_14031_(rotationPitch / 180f * 3.1415927f))) * power;

		if (velY < 0)
			velY *= -1;

		Entity ridingEntity = entity.m_6688_();

		if (ridingEntity != null) {
			entity.m_20334_((entity.m_20184_()).f_82479_, 0, (entity.m_20184_()).f_82481_);
			ridingEntity.f_19789_ = 0.0F;
			ridingEntity.m_20334_(velX * mountPower, velY * mountPower, velZ * mountPower);
		} else {
			entity.m_20334_(entity.m_20184_().f_82479_, 0, entity.m_20184_().f_82481_);
			entity.f_19789_ = 0.0F;
			entity.m_20334_(velX, velY, velZ);
		}
	}

	@Nullable
	protected BlockPos findNextPos() {
		int i = 20;

		 // At most 20 coordinates are tried per call. A coordinate is skipped when it equals this
		 // block's own position or fails f_58857_.m_46749_.
		 while (i-- > 0) {
			BlockPos pusherPos = getNextCoord();

			if (!pusherPos.equals(this.m_58899_()) && f_58857_.m_46749_(pusherPos)) {
				setPusherPos(pusherPos);
				return pusherPos;
			}
		}

		// Reached after 20 rejected coordinates, leaving the pusherPos field unchanged.
		return null;
	}

	@Nonnull
	private BlockPos getNextCoord() {
		// A new PlanarBlockIterator is built from this block's position and pushersize when none
		// exists or the last one is exhausted, so the scan wraps around. pushersize is read only
		// at that moment, so a change takes effect on the next wrap.
		if (blockIterator == null || !blockIterator.hasNext())
			blockIterator = new PlanarBlockIterator(this.m_58899_(), PlanarBlockIterator.Orientation.HORIZONTAL, pushersize);

		return blockIterator.next();
	}

	public BlockPos getPusherPos() {
		return pusherPos;
	}

	public void setPusherPos(BlockPos pusherPos) {
		this.pusherPos = pusherPos;
	}

	public BlockPos getEntityPos() {
		return entityPos;
	}

	public void setEntityPos(BlockPos entityPos) {
		this.entityPos = entityPos;
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		// Only the four flags are stored; pusherPos, entityPos, pushersize and the iterator start
		// from their defaults after a load.
		showRenderBox = tag.m_128451_("showRenderBox");
		doPushing = tag.m_128451_("doPushing");
		doSucking = tag.m_128451_("doSucking");
		doHopping = tag.m_128451_("doHopping");
		super.m_142466_(tag);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		tag.m_128405_("showRenderBox", showRenderBox);
		tag.m_128405_("doPushing", doPushing);
		tag.m_128405_("doSucking", doSucking);
		tag.m_128405_("doHopping", doHopping);
		super.m_183515_(tag);
	}

	@Override
	public void setField(int field, int val) {
		// Fields.values()[field] throws for an index outside 0 to 3, so the default branch is
		// never reached. val % 2 keeps 0 or 1 for non-negative input, for example 3 stores 1,
		// while a negative odd value stores -1.
		switch (Fields.values()[field]) {
			case PUSHING :
				doPushing = val % 2;
				break;
			case SUCKING :
				doSucking = val % 2;
				break;
			case HOPPING :
				doHopping = val % 2;
				break;

			case RENDER :
				showRenderBox = val % 2;
				break;
			default :
				break;
		}
	}

	@Override
	public int getField(int field) {
		switch (Fields.values()[field]) {
			case PUSHING :
				return doPushing;
			case SUCKING :
				return doSucking;
			case HOPPING :
				return doHopping;
			case RENDER :
				return showRenderBox;
			default :
				return 0;
		}
	}

	@Override
	public IItemHandler getPrimaryInventory() {
		return null;
	}

	@Override
	@Nullable
	public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
		return null;
	}

	@Override
	public Component m_5446_() {
		return null;
	}

}
