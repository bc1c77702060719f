/*
 * Stand-in for the app's own REST server: AI salesperson matching. A device's district (picked by
 * the member, or the nearest showroom to a point) leads to a matching page of that showroom's
 * salespersons; a member who was matched is not asked again.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class AiMatchingRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer.Router router, Store store) {
        router.add("GET", "ai-matching/districts", this::districts);
        router.add("GET", "ai-matching/state", call -> {
            Store.Member member = call.member();
            return Json.obj("isCrMember", member.crMember, "isAiMapped", member.aiMapped);
        });
        router.add("GET", "ai-matching/sales", this::sales);
        router.add("POST", "ai-matching/mapped", call -> {
            call.member().aiMapped = true;
            return null;
        });
        router.add("GET", "ai-matching/page", this::page);
    }

    private static List<JsonObject> showrooms(Store store) {
        return store.sites().stream().filter(s -> "S".equals(Json.str(s, "type"))).collect(Collectors.toList());
    }

    private Object districts(Call call) {
        Map<String, Set<String>> cities = new LinkedHashMap<>();
        for (JsonObject site : showrooms(call.store)) {
            cities.computeIfAbsent(Json.str(site, "city"), k -> new LinkedHashSet<>()).add(Json.str(site, "area"));
        }
        return cities.entrySet().stream().map(e -> Json.obj("city", e.getKey(), "areas", List.copyOf(e.getValue())))
                .collect(Collectors.toList());
    }

    /** count -1: already matched; 0: a district is needed; 1: matched by district; 2: matched by location. */
    private Object sales(Call call) {
        Store.Device device = call.store.device(call.deviceToken());
        Store.Member member = call.memberIfAny();
        if (member == null && device.memberSeq != null) member = call.store.members.get(device.memberSeq);
        if (member != null && member.aiMapped) return Json.obj("count", -1);
        Double latitude = call.decimal("latitude"), longitude = call.decimal("longitude");
        if ("district".equals(call.param("type"))) {
            String city = call.required("city"), area = call.required("area");
            if (showrooms(call.store).stream().noneMatch(s -> city.equals(Json.str(s, "city")))) {
                throw ApiError.invalid("city", "此縣市沒有展示中心");
            }
            device.aiCity = city;
            device.aiArea = area;
        } else if (latitude != null && longitude != null) {
            JsonObject nearest = showrooms(call.store).stream()
                    .min(Comparator.comparing(s -> Store.distance(s, latitude, longitude))).orElseThrow();
            return Json.obj("count", 2, "url", pageUrl(call.store, nearest));
        }
        if (device.aiCity == null) return Json.obj("count", 0);
        // The showroom in the area, else the first in the city.
        JsonObject site = showrooms(call.store).stream().filter(s -> device.aiCity.equals(Json.str(s, "city")))
                .min(Comparator.comparing(s -> device.aiArea.equals(Json.str(s, "area")) ? 0 : 1)).orElseThrow();
        return Json.obj("count", 1, "url", pageUrl(call.store, site));
    }

    private static String pageUrl(Store store, JsonObject site) {
        return store.baseUrl + "ai-matching/page?dealer=" + Json.str(site, "dealer_code") + "&branch=" + Json.str(site, "code");
    }

    /** The matching page: the showroom's salespersons, each with a call link. */
    private Object page(Call call) {
        JsonObject site = call.store.site(call.required("dealer"), call.required("branch"));
        if (site == null) throw ApiError.notFound();
        StringBuilder html = new StringBuilder("<!doctype html><meta charset=\"utf-8\"><title>")
                .append(escape(Json.str(site, "full_name"))).append("</title><h1>")
                .append(escape(Json.str(site, "full_name"))).append("</h1><ul>");
        for (JsonObject sales : InfoRoutes.salespersons(call.store, Json.str(site, "dealer_code"), Json.str(site, "code"))) {
            html.append("<li>").append(escape(Json.str(sales, "name"))).append(" ").append(escape(Json.str(sales, "title")))
                    .append(" <a href=\"tel:").append(escape(Json.str(sales, "phone"))).append("\">撥打電話</a></li>");
        }
        return StandInServer.Reply.page(html.append("</ul>").toString());
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
