/*
 * Stand-in for the app's own REST server: a member's favourite cars (add, edit, list, details,
 * delete), each a car, model and colour with the chosen loan and service options, and each one's
 * shared PDF sheet (its link is handed out with the favourite, so it needs no sign-in).
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class FavoriteRoutes implements StandInServer.Routes {
    private static final String[] FIELDS = {"car_no", "car_model_name", "color_no", "is_insurance_need",
            "is_excise_tax_subsidy_need", "is_used_car_valuation_need", "car_loan_type", "monthly_payment",
            "down_payment", "loan_price", "loan_rate", "number_of_payments"};

    @Override
    public void register(StandInServer.Router router, Store store) {
        router.add("GET", "favorites", this::list);
        router.add("POST", "favorites", call -> save(call, new Store.Record()));
        router.add("GET", "favorites/{id}", call -> detail(call.store, own(call)));
        router.add("PUT", "favorites/{id}", call -> save(call, own(call)));
        router.add("GET", "favorites/{id}/share.pdf", this::pdf);
        router.add("DELETE", "favorites/{id}", call -> {
            call.store.favorites.remove(own(call).id);
            return Json.done("已刪除");
        });
    }

    private static Store.Record own(Call call) {
        Store.Member member = call.member();
        Store.Record favorite;
        try {
            favorite = call.store.favorites.get(Integer.valueOf(call.path("id")));
        } catch (NumberFormatException e) {
            favorite = null;
        }
        if (favorite == null || !favorite.memberSeq.equals(member.seq)) throw ApiError.notFound();
        return favorite;
    }

    private Object list(Call call) {
        Store.Member member = call.member();
        return call.store.favorites.values().stream().filter(f -> f.memberSeq.equals(member.seq)).map(f -> {
            JsonObject car = call.store.car(Json.str(f.data, "car_no"));
            JsonObject model = Store.model(car, Json.str(f.data, "car_model_name"));
            JsonObject color = Store.color(car, Json.str(f.data, "color_no"));
            return Json.obj("id", f.id, "car_no", Json.str(car, "no"), "color_no", Json.str(color, "SNO"),
                    "car_model_no", Json.str(model, "no"),
                    "car", Json.obj("no", Json.str(car, "no"), "name", Json.str(car, "name"),
                            "car_model_name", Json.str(model, "name"), "engine_type", Store.engineOf(car, model),
                            "image", Json.str(color, "IMG"), "color", Json.str(color, "TPC"),
                            "price", Store.wan(Json.integer(model, "price", 0))));
        }).collect(Collectors.toList());
    }

    /** Adds or edits: the car, its model and its colour must exist. */
    private Object save(Call call, Store.Record favorite) {
        Store.Member member = call.member();
        JsonObject car = call.store.car(call.required("car_no"));
        if (car == null) throw ApiError.invalid("car_no", "找不到車款");
        if (Store.model(car, call.required("car_model_name")) == null) throw ApiError.invalid("car_model_name", "找不到車型");
        if (Store.color(car, call.required("color_no")) == null) throw ApiError.invalid("color_no", "找不到車色");
        if (favorite.id == 0) {
            favorite.id = call.store.nextId();
            favorite.memberSeq = member.seq;
            favorite.createdAt = Store.now();
            call.store.favorites.put(favorite.id, favorite);
        }
        JsonObject body = call.body();
        for (String field : FIELDS) {
            favorite.data.remove(field);
            if (body.has(field) && !body.get(field).isJsonNull()) favorite.data.add(field, body.get(field));
        }
        return Json.obj("id", favorite.id, "share", share(call.store, favorite));
    }

    private static Map<String, Object> share(Store store, Store.Record favorite) {
        String url = store.baseUrl + "favorites/" + favorite.id + "/share.pdf";
        return Json.obj("pdf", url, "pdf_download", url + "?download=1");
    }

    private static Object detail(Store store, Store.Record favorite) {
        JsonObject car = store.car(Json.str(favorite.data, "car_no"));
        JsonObject model = Store.model(car, Json.str(favorite.data, "car_model_name"));
        JsonObject color = Store.color(car, Json.str(favorite.data, "color_no"));
        Map<String, Object> detail = Json.obj("id", favorite.id);
        favorite.data.entrySet().forEach(e -> detail.put(e.getKey(), e.getValue()));
        Map<String, Object> models = Map.of(Store.engineOf(car, model), List.of(CarModelRoutes.modelDto(store, car, model)));
        detail.put("car", Json.obj("no", Json.str(car, "no"), "name", Json.str(car, "name"),
                "car_model_name", Json.str(model, "name"),
                "color", Json.obj("CLRNO", Json.str(color, "SNO"), "IMG", Json.str(color, "IMG"), "SOT", Json.str(color, "IMGTPC")),
                "engine_type", Store.engineOf(car, model), "image", Json.str(color, "IMG"), "model", models,
                "color_card", Json.obj("SNO", Json.str(color, "SNO"), "TCP", Json.str(color, "TPC"),
                        "IMGTPC", Json.str(color, "IMGTPC"), "IMG", Json.str(color, "IMG")),
                "car_model", models));
        detail.put("share", share(store, favorite));
        return detail;
    }

    /** The favourite's sheet as a one-page PDF: the car, model, colour, options and loan plan. */
    private Object pdf(Call call) {
        Store.Record favorite;
        try {
            favorite = call.store.favorites.get(Integer.valueOf(call.path("id")));
        } catch (NumberFormatException e) {
            favorite = null;
        }
        if (favorite == null) throw ApiError.notFound();
        JsonObject car = call.store.car(Json.str(favorite.data, "car_no"));
        JsonObject color = Store.color(car, Json.str(favorite.data, "color_no"));
        List<String> lines = new ArrayList<>(List.of(Json.str(car, "name") + " " + Json.str(favorite.data, "car_model_name"),
                "color: " + Json.str(color, "IMGTPC")));
        for (String field : List.of(FIELDS).subList(3, FIELDS.length)) {
            lines.add(field + ": " + (favorite.data.has(field) ? favorite.data.get(field).getAsString() : "-"));
        }
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) text.append(" (").append(pdfText(line)).append(") '");
        String content = text.append(" ET").toString();
        List<String> objects = List.of("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(offset -> pdf.append(String.format("%010d 00000 n \n", offset)));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return new StandInServer.Reply(200, "application/pdf", pdf.toString(), call.param("download") == null ? Map.of()
                : Map.of("Content-Disposition", "attachment; filename=\"favorite-" + favorite.id + ".pdf\""));
    }

    /** A PDF string of ASCII text: other characters as \\uXXXX, the delimiters escaped. */
    private static String pdfText(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') out.append('\\').append(c);
            else if (c < 32 || c > 126) out.append(String.format("\\\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }
}
