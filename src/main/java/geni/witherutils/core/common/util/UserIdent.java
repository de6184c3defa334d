package geni.witherutils.core.common.util;

import java.util.UUID;

/**
 * A player's identity: profile id and name.
 */
public record UserIdent(UUID uuid, String playerName) {
}
