/*
 * Move control for a FlyingMob that keeps its own FlyingMob-typed reference to the mob beside the
 * base class's, plus a course-change cooldown counter.
 */
package geni.witherutils.common.entity.ai;

import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.ai.control.MoveControl;

public class FlyingMoveHelper extends MoveControl { 
	

	
    private FlyingMob entity;
    private int courseChangeCooldown;

    public FlyingMoveHelper(FlyingMob entity)
    {
         super(entity);
         this.entity = entity;
    }

  
    public void onUpdateMoveHelper()
    {
    	
    }
}
