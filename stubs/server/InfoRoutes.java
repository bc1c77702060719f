/*
 * Stand-in for the app's own REST server: single-call features: the site announcement, offers,
 * a site's salespersons, sales QR-code downloads and the app rating.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.stream.Collectors;

final class InfoRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer.Router router, Store store) {
        router.add("GET", "announcements/location", call -> call.store.seed.get("locationAnnouncement"));
        router.add("GET", "offers", call -> call.store.seed.get("offers"));
        router.add("GET", "salespersons", call -> {
            String dealer = call.required("dealerCode"), branch = call.required("branchCode");
            if (call.store.site(dealer, branch) == null) throw ApiError.invalid("branchCode", "找不到據點");
            return salespersons(call.store, dealer, branch).stream()
                    .map(s -> Json.obj("type", Json.str(s, "type"), "section_code", Json.str(s, "section_code"),
                            "sales_no", Json.str(s, "sales_no"), "name", Json.str(s, "name"),
                            // the label the app's salesperson picker shows: name and title
                            "text", Json.str(s, "name") + " " + Json.str(s, "title"))).collect(Collectors.toList());
        });
        router.add("POST", "qrcode/download", this::qrCodeDownload);
        router.add("POST", "scores", this::score);
    }

    static List<JsonObject> salespersons(Store store, String dealer, String branch) {
        return Json.objects(store.seed, "salespersons").stream()
                .filter(s -> Json.str(s, "dealer_code").equals(dealer) && Json.str(s, "branch_code").equals(branch))
                .collect(Collectors.toList());
    }

    /** Records an app download from a salesperson's QR code; the salesperson must belong to the site. */
    private Object qrCodeDownload(Call call) {
        String dealer = call.required("dealerCode"), branch = call.required("branchCode");
        String sales = call.param("salesCode");
        if (call.store.site(dealer, branch) == null) throw ApiError.invalid("branchCode", "找不到據點");
        if (sales != null && salespersons(call.store, dealer, branch).stream().noneMatch(s -> sales.equals(Json.str(s, "sales_no")))) {
            throw ApiError.invalid("salesCode", "此據點沒有這位業務");
        }
        JsonObject download = new JsonObject();
        for (String field : new String[]{"dealerCode", "branchCode", "branchType", "sectionCode", "salesCode"}) {
            download.addProperty(field, call.param(field));
        }
        download.addProperty("device", call.deviceToken());
        download.addProperty("at", Store.now());
        call.store.qrDownloads.add(download);
        return Json.done("已登錄");
    }

    private Object score(Call call) {
        Integer score = call.integer("score");
        if (score == null || score < 1 || score > 5) throw ApiError.invalid("score", "評分須為 1 到 5 顆星");
        JsonObject entry = new JsonObject();
        entry.addProperty("score", score);
        entry.addProperty("comment", call.param("comment"));
        entry.addProperty("device", call.deviceToken());
        entry.addProperty("at", Store.now());
        call.store.scores.add(entry);
        return null;
    }
}
