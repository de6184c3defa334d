/*
 * Base type for elements that run separate client-side and server-side tick logic at a block
 * position.
 */
package geni.witherutils.base.common.sets;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AbstractElement {

    /**
     * Both tick methods are package-private, so only subclasses in this package can implement
     * them.
     */
    abstract void clientTick(Level level, BlockPos pos);

    abstract void serverTick(ServerLevel level, BlockPos pos);

}
