// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec: holds only what this mod calls (dotted paths, defaults, ranges, correction of bad file values).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private boolean loaded;

	private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = List.copyOf(values); }

	/** Takes the values read from a config file (dotted path to value); missing or invalid ones get their default. Returns the corrected paths. */
	public List<String> setConfig(Map<String, Object> file) {
		List<String> corrected = new ArrayList<>();
		for (ConfigValue<?> value : values) {
			Object raw = file.get(value.getPath());
			if (!value.load(raw) && raw != null) corrected.add(value.getPath());
		}
		loaded = true;
		return corrected;
	}

	public boolean isLoaded() { return loaded; }

	public List<ConfigValue<?>> getValues() { return values; }

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		public Builder comment(String... comment) {
			// Drops the comment text; Forge keeps it and writes it above the value in the config
			// file.
			return this;
		}

		public Builder push(String name) {
			path.add(name);
			return this;
		}

		public Builder pop() {
			if (path.isEmpty()) throw new IllegalArgumentException("Attempted to pop off more levels than pushed");
			path.remove(path.size() - 1);
			return this;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}

		private String path(String name) {
			List<String> full = new ArrayList<>(path);
			full.add(name);
			return String.join(".", full);
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			Class<?> type = defaultValue.getClass();
			return add(new ConfigValue<>(path(name), defaultValue, type::isInstance));
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return add(new BooleanValue(path(name), defaultValue));
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(new IntValue(path(name), defaultValue, min, max));
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			return add(new DoubleValue(path(name), defaultValue, min, max));
		}

		public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
	}

	public static class ConfigValue<T> {
		private final String path;
		private final T defaultValue;
		private final Predicate<Object> validator;
		private T value;

		ConfigValue(String path, T defaultValue, Predicate<Object> validator) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.validator = validator;
		}

		@SuppressWarnings("unchecked")
		boolean load(Object raw) {
			boolean valid = raw != null && validator.test(raw);
			value = valid ? (T) raw : defaultValue;
			return valid;
		}

		public String getPath() { return path; }
		public T getDefault() { return defaultValue; }
		public T get() { return value == null ? defaultValue : value; }
		/**
		 * Only holds the value in memory and works even before any load; Forge throws when no
		 * config is attached, and otherwise writes the value into that config.
		 */
		public void set(T value) { this.value = value; }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, boolean defaultValue) { super(path, defaultValue, Boolean.class::isInstance); }
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String path, int defaultValue, int min, int max) {
			super(path, defaultValue, o -> o instanceof Integer i && i >= min && i <= max);
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(String path, double defaultValue, double min, double max) {
			super(path, defaultValue, o -> o instanceof Double d && d >= min && d <= max);
		}

	}
}
