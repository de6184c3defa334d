package geni.witherutils.common.entity.dryhead;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * The dry head a player calls with the dry head item: a floating head that belongs to that player.
 */
public class DryHead extends TamableAnimal {

	public DryHead(EntityType<? extends DryHead> type, Level level) {
		super(type, level);
		// It floats where it was called.
		this.m_20242_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 40.0D)
				.m_22268_(Attributes.f_22277_, 32.0D)
				.m_22268_(Attributes.f_22279_, 0.3D);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
		// A dry head has no offspring.
		return null;
	}
}
