package geni.witherutils.common.entity.droney;

import geni.witherutils.registry.SoundRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;

public class DroneyTickableSound extends AbstractTickableSoundInstance {

	private final Droney gateway;
	 
	public DroneyTickableSound(Droney gateway) {
		super(SoundRegistry.SWOOSH.get(), SoundSource.HOSTILE, gateway.f_19853_.m_213780_());
		this.gateway = gateway;
		 
		 this.f_119578_ = true; // repeat
		 this.f_119579_ = 0; // delay

		 // Initial position; m_7788_ keeps it on the drone.
		 this.f_119575_ = (float) gateway.m_20185_(); // coord x
		 this.f_119576_ = (float) gateway.m_20186_(); // coord y
		 this.f_119577_ = (float) gateway.m_20189_(); // coord z

		 this.f_119582_ = true;
		 this.f_119574_ = 0.75f; // pitch
	}

	@Override
	public boolean m_7784_() {
		return true;
	}
 
	@Override
	public void m_7788_() {
		if(!gateway.m_6084_()) {
			this.m_119609_();
		} else {
			this.f_119575_ = (float) gateway.m_20185_(); // coord x
			this.f_119576_ = (float) gateway.m_20186_(); // coord y
			this.f_119577_ = (float) gateway.m_20189_(); // coord z
			// volume fades with the player's squared distance to the drone
			float distanceX = 324f; 
			// 0.35 at distance 0, 0.1 at 324, and zero at 453.6; farther out the result goes
			// negative.
			this.f_119573_ = 0.35f - (float) (Minecraft.m_91087_().f_91074_.m_20280_(gateway) / distanceX) / 4;
		}
	}
	
	public static void startMotorSound(Droney warper) {
    	Minecraft instance = Minecraft.m_91087_();
    	instance.m_91106_().m_120367_(new DroneyTickableSound(warper));
	}
}
