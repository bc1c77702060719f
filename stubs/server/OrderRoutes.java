/*
 * Stand-in for the app's own REST server: a member's pre-orders (gift stock check, same-car
 * check, ordering with site, salesperson, gifts, accessories, rental or instalments), the order
 * history and the bonus activity result of an order. An order starts "init"; the payment result
 * (Store.settleOrder) makes it "completed" or "failed".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class OrderRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer.Router router, Store store) {
        // step 1 of the pre-order checks the gifts before its login gate: a member is not needed
        router.add("POST", "orders/gifts/check", call -> {
            checkGifts(call.store, gifts(call));
            return null;
        });
        router.add("POST", "orders/check-same-car", this::sameCar);
        router.add("GET", "orders/{id}/bonus-activity", call -> {
            Store.Record order = own(call);
            return Json.obj("is_car_model_eligible", Json.bool(call.store.carByName(Json.str(order.data, "car_name")), "activity"),
                    "order_activity_status", order.data.has("pending_order_id") && "completed".equals(order.status));
        });
        router.add("GET", "orders/{id}", call -> info(call.store, own(call)));
        router.add("GET", "orders", this::list);
        router.add("POST", "orders", this::order);
    }

    /** The gift names: a repeated query, a JSON array body, or a "gifts" field. */
    private static List<String> gifts(Call call) {
        List<String> gifts = new ArrayList<>(call.list("gifts"));
        JsonArray array = call.bodyArray();
        if (array != null) array.forEach(e -> {
            if (!e.isJsonNull()) gifts.add(e.getAsString());
        });
        return gifts;
    }

    /** Every gift must still be in stock; the app reads "交車禮" + "請重新建立預選單" (422) as a stale gift. */
    private static void checkGifts(Store store, List<String> gifts) {
        for (String gift : gifts) {
            if (store.giftStock.getOrDefault(gift, 0) <= 0) {
                throw ApiError.invalid("gifts", "交車禮「" + gift + "」已贈送完畢，請重新建立預選單");
            }
        }
    }

    private static List<Store.Record> mine(Call call) {
        Store.Member member = call.member();
        List<Store.Record> mine = call.store.orders.stream().filter(o -> o.memberSeq.equals(member.seq)).collect(Collectors.toList());
        Collections.reverse(mine);
        return mine;
    }

    /** An order of the member, by its number or its order_id. */
    private static Store.Record own(Call call) {
        return mine(call).stream().filter(o -> String.valueOf(o.id).equals(call.path("id"))
                || call.path("id").equals(Json.str(o.data, "order_id"))).findFirst().orElseThrow(ApiError::notFound);
    }

    private Object sameCar(Call call) {
        JsonObject car = call.store.car(call.required("car_no"));
        if (car == null) throw ApiError.invalid("car_no", "找不到車款");
        return mine(call).stream().anyMatch(o -> !"failed".equals(o.status) && Json.str(car, "name").equals(Json.str(o.data, "car_name")));
    }

    private Object list(Call call) {
        return mine(call).stream().map(o -> Json.obj("id", o.id, "order_id", Json.str(o.data, "order_id"), "status", o.status,
                "car_name", Json.str(o.data, "car_name"), "car_color", Json.str(o.data, "car_color"),
                "paid_amount", Json.str(o.data, "paid_amount"), "created_at", o.createdAt,
                "price", o.data.get("price"), "time_limited_price", o.data.get("time_limited_price"),
                "gender", Json.str(o.data, "gender"))).collect(Collectors.toList());
    }

    private Object order(Call call) {
        Store.Member member = call.member();
        Store store = call.store;
        JsonObject car = store.carByName(call.required("car_name"));
        if (car == null) throw ApiError.invalid("car_name", "找不到車款");
        if (!Json.bool(car, "purchasable")) throw ApiError.invalid("car_name", "此車款目前未開放線上預購");
        JsonObject model = Store.model(car, call.required("car_type"));
        if (model == null) throw ApiError.invalid("car_type", "找不到車型");
        JsonObject color = Store.color(car, call.required("car_color"));
        if (color == null) throw ApiError.invalid("car_color", "找不到車色");
        JsonObject site = store.site(call.required("dealer_code"), call.required("branch_code"));
        if (site == null) throw ApiError.invalid("branch_code", "找不到據點");
        String salesNo = call.param("sales_no");
        if (salesNo != null && InfoRoutes.salespersons(store, Json.str(site, "dealer_code"), Json.str(site, "code")).stream()
                .noneMatch(s -> salesNo.equals(Json.str(s, "sales_no")))) {
            throw ApiError.invalid("sales_no", "此據點沒有這位業務");
        }
        call.required("name");
        call.required("gender");
        String mobile = call.required("mobile");
        if (!mobile.matches(AuthRoutes.MOBILE)) throw ApiError.invalid("mobile", "手機號碼格式錯誤");
        String email = call.param("email");
        if (email != null && !email.matches(AuthRoutes.EMAIL)) throw ApiError.invalid("email", "電子郵件格式錯誤");
        List<String> gifts = call.list("gifts");
        List<String> carGifts = Json.objects(car, "gifts").stream().map(g -> Json.str(g, "name")).collect(Collectors.toList());
        for (String gift : gifts) {
            if (!carGifts.contains(gift)) throw ApiError.invalid("gifts", "交車禮新增失敗, 請確認後再試。");
        }
        checkGifts(store, gifts);
        String pendingId = call.param("pending_order_id");
        Store.Record pending = pendingId == null ? null : store.pendingOrders.get(pendingId);
        // a pending order held before the login (no member) goes to the member who orders with it
        if (pendingId != null && (pending == null || !"pending".equals(pending.status)
                || pending.memberSeq != null && !pending.memberSeq.equals(member.seq))) {
            throw ApiError.invalid("pending_order_id", "預選單已失效，請重新建立預選單");
        }
        List<Map<String, Object>> accessories = new ArrayList<>();
        for (String id : call.list("accessories")) {
            JsonObject accessory = Json.objects(car, "accessories").stream().filter(a -> Json.str(a, "id").equals(id))
                    .findFirst().orElseThrow(() -> ApiError.invalid("accessories", "找不到配件"));
            accessories.add(Json.obj("name", Json.str(accessory, "name"), "price", Json.integer(accessory, "price", 0)));
        }
        Map<String, Object> rental = null;
        Integer rentalId = call.integer("rental");
        if (rentalId != null) {
            if (!car.has("rental")) throw ApiError.invalid("rental", "此車款不提供租賃");
            Map<String, Object> plan = CarModelRoutes.rentalPlans(car, model).stream().filter(p -> rentalId.equals(p.get("id")))
                    .findFirst().orElseThrow(() -> ApiError.invalid("rental", "找不到租賃方案"));
            rental = Json.obj("installment_count", plan.get("installment_count"), "monthly_rental_fee", plan.get("monthly_rental_fee"),
                    "insurance_fee", 0, "security_deposit", plan.get("security_deposit"));
        }
        Store.Record order = new Store.Record();
        order.id = store.nextId();
        order.memberSeq = member.seq;
        order.status = "init";
        order.createdAt = Store.now();
        JsonObject body = call.body();
        for (String field : new String[]{"sales_name", "sales_no", "name", "gender", "mobile", "email", "insurance",
                "installment", "is_online_exclusive_order", "dealer_code", "branch_code"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) order.data.add(field, body.get(field));
        }
        order.data.addProperty("order_id", "PO" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", order.id));
        order.data.addProperty("car_name", Json.str(car, "name"));
        order.data.addProperty("car_type", Json.str(model, "name"));
        order.data.addProperty("car_color", Json.str(color, "TPC"));
        order.data.addProperty("paid_amount", "0");
        order.data.addProperty("price", Json.integer(model, "price", 0));
        if (model.has("timeLimitedPrice")) order.data.add("time_limited_price", model.get("timeLimitedPrice"));
        order.data.add("gifts", Json.array(gifts));
        order.data.add("accessories", Json.array(accessories));
        if (rental != null) order.data.add("rental", Store.tree(rental));
        for (String gift : gifts) store.giftStock.merge(gift, -1, Integer::sum);
        if (pending != null) {
            pending.memberSeq = member.seq;
            pending.status = "used";
            order.data.addProperty("pending_order_id", pendingId);
        }
        store.orders.add(order);
        return Json.obj("order_id", Json.str(order.data, "order_id"), "mobile", mobile,
                "dealer_code", Json.str(site, "dealer_code"), "branch_code", Json.str(site, "code"),
                "hotai_access_token", call.bearer());
    }

    private static Map<String, Object> info(Store store, Store.Record o) {
        JsonObject car = store.carByName(Json.str(o.data, "car_name"));
        JsonObject site = store.site(Json.str(o.data, "dealer_code"), Json.str(o.data, "branch_code"));
        List<JsonObject> gifts = new ArrayList<>();
        for (JsonElement gift : o.data.getAsJsonArray("gifts")) {
            Json.objects(car, "gifts").stream().filter(g -> Json.str(g, "name").equals(gift.getAsString()))
                    .findFirst().ifPresent(g -> gifts.add(Json.pick(g, "name", "note", "notice")));
        }
        Map<String, Object> info = Json.obj("id", o.id, "order_id", Json.str(o.data, "order_id"), "status", o.status,
                "created_at", o.createdAt, "paid_at", Json.str(o.data, "paid_at"), "amount", Json.str(o.data, "paid_amount"),
                "isBonusOrder", o.data.has("pending_order_id"),
                "car", Json.obj("name", Json.str(o.data, "car_name"), "type", Json.str(o.data, "car_type"), "color", Json.str(o.data, "car_color")),
                "branch", site == null ? null : Json.obj("dealer_name", Json.str(site, "dealer_name"), "name", Json.str(site, "name"),
                        "address", Json.str(site, "address"), "phone", Json.str(site, "phone")));
        for (String field : new String[]{"sales_name", "name", "mobile", "email"}) info.put(field, Json.str(o.data, field));
        info.put("delivery_gifts", gifts);
        info.put("preselection_progress", Json.obj("order_create_date", o.createdAt.substring(0, 10)));
        info.put("insurance", Json.str(o.data, "insurance"));
        info.put("rental", o.data.get("rental"));
        info.put("accessories", o.data.get("accessories"));
        info.put("installment", o.data.get("installment"));
        info.put("is_online_exclusive_order", Json.bool(o.data, "is_online_exclusive_order"));
        return info;
    }
}
