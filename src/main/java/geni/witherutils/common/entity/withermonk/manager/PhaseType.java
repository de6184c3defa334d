package geni.witherutils.common.entity.withermonk.manager;

import geni.witherutils.common.entity.withermonk.WitherMonk;

/**
 * The wither monk's phases. The id is what the monk keeps in its synced PHASE value.
 */
public enum PhaseType {
	/** Waiting at its shrine; moves on to HOVER once the monk is active. */
	START(0, StartPhase::new),
	/** Active; goes back to START when the monk is no longer active. */
	HOVER(1, HoverPhase::new);

	private final int id;
	private final Factory factory;

	PhaseType(int id, Factory factory) {
		this.id = id;
		this.factory = factory;
	}

	public int getId() {
		return id;
	}

	IPhase createInstance(PhaseManager manager, WitherMonk monk) {
		return factory.create(this, manager, monk);
	}

	private interface Factory {
		IPhase create(PhaseType type, PhaseManager manager, WitherMonk monk);
	}

	private record StartPhase(PhaseType getPhase, PhaseManager manager, WitherMonk monk) implements IPhase {
		@Override
		public void clientTick() {
		}

		@Override
		public void serverTick() {
			if (monk.isActive()) {
				manager.setPhase(HOVER);
			}
		}
	}

	private record HoverPhase(PhaseType getPhase, PhaseManager manager, WitherMonk monk) implements IPhase {
		@Override
		public void clientTick() {
		}

		@Override
		public void serverTick() {
			if (!monk.isActive()) {
				manager.setPhase(START);
			}
		}
	}
}
