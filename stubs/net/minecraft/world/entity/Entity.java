// Stand-in for Minecraft's net.minecraft.world.entity.Entity: holds only what this mod calls, with the plain movement the host needs (gravity, landing, fall distance, blocks touched, burning).
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Entity {
	public Level f_19853_;
	public double f_19854_, f_19855_, f_19856_;
	public float f_19789_;
	public boolean f_19861_;
	private double x, y, z;
	public float f_19857_, f_19858_, f_19859_, f_19860_;
	public float f_19787_, f_19867_;
	public boolean f_19862_;
	public int f_19797_;
	public final RandomSource f_19796_ = RandomSource.m_216327_();
	public final SynchedEntityData f_19804_ = new SynchedEntityData(this);
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final int id = ENTITY_COUNTER.incrementAndGet();
	private EntityType<?> type;
	private float width = 0.6F, height = 1.8F;
	private boolean removed, silent, glowing;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private int remainingFireTicks;
	private boolean shiftKeyDown;
	private boolean noGravity;
	private UUID uuid = UUID.randomUUID();

	public Entity(Level level) { this.f_19853_ = level; }

	public Entity(EntityType<?> type, Level level) {
		this(level);
		this.type = type;
		this.width = type.m_20680_().f_20377_;
		this.height = type.m_20680_().f_20378_;
		m_8097_();
	}

	public EntityType<?> m_6095_() { return type; }
	public net.minecraft.network.chat.Component m_5446_() { return new net.minecraft.network.chat.TranslatableComponent("entity"); }
	public int m_19879_() { return id; }
	public SynchedEntityData m_20088_() { return f_19804_; }
	public RandomSource m_217043_() { return f_19796_; }
	public Level m_9236_() { return f_19853_; }
	public float m_20205_() { return width; }
	public float m_20206_() { return height; }
	public float m_20192_() { return m_6431_(Pose.STANDING, new EntityDimensions(width, height)); }
	protected float m_6431_(Pose pose, EntityDimensions dimensions) { return dimensions.f_20378_ * 0.85F; }
	public double m_20188_() { return y + m_20192_(); }
	/**
	 * Partial ticks are ignored here; Minecraft interpolates from the previous position.
	 */
	public Vec3 m_20299_(float partialTicks) { return new Vec3(x, m_20188_(), z); }
	public double m_20227_(double scale) { return y + height * scale; }
	public double m_20187_() { return y + height * f_19796_.nextDouble(); }
	public double m_20208_(double scale) { return x + width * (2.0 * f_19796_.nextDouble() - 1.0) * scale; }
	public double m_20262_(double scale) { return z + width * (2.0 * f_19796_.nextDouble() - 1.0) * scale; }
	public BlockPos m_142538_() { return m_20183_(); }
	public AABB m_142469_() { return m_20191_(); }
	public double m_20280_(Entity other) { return m_20182_().m_82557_(other.m_20182_()); }
	public double m_20238_(Vec3 pos) { return m_20182_().m_82557_(pos); }
	public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		this.f_19857_ = yRot;
		this.f_19858_ = xRot;
	}

	public void m_146926_(float xRot) { this.f_19858_ = xRot; }

	/** The unit vector the entity looks along, from its pitch and yaw. */
	public Vec3 m_20154_() {
		float pitch = f_19858_ * ((float) Math.PI / 180F);
		float yaw = -f_19857_ * ((float) Math.PI / 180F);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/**
	 * Partial ticks are ignored here; Minecraft interpolates the look rotation.
	 */
	public Vec3 m_20252_(float partialTicks) { return m_20154_(); }
	public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public void m_6001_(double x, double y, double z) { m_20334_(x, y, z); }

	/** Moves by the delta; a move down stops on the top of the first block below with a collision shape. */
	public void m_6478_(MoverType type, Vec3 delta) {
		// Only downward moves meet blocks; sideways and upward moves pass through them, while
		// Minecraft collides on every axis.
		double dy = delta.f_82480_;
		x += delta.f_82479_;
		z += delta.f_82481_;
		double newY = y + dy;
		f_19861_ = false;
		for (int by = (int) Math.floor(y); dy < 0 && !f_19861_ && by >= Math.floor(newY) - 1; by--) {
			BlockPos below = new BlockPos(x, by, z);
			BlockState state = f_19853_.m_8055_(below);
			VoxelShape shape = state.m_60734_().getCollisionShape(state, f_19853_, below, CollisionContext.m_82749_());
			double top = by + shape.m_83299_().stream().mapToDouble(b -> b.f_82292_).max().orElse(0);
			if (!shape.m_83281_() && top <= y && newY <= top) {
				newY = top;
				f_19861_ = true;
			}
		}
		y = newY;
	}

	public void m_20314_(double x, double y, double z) {}

	protected void m_8097_() {}
	protected void m_7380_(CompoundTag tag) {}
	protected void m_7378_(CompoundTag tag) {}
	public Packet<?> m_5654_() { return null; }

	/** Removes the entity from its level. */
	public void m_146870_() {
		removed = true;
		f_19853_.getEntities().remove(this);
	}

	public boolean m_213877_() { return removed; }
	public void m_6074_() { m_146870_(); }
	public boolean m_6084_() { return !removed; }
	/**
	 * Only the tick count advances here; Minecraft's base tick also updates fluid contact, fire
	 * and portals.
	 */
	public void m_6075_() { f_19797_++; }
	public void m_6123_(Player player) {}
	public void m_213846_(Component message) {}
	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		if (!silent) f_19853_.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
	}
	public boolean m_20067_() { return silent; }
	public void m_146915_(boolean glowing) { this.glowing = glowing; }
	public boolean m_20147_() { return false; }
	public boolean m_20159_() { return false; }
	public boolean m_5833_() { return false; }
	public boolean m_6047_() { return shiftKeyDown; }
	public float m_6073_() { return 0.0F; }
	public boolean m_6087_() { return false; }
	public boolean m_6090_() { return false; }
	public boolean m_6094_() { return false; }
	public boolean m_6097_() { return true; }
	public boolean m_20039_(BlockPos pos, BlockState state) { return false; }
	protected void m_7324_(Entity entity) {}
	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {}
	protected MovementEmission m_142319_() { return MovementEmission.ALL; }

	public enum MovementEmission { NONE, SOUNDS, EVENTS, ALL }

	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public Vec3 m_20182_() { return new Vec3(x, y, z); }
	public BlockPos m_20183_() { return new BlockPos(x, y, z); }
	public UUID m_20148_() { return uuid; }
	public UUID m_142081_() { return m_20148_(); }
	public Level m_20193_() { return f_19853_; }
	public MinecraftServer m_20194_() { return f_19853_.m_7654_(); }
	public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float m_146909_() { return f_19858_; }
	public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
	public float m_146908_() { return f_19857_; }
	public void m_146922_(float yRot) { this.f_19857_ = yRot; }

	public Direction m_6350_() {
		int quarter = (int) Math.floor(f_19857_ / 90.0 + 0.5) & 3;
		return new Direction[] { Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST }[quarter];
	}

	public Vec3 m_20184_() { return deltaMovement; }
	public void m_20256_(Vec3 motion) { deltaMovement = motion; }
	public void m_5997_(double x, double y, double z) { deltaMovement = deltaMovement.m_82520_(x, y, z); }

	public boolean m_6144_() { return shiftKeyDown; }
	public void m_20260_(boolean down) { shiftKeyDown = down; }
	public boolean m_20068_() { return noGravity; }
	public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

	public boolean m_6469_(DamageSource source, float amount) { return false; }
	/**
	 * Fire immunity is not checked here; Minecraft reports a fire-immune entity as not burning.
	 */
	public boolean m_6060_() { return remainingFireTicks > 0; }

	public boolean m_5825_() { return false; }

	/** Touching lava: set on fire for 15 seconds and hurt for 4. */
	public void m_20093_() {
		if (m_5825_()) return;
		m_20254_(15);
		m_6469_(net.minecraft.world.damagesource.DamageSource.f_19309_, 4.0F);
	}

	/** Forge's capabilities of the entity; none by default. */
	public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap, @javax.annotation.Nullable net.minecraft.core.Direction side) { return net.minecraftforge.common.util.LazyOptional.empty(); }
	public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap) { return getCapability(cap, null); }

	public void m_20254_(int seconds) {
		// Fire protection does not shorten burning here as in Minecraft; 3 seconds sets at least
		// 60 ticks.
		if (remainingFireTicks < seconds * 20) remainingFireTicks = seconds * 20;
	}

	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }

	/** One game tick: gravity, landing on a block with its fallOn hook, then the block the entity stands in. */
	public void m_8119_() {
		// Minecraft's base entity tick only runs the base tick and leaves motion to subclasses;
		// this stub gives every entity gravity, movement, landing, block contact and burning.
		m_6075_();
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		if (!noGravity) deltaMovement = deltaMovement.m_82520_(0, -0.08, 0);
		double dy = deltaMovement.f_82480_;
		m_6478_(MoverType.SELF, deltaMovement);
		// Block friction is not read: 0.546 is 0.6 times 0.91, Minecraft's ordinary-ground value,
		// so ice slows like stone here.
		deltaMovement = deltaMovement.m_82542_(f_19861_ ? 0.546 : 0.91, 0.98, f_19861_ ? 0.546 : 0.91);
		if (f_19861_) {
			BlockPos on = new BlockPos(x, y - 0.2, z);
			BlockState onState = f_19853_.m_8055_(on);
			if (f_19789_ > 0) onState.m_60734_().m_142072_(f_19853_, onState, on, this, f_19789_);
			f_19789_ = 0;
			onState.m_60734_().m_5548_(f_19853_, this);
		} else if (dy < 0) {
			f_19789_ -= dy;
		}
		BlockPos inside = m_20183_();
		BlockState insideState = f_19853_.m_8055_(inside);
		// Only the one block at the feet is touched; Minecraft calls this for every block the
		// bounding box overlaps.
		insideState.m_60734_().m_7892_(insideState, f_19853_, inside, this);
		if (remainingFireTicks > 0) {
			if (remainingFireTicks % 20 == 0) m_6469_(DamageSource.f_19306_, 1.0F);
			remainingFireTicks--;
		}
	}

	public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
	private float yRot;
	private static int nextId;
	private float xRot;
	public int f_19802_;
	public int m_142049_() { return id; }
	public boolean m_20096_() { return f_19861_; }
	public boolean m_20069_() { return f_19853_.m_8055_(m_20183_()).m_60767_().m_76332_(); }
	public boolean m_20160_() { return false; }
	public BlockPos m_20097_() { return new BlockPos(x, y - 0.2, z); }
	/**
	 * Eye height is fixed at 1.62 here, while m_20188_ uses 0.85 of the height; Minecraft takes
	 * both from the size.
	 */
	public Vec3 m_146892_() { return new Vec3(x, y + 1.62, z); }
	public boolean m_20077_() { return false; }
	public double m_204036_(net.minecraft.tags.TagKey<net.minecraft.world.level.material.Fluid> fluid) { return 0.0; }
	public double m_20204_() { return 0.4; }
	@javax.annotation.Nullable public Entity m_6688_() { return null; }
}
