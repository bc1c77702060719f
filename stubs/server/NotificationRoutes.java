/*
 * Stand-in for the app's own REST server: the notification centre of a device (known by its
 * device-token header): the seeded notifications plus location-based ones, read, read all,
 * delete, open tracking, and the vendor visits that add location-based notifications.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class NotificationRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer.Router router, Store store) {
        router.add("GET", "notifications", call -> notifications(call).stream().map(n -> dto(call, n)).collect(Collectors.toList()));
        router.add("GET", "notifications/lsb-range", call -> Json.obj("range", Json.integer(call.store.seed, "lsbRange", 0)));
        router.add("PUT", "notifications/read-all", call -> {
            notifications(call).forEach(n -> read(call, n));
            return Json.done("已全部讀取");
        });
        router.add("PUT", "notifications/{id}/read", call -> {
            read(call, find(call));
            return Json.done("已讀取");
        });
        router.add("DELETE", "notifications/{id}", call -> {
            device(call).deleted.add(Json.str(find(call), "id"));
            return Json.done("已刪除");
        });
        router.add("POST", "notifications/{id}/track", call -> {
            JsonObject track = new JsonObject();
            track.addProperty("id", Json.str(find(call), "id"));
            track.addProperty("action", call.param("action") == null ? "general" : call.param("action"));
            track.addProperty("at", Store.now());
            device(call).tracks.add(track);
            return null;
        });
        router.add("POST", "notifications/vendor", this::vendor);
    }

    private static Store.Device device(Call call) {
        return call.store.device(call.deviceToken());
    }

    /** The device's notifications, newest first, without the deleted ones. */
    private static List<JsonObject> notifications(Call call) {
        Store.Device device = device(call);
        List<JsonObject> all = new ArrayList<>(Json.objects(call.store.seed, "notifications"));
        all.addAll(device.notes);
        return all.stream().filter(n -> !device.deleted.contains(Json.str(n, "id")))
                .sorted(Comparator.comparing((JsonObject n) -> Json.str(n, "created_at")).reversed())
                .collect(Collectors.toList());
    }

    private static JsonObject find(Call call) {
        return notifications(call).stream().filter(n -> Json.str(n, "id").equals(call.path("id")))
                .findFirst().orElseThrow(ApiError::notFound);
    }

    private static void read(Call call, JsonObject notification) {
        device(call).readAt.putIfAbsent(Json.str(notification, "id"), Store.now());
    }

    private static Map<String, Object> dto(Call call, JsonObject n) {
        JsonObject body = Json.pick(n, "id", "dealer", "branch", "title", "click_url", "link_type", "content_type",
                "image_url", "text", "second_text", "third_text", "car_no");
        return Json.obj("id", Json.str(n, "id"), "type", Json.str(n, "type"), "notification", body,
                "read_at", device(call).readAt.get(Json.str(n, "id")), "created_at", Json.str(n, "created_at"));
    }

    /** A visit near the listed sites adds one location-based welcome a site a day. */
    private Object vendor(Call call) {
        Store.Device device = device(call);
        if (call.param("registerId") != null) device.registerId = call.param("registerId");
        String today = Store.now().substring(0, 10);
        for (JsonObject location : Json.objects(call.body(), "locations")) {
            JsonObject site = call.store.site(Json.str(location, "dealer"), Json.str(location, "branch"));
            if (site == null) continue;
            boolean already = device.notes.stream().anyMatch(n -> Json.str(n, "created_at").startsWith(today)
                    && Json.str(site, "dealer_code").equals(Json.str(n, "dealer")) && Json.str(site, "code").equals(Json.str(n, "branch")));
            if (already) continue;
            JsonObject note = new JsonObject();
            int id = call.store.nextId();
            note.addProperty("id", id);
            note.addProperty("type", "lsb");
            note.addProperty("dealer", Json.str(site, "dealer_code"));
            note.addProperty("branch", Json.str(site, "code"));
            note.addProperty("title", "歡迎蒞臨" + Json.str(site, "full_name"));
            note.addProperty("link_type", "CONTENT");
            note.addProperty("image_url", Json.str(site, "large_image"));
            note.addProperty("text", Json.str(site, "address"));
            note.addProperty("second_text", Json.str(site, "phone"));
            note.addProperty("third_text", "平日 " + Json.str(site.getAsJsonObject("hours"), "weekday"));
            note.addProperty("created_at", Store.now());
            device.notes.add(note);
        }
        return null;
    }
}
