/*
 * Stand-in for the app's own REST server: the home feed (banners, videos, brand cars, car types,
 * pop-ups, terms links) built from the seed, and the survey referral link.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class HomeRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer.Router router, Store store) {
        router.add("GET", "home", this::home);
        router.add("POST", "home/referral-url", this::referralUrl);
    }

    private Object home(Call call) {
        Store store = call.store;
        JsonObject home = store.seed.getAsJsonObject("home");
        List<Map<String, Object>> brandCars = store.cars().stream()
                .filter(car -> car.has("brand")).map(HomeRoutes::brandCar).collect(Collectors.toList());
        return Json.obj(
                "banners", home.get("banners"),
                "videos", home.get("videos"),
                "bz", brandCars.stream().filter(c -> "bz".equals(c.get("brand"))).findFirst().orElse(null),
                "gr", brandCars.stream().filter(c -> "gr".equals(c.get("brand"))).collect(Collectors.toList()),
                "carTypes", Json.objects(store.seed, "carTypes").stream().map(type -> Json.obj(
                        "no", Json.str(type, "id"), "name", Json.str(type, "text"), "img", Json.str(type, "img")))
                        .collect(Collectors.toList()),
                "modals", home.get("modals"),
                "terms_of_service", Json.str(store.seed.getAsJsonObject("terms"), "termsOfService"),
                "privacy_policy", Json.str(store.seed.getAsJsonObject("terms"), "privacyPolicyUrl"));
    }

    private static Map<String, Object> brandCar(JsonObject car) {
        List<String> engines = Store.engineTypes(car);
        Map<String, Object> brand = Json.obj("image", Json.str(car, "image"), "name", Json.str(car, "name"),
                "carsno", Json.str(car, "no"), "engine_name", engines.get(0), "engine", engines,
                "price", CarModelRoutes.priceRange(car));
        brand.put("brand", Json.str(car, "brand"));
        return brand;
    }

    /** The survey link, tagged with the device so its answers can be told apart. */
    private Object referralUrl(Call call) {
        String url = call.required("surveycake_url");
        String tag = call.deviceToken().isEmpty() ? "guest" : call.deviceToken();
        return Json.obj("surveycake_url", url + (url.contains("?") ? "&" : "?") + "ref="
                + URLEncoder.encode(tag, StandardCharsets.UTF_8));
    }
}
