/*
 * Stand-in for the app's own REST server: the home feed (banners, videos, brand cars, car types,
 * pop-ups, terms links) built from the seed, the survey referral link, and the terms documents those
 * links point at.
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
        router.add("GET", "terms/{name}", this::termsDocument);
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

    /** A terms document that the seed links to: a one-page PDF showing its title (the seed keeps only the links). */
    private Object termsDocument(Call call) {
        String name = call.path("name");
        boolean linked = call.store.seed.getAsJsonObject("terms").entrySet().stream().anyMatch(entry ->
                entry.getValue().getAsString().replace("{base}", call.store.baseUrl).equals(call.store.baseUrl + "terms/" + name));
        if (!linked) throw new ApiError(404, "找不到此文件：" + name);
        String text = "BT /F1 24 Tf 72 760 Td (" + name.replace(".pdf", "").replace('-', ' ') + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return new StandInServer.Reply(200, "application/pdf", pdf.toString(), Map.of());
    }
}
