/*
 * Stand-in for the app's own REST server: one request as the routes read it. A parameter is
 * looked up in the query, then in a form body, then in a JSON body; a list query repeats its name
 * (name=a&name=b, also name[]=a).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Call {
    private final HttpExchange exchange;
    private final Map<String, String> pathParams;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final JsonElement json;
    final Store store;

    Call(HttpExchange exchange, Map<String, String> pathParams, Store store) {
        this.exchange = exchange;
        this.pathParams = pathParams;
        this.store = store;
        String body;
        try {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonElement parsed = null;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body);
        } else if (!body.isBlank()) {
            try {
                parsed = JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw new ApiError(400, "無法解析的 JSON");
            }
        }
        json = parsed;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq)).replace("[]", "");
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The device the app names in its device-token header. */
    public String deviceToken() {
        String token = header("device-token");
        return token == null ? "" : token;
    }

    /** A JSON object body, or an empty object. */
    public JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** A JSON array body, or null. */
    public JsonArray bodyArray() {
        return json != null && json.isJsonArray() ? json.getAsJsonArray() : null;
    }

    /** A parameter, blank as null. */
    public String param(String name) {
        List<String> values = params.get(name);
        String value = values != null ? values.get(0) : Json.str(body(), name);
        return value == null || value.isBlank() ? null : value.trim();
    }

    /** A list parameter: a repeated query name or a JSON array field. */
    public List<String> list(String name) {
        List<String> values = new ArrayList<>(params.getOrDefault(name, List.of()));
        JsonElement field = body().get(name);
        if (values.isEmpty() && field != null && field.isJsonArray()) {
            field.getAsJsonArray().forEach(e -> values.add(e.isJsonNull() ? null : e.getAsString()));
        }
        values.removeIf(v -> v == null || v.isBlank());
        return values;
    }

    /** A parameter that must be given, else 422. */
    public String required(String name) {
        String value = param(name);
        if (value == null) throw ApiError.invalid(name, name + " 為必填欄位");
        return value;
    }

    public Integer integer(String name) {
        String value = param(name);
        try {
            return value == null ? null : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw ApiError.invalid(name, name + " 必須是數字");
        }
    }

    public Double decimal(String name) {
        String value = param(name);
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            throw ApiError.invalid(name, name + " 必須是數字");
        }
    }

    public boolean flag(String name) {
        return "true".equalsIgnoreCase(param(name)) || "1".equals(param(name));
    }

    /** The member of a valid bearer token, else 401. */
    public Store.Member member() {
        Store.Member member = store.memberOf(bearer(), false);
        if (member == null) throw new ApiError(401, "Unauthenticated.");
        return member;
    }

    /** The member of a valid bearer token, or null when none is sent (a bad one is still 401). */
    public Store.Member memberIfAny() {
        return bearer() == null ? null : member();
    }

    public String bearer() {
        String value = header("Authorization");
        return value != null && value.startsWith("Bearer ") ? value.substring(7).trim() : null;
    }
}
