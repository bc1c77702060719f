/*
 * Stand-in for the app's own REST server: small helpers to read the seed and request bodies and
 * to build answers (maps keep their key order; a null value is left out of the JSON).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {
    }

    /** A map of alternating keys and values. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A field as text (numbers and booleans too), or null. */
    static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null
                : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static int integer(JsonObject object, String name, int fallback) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
    }

    static double decimal(JsonObject object, String name, double fallback) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? fallback : value.getAsDouble();
    }

    static boolean bool(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** An array field's objects, empty when missing. */
    static List<JsonObject> objects(JsonObject object, String name) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement value = object == null ? null : object.get(name);
        if (value != null && value.isJsonArray()) value.getAsJsonArray().forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** An array field's texts, empty when missing. */
    static List<String> strings(JsonObject object, String name) {
        List<String> list = new ArrayList<>();
        JsonElement value = object == null ? null : object.get(name);
        if (value != null && value.isJsonArray()) value.getAsJsonArray().forEach(e -> list.add(e.getAsString()));
        return list;
    }

    /** A copy of the named fields that are present. */
    static JsonObject pick(JsonObject object, String... names) {
        JsonObject copy = new JsonObject();
        for (String name : names) {
            if (object.has(name)) copy.add(name, object.get(name));
        }
        return copy;
    }

    /** The answer of a call whose DTO holds one text, {"data": text}. */
    static Map<String, Object> done(String text) {
        return obj("data", text);
    }

    static JsonArray array(List<?> values) {
        return StandInServer.GSON.toJsonTree(values).getAsJsonArray();
    }
}
