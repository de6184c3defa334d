// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: a plain in-process bus (static or instance @SubscribeEvent methods, typed listeners, priorities, cancelling).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call) {}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
				// Unlike Forge, which looks only at public methods and throws when an annotated
				// one lacks exactly one parameter, this also takes non-public methods and silently
				// skips a wrong parameter count.
				if (sub == null || m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers()) != isClass)
					continue;
				m.setAccessible(true);
				Object receiver = isClass ? null : target;
				add(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], e -> {
					try {
						m.invoke(receiver, e);
					} catch (InvocationTargetException ex) {
						if (ex.getCause() instanceof RuntimeException re) throw re;
						if (ex.getCause() instanceof Error er) throw er;
						throw new RuntimeException(ex.getCause());
					} catch (IllegalAccessException ex) {
						throw new RuntimeException(ex);
					}
				});
			}
			if (isClass) break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		add(priority, receiveCancelled, eventType, e -> consumer.accept((T) e));
	}

	private void add(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call) {
		listeners.add(new Listener(priority, receiveCanceled, type, call));
		listeners.sort(Comparator.comparing(Listener::priority));
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : List.copyOf(listeners)) {
			if (l.type.isInstance(event) && (!event.isCanceled() || l.receiveCanceled))
				l.call.accept(event);
		}
		return event.isCanceled();
	}
}
