/*
 * Node evaluator for flying mobs that turns the mob's current box and a requested position into
 * grid nodes, both by flooring coordinates through MathHelper and looking the node up with
 * m_5676_. Neighbour and path-type queries are all overridden with constant results.
 */
package geni.witherutils.common.entity.ai;

import geni.witherutils.common.helper.MathHelper;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Target;

public class FlyNodeProcessor extends NodeEvaluator {

	  @Override
	  public Node m_7171_() {
	    // Floors the three values read from f_77313_.m_20191_(), adding 0.5 to the second first,
	    // so a second value of 64.6 becomes 65 rather than 64.
	    return m_5676_(MathHelper.floor(f_77313_.m_20191_().f_82288_),
	        MathHelper.floor(f_77313_.m_20191_().f_82289_ + 0.5), MathHelper.floor(f_77313_.m_20191_().f_82290_));
	  }

	  @Override
	  public Target m_7568_(double x, double y, double z) {
	    // Shifts x and z back by half of m_20205_() before flooring and rounds y by adding 0.5:
	    // with m_20205_() 1.0 and a target of (10.3, 64.6, 5.0) the node is (9, 65, 4).
	    return new Target(m_5676_(MathHelper.floor(x - f_77313_.m_20205_() / 2.0F), MathHelper.floor(y + 0.5),
	        MathHelper.floor(z - f_77313_.m_20205_() / 2.0F)));
	  }

	  @Override
	  public int m_6065_(Node[] nodes, Node node) {
	    return 0;
	  }

	  @Override
	  public BlockPathTypes m_7209_(BlockGetter source, int x, int y, int z, Mob entity, int xSize, int ySize, int zSize,
	      boolean canOpenDoors, boolean canEnterDoors) {

	    return null;
	  }

	  @Override
	  public BlockPathTypes m_8086_(BlockGetter source, int x, int y, int z) {

	    return null;
	  }
	}
