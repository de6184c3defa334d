package geni.witherutils.common.entity.withermonk.manager;

/**
 * One phase of the wither monk's behaviour; the phase manager ticks the current one.
 */
public interface IPhase {

	PhaseType getPhase();

	/** Called each living step on the client side. */
	void clientTick();

	/** Called each living step on the server side; may change the manager's phase. */
	void serverTick();
}
