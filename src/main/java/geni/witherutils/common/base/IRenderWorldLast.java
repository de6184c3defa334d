/*
 * Something drawn during the level-last render event, paired with a shouldRender check for that
 * event.
 */
package geni.witherutils.common.base;

import net.minecraft.world.level.BlockGetter;
import net.minecraftforge.client.event.RenderLevelLastEvent;

public interface IRenderWorldLast {

	boolean shouldRender(RenderLevelLastEvent event, BlockGetter world);

	void renderWorldLastEvent(RenderLevelLastEvent event, BlockGetter world);
}
