// Stand-in for Minecraft's net.minecraft.util.GsonHelper: holds only what this mod calls.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
	public static JsonObject m_13930_(JsonObject json, String key) {
		if (!json.has(key) || !json.get(key).isJsonObject()) throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonObject");
		return json.getAsJsonObject(key);
	}

	public static JsonArray m_13933_(JsonObject json, String key) {
		if (!json.has(key) || !json.get(key).isJsonArray()) throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonArray");
		return json.getAsJsonArray(key);
	}

	public static String m_13906_(JsonObject json, String key) {
		if (!json.has(key) || !json.get(key).isJsonPrimitive()) throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
		return json.get(key).getAsString();
	}

	public static String m_13851_(JsonObject json, String key, String fallback) { return json.has(key) ? m_13906_(json, key) : fallback; }

	public static int m_13927_(JsonObject json, String key) {
		if (!json.has(key) || !json.get(key).isJsonPrimitive()) throw new JsonSyntaxException("Missing " + key + ", expected to find an int");
		// Any primitive passes: "5" gives 5 and "x" a NumberFormatException, where Minecraft
		// demands a number and throws JsonSyntaxException.
		return json.get(key).getAsInt();
	}

	public static boolean m_13885_(JsonObject json, String key) { return json.has(key) && json.get(key).isJsonArray(); }
}
