// Stand-in for Minecraft's net.minecraft.world.entity.Entity: holds only what this mod calls, with the plain movement the host needs (gravity, ground and air friction, landing, fall distance, blocks touched, burning).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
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
	public float f_19860_;
	public boolean f_19861_;
	private double x, y, z;
	private float yRot;
	private float xRot;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private int remainingFireTicks;
	private boolean shiftKeyDown;
	private boolean noGravity;
	private UUID uuid = UUID.randomUUID();

	public Entity(Level level) { this.f_19853_ = level; }

	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public Vec3 m_20182_() { return new Vec3(x, y, z); }
	public BlockPos m_20183_() { return new BlockPos(x, y, z); }
	public BlockPos m_142538_() { return m_20183_(); }
	public BlockPos m_20097_() { return new BlockPos(x, y - 0.2, z); }
	public boolean m_20069_() { return f_19853_.m_8055_(m_20183_()).m_60767_().m_76332_(); }
	public boolean m_20077_() { return false; }
	public double m_204036_(net.minecraft.tags.TagKey<net.minecraft.world.level.material.Fluid> fluid) { return 0.0; }
	public double m_20204_() { return 0.4; }
	@javax.annotation.Nullable public Entity m_6688_() { return null; }
	public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public UUID m_20148_() { return uuid; }
	public Level m_20193_() { return f_19853_; }
	public MinecraftServer m_20194_() { return f_19853_.m_7654_(); }
	public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float m_6431_(Pose pose, EntityDimensions dimensions) { return 1.62F; }
	public float m_20192_() { return m_6431_(Pose.STANDING, new EntityDimensions(0.6F, 1.8F)); }
	public float m_146909_() { return xRot; }
	public void m_146926_(float xRot) { this.xRot = xRot; }
	public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
	public float m_146908_() { return yRot; }
	public void m_146922_(float yRot) { this.yRot = yRot; }

	public Direction m_6350_() {
		int quarter = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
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
	public boolean m_6060_() { return remainingFireTicks > 0; }

	public void m_20254_(int seconds) {
		if (remainingFireTicks < seconds * 20) remainingFireTicks = seconds * 20;
	}

	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }

	/** One game tick: gravity, landing on a block with its fallOn hook, then the block the entity stands in. */
	public void m_8119_() {
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		if (!noGravity) deltaMovement = deltaMovement.m_82520_(0, -0.08, 0);
		double dy = deltaMovement.f_82480_;
		x += deltaMovement.f_82479_;
		z += deltaMovement.f_82481_;
		double newY = y + dy;
		f_19861_ = false;
		for (int by = (int) Math.floor(y); dy < 0 && !f_19861_ && by >= Math.floor(newY) - 1; by--) {
			BlockPos below = new BlockPos(x, by, z);
			BlockState state = f_19853_.m_8055_(below);
			VoxelShape shape = state.m_60734_().m_5939_(state, f_19853_, below, CollisionContext.m_82749_());
			double top = by + shape.m_83299_().stream().mapToDouble(b -> b.f_82292_).max().orElse(0);
			if (!shape.m_83281_() && top <= y && newY <= top) {
				newY = top;
				f_19861_ = true;
			}
		}
		y = newY;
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
		insideState.m_60734_().m_7892_(insideState, f_19853_, inside, this);
		if (remainingFireTicks > 0) {
			if (remainingFireTicks % 20 == 0) m_6469_(DamageSource.f_19306_, 1.0F);
			remainingFireTicks--;
		}
	}

	public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
}
