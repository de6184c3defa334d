/*
 * A mob effect type that adds no behaviour, handing its category and colour straight to MobEffect.
 */
package geni.witherutils.base.common.world.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EhrgeizEffect extends MobEffect {
	    
	    public EhrgeizEffect(MobEffectCategory typeIn, int liquidColorIn) {
	        super(typeIn, liquidColorIn);
	    }
}
