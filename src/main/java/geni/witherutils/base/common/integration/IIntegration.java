/*
 * Declares an integration hook typed as a Forge registry of itself; its team check treats any two
 * users as unrelated unless an implementation overrides it.
 */
package geni.witherutils.base.common.integration;

import geni.witherutils.core.common.util.UserIdent;

import javax.annotation.Nonnull;

import net.minecraftforge.registries.IForgeRegistry;

public interface IIntegration extends IForgeRegistry<IIntegration> {

    default boolean isInSameTeam(@Nonnull UserIdent identA, @Nonnull UserIdent identB) {
        return false;
    }    
    
}
