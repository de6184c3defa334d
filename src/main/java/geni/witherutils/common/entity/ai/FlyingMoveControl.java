/*
 * Move control that flies a mob by nudging its velocity instead of setting it. Each m_8126_ call
 * goes to onUpdateMoveHelper. That method steers toward the wanted position only while the
 * operation is MOVE_TO and a random cooldown has run out. On every call it then sets the yaw from
 * the m_5448_ entity or from the current velocity.
 */
package geni.witherutils.common.entity.ai;


import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

public class FlyingMoveControl extends MoveControl {

	private Mob mob;
	private int courseChangeCooldown;

	public FlyingMoveControl(Mob mob) {
		super(mob);
		this.mob = mob;
	}

	@Override
	public void m_8126_() {
		this.onUpdateMoveHelper();
	}

	public void onUpdateMoveHelper() {
		if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
			double d0 = this.f_24975_ - this.mob.m_20185_();
			// Aims half a block above the wanted y.
			double d1 = this.f_24976_ + 0.5D - this.mob.m_20186_();
			double d2 = this.f_24977_ - this.mob.m_20189_();
			float f = (float) Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);

			if (this.courseChangeCooldown-- <= 0) {
				// The cooldown is post-decremented, so the new wait of m_188503_(5) + 2 is added
				// to whatever value it reached, which may be -1.
				this.courseChangeCooldown += this.mob.m_217043_().m_188503_(5) + 2;

				if (f >= 1.0D) {
					// Each axis moves 20% (y 30%) of the way from its current speed toward 0.5 in
					// the target's direction; e.g. x speed 0.1 toward positive x gains (0.5 - 0.1)
					// * 0.2 = 0.08.
					Vec3 vector3d = new Vec3((Math.signum(d0) * 0.5D - this.mob.m_20184_().f_82479_) * 0.2D, (Math.signum(d1) * 0.5D - this.mob.m_20184_().f_82480_) * 0.3D,
							(Math.signum(d2) * 0.5D - this.mob.m_20184_().f_82481_) * 0.2D);
					this.mob.m_20256_(this.mob.m_20184_().m_82520_(vector3d.f_82479_, 0.0D, 0.0D));
					this.mob.m_20256_(this.mob.m_20184_().m_82520_(0.0D, vector3d.f_82480_, 0.0D));
					this.mob.m_20256_(this.mob.m_20184_().m_82520_(0.0D, 0.0D, vector3d.f_82481_));

					float f2 = (float) (Math.atan2(this.mob.m_20184_().f_82481_, this.mob.m_20184_().f_82479_) * 180.0D / Math.PI) - 90.0F;
					// Adding this difference simply sets the yaw to f2.
					float f3 = (f2 - this.mob.f_19857_);
					this.mob.f_19857_ += f3;
				}
				else {
					// Within one block of the target, steering stops.
					this.f_24981_ = MoveControl.Operation.WAIT;
				}
			}
		}

		// This runs on every call, so it overwrites the yaw set while steering.
		if (this.mob.m_5448_() != null) {
			LivingEntity livingentity = this.mob.m_5448_();
			double d0 = livingentity.m_20185_() - this.mob.m_20185_();
			double d1 = livingentity.m_20189_() - this.mob.m_20189_();
			this.mob.f_19859_ = this.mob.f_19857_ = -((float) Mth.m_14136_(d0, d1)) * (180F / (float) Math.PI);
		}
		else if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
			this.mob.f_19859_ = this.mob.f_19857_ = -((float) Mth.m_14136_(this.mob.m_20184_().f_82479_, this.mob.m_20184_().f_82481_)) * (180F / (float) Math.PI);
		}
	}
}
