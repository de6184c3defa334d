package geni.witherutils.common.entity.withermonk.manager;

import geni.witherutils.common.entity.withermonk.WitherMonk;

/**
 * Holds the wither monk's current phase and switches between phases, like the ender dragon's
 * phase manager.
 */
public class PhaseManager {

	private final WitherMonk monk;
	private IPhase currentPhase;

	public PhaseManager(WitherMonk monk) {
		this.monk = monk;
		this.currentPhase = PhaseType.HOVER.createInstance(this, monk);
	}

	/**
	 * Switches to the given phase; asking for the current one keeps it as it is.
	 */
	public void setPhase(PhaseType type) {
		if (currentPhase.getPhase() != type) {
			currentPhase = type.createInstance(this, monk);
		}
	}

	public IPhase getCurrentPhase() {
		return currentPhase;
	}

	/**
	 * Called once per server step after the phase ticks: publishes the phase id in the monk's
	 * synced PHASE value.
	 */
	public void globalServerTick() {
		monk.m_20088_().m_135381_(WitherMonk.PHASE, currentPhase.getPhase().getId());
	}
}
