/*
 * Stand-in for the app's own REST server: car models (list with filters and search, filter
 * options, details with nearby showrooms, comparison), the pre-order gifts and the bonus
 * pre-order activity with its quota.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class CarModelRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer.Router router, Store store) {
        router.add("GET", "car-models", this::list);
        router.add("GET", "car-models/filters", this::filters);
        router.add("GET", "car-models/compare", this::compare);
        router.add("GET", "car-models/{no}", this::info);
        router.add("GET", "car-models/{no}/bonus-activity", call -> Json.obj("isActivityOnline", Json.bool(car(call), "activity")));
        router.add("GET", "car-models/{no}/gifts", call -> gifts(call.store, car(call)));
        router.add("GET", "bonus-orders/quotas", call -> call.store.bonusQuota);
        router.add("POST", "bonus-orders/pending", this::pendingBonusOrder);
    }

    private static JsonObject car(Call call) {
        JsonObject car = call.store.car(call.path("no"));
        if (car == null) throw ApiError.notFound();
        return car;
    }

    static int minPrice(JsonObject car) {
        return Store.models(car).stream().mapToInt(m -> Json.integer(m, "price", 0)).min().orElse(0);
    }

    static int maxPrice(JsonObject car) {
        return Store.models(car).stream().mapToInt(m -> Json.integer(m, "price", 0)).max().orElse(0);
    }

    static Map<String, Object> priceRange(JsonObject car) {
        return Json.obj("min", Store.wan(minPrice(car)), "max", Store.wan(maxPrice(car)));
    }

    private static String typeText(Store store, JsonObject car) {
        return Json.objects(store.seed, "carTypes").stream().filter(t -> Json.str(t, "id").equals(Json.str(car, "carType")))
                .map(t -> Json.str(t, "text")).findFirst().orElse(null);
    }

    // ---- list and filters ----

    private Object list(Call call) {
        String search = call.param("search");
        List<String> types = call.list("carTypeList"), bz = call.list("bzList"), security = call.list("carSecurity");
        List<String> engines = call.list("engineTypeList"), purposes = call.list("purposeList");
        Integer priceMin = call.integer("priceMin"), priceMax = call.integer("priceMax");
        Integer peopleMin = call.integer("peopleMin"), peopleMax = call.integer("peopleMax");
        Integer width = call.integer("width"), height = call.integer("height"), length = call.integer("length");
        boolean purchaseOnly = call.flag("isPurchase");
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonObject car : call.store.cars()) {
            String text = (Json.str(car, "name") + " " + typeText(call.store, car)).toLowerCase();
            JsonObject size = car.getAsJsonObject("size");
            int people = Json.integer(car, "people", 0);
            boolean keep = (search == null || text.contains(search.toLowerCase()))
                    && (types.isEmpty() || types.contains(Json.str(car, "carType")))
                    && (bz.isEmpty() || bz.contains(Json.str(car, "no")))
                    && Json.strings(car, "security").containsAll(security)
                    && (engines.isEmpty() || Store.engineTypes(car).stream().anyMatch(engines::contains))
                    && (purposes.isEmpty() || Json.strings(car, "purposes").stream().anyMatch(purposes::contains))
                    // price filters are in ten-thousands; the car's price range must meet them
                    && (priceMin == null || maxPrice(car) >= priceMin * 10000)
                    && (priceMax == null || minPrice(car) <= priceMax * 10000)
                    && (peopleMin == null || people >= peopleMin) && (peopleMax == null || people <= peopleMax)
                    // sizes are in cm: the car must fit in the given space
                    && (width == null || Json.integer(size, "width", 0) <= width)
                    && (height == null || Json.integer(size, "height", 0) <= height)
                    && (length == null || Json.integer(size, "length", 0) <= length)
                    && (!purchaseOnly || Json.bool(car, "purchasable"));
            if (keep) {
                result.add(Json.obj("car_type", typeText(call.store, car), "image", Json.str(car, "image"),
                        "name", Json.str(car, "name"), "no", Json.str(car, "no"), "price", priceRange(car),
                        "is_activity", Json.bool(car, "activity")));
            }
        }
        return result;
    }

    /** The filter options, each item's data as JSON text (the app re-parses data.toString()). */
    private Object filters(Call call) {
        Store store = call.store;
        List<JsonObject> cars = store.cars();
        List<Map<String, String>> bz = cars.stream().filter(c -> "bz".equals(Json.str(c, "brand")))
                .map(c -> Map.of("id", Json.str(c, "no"), "text", Json.str(c, "name"))).collect(Collectors.toList());
        Set<String> engines = new LinkedHashSet<>();
        cars.forEach(c -> engines.addAll(Store.engineTypes(c)));
        int lowest = cars.stream().mapToInt(CarModelRoutes::minPrice).min().orElse(0) / 10000;
        int highest = (cars.stream().mapToInt(CarModelRoutes::maxPrice).max().orElse(0) + 9999) / 10000;
        return List.of(
                filter("carType", "車款", "checkbox", store.seed.get("carTypes")),
                filter("bz", "純電系列", "checkbox", bz),
                filter("purpose", "用途", "checkbox", store.seed.get("purposes")),
                filter("engineType", "動力", "checkbox",
                        engines.stream().map(e -> Map.of("id", e, "text", e)).collect(Collectors.toList())),
                filter("price", "價格（萬）", "slideBar", Map.of("min", lowest, "max", highest)),
                filter("carSecurity", "安全配備", "checkbox", store.seed.get("security")),
                filter("people", "乘客數", "slideBar", Map.of(
                        "min", cars.stream().mapToInt(c -> Json.integer(c, "people", 0)).min().orElse(0),
                        "max", cars.stream().mapToInt(c -> Json.integer(c, "people", 0)).max().orElse(0))),
                filter("carSize", "車身尺寸（公分）", "input", List.of("length", "width", "height")));
    }

    private static Map<String, Object> filter(String filterName, String name, String type, Object data) {
        return Json.obj("filterName", filterName, "name", name, "type", type, "data", StandInServer.GSON.toJson(data));
    }

    // ---- details ----

    private Object info(Call call) {
        JsonObject car = car(call);
        Store store = call.store;
        Double latitude = call.decimal("latitude"), longitude = call.decimal("longitude");
        List<JsonObject> showrooms = store.sites().stream()
                .filter(s -> "S".equals(Json.str(s, "type")) && Json.strings(s, "showCars").contains(Json.str(car, "no")))
                .sorted(Comparator.comparing(s -> Store.distance(s, latitude, longitude),
                        Comparator.nullsLast(Comparator.naturalOrder())))
                .collect(Collectors.toList());
        Map<String, Object> models = models(store, car);
        Map<String, Object> rental = new LinkedHashMap<>(), accessories = new LinkedHashMap<>();
        List<Object> accessoryList = new ArrayList<>(), insurances = new ArrayList<>();
        for (JsonObject model : Store.models(car)) {
            String name = Json.str(model, "name"), no = Json.str(model, "no");
            if (car.has("rental")) rental.put(name, rentalPlans(car, model));
            for (JsonObject accessory : Json.objects(car, "accessories")) {
                accessoryList.add(Json.obj("id", Json.integer(accessory, "id", 0), "name", Json.str(accessory, "name"),
                        "price", Json.integer(accessory, "price", 0), "model_name", name, "model_no", no));
            }
            for (String insurance : Json.strings(car, "insurances")) {
                insurances.add(Json.obj("name", insurance, "model_name", name, "model_no", no));
            }
        }
        List<Map<String, Object>> cloudSales = new ArrayList<>();
        for (JsonObject site : showrooms) {
            for (JsonObject sales : InfoRoutes.salespersons(store, Json.str(site, "dealer_code"), Json.str(site, "code"))) {
                cloudSales.add(Json.obj("BRNHNM", Json.str(site, "full_name"), "EMP_NO", Json.str(sales, "sales_no"),
                        "IMG_LNK", store.baseUrl + "img/sales-" + Json.str(sales, "sales_no") + ".png",
                        "NAM", Json.str(sales, "name"), "TITLE", Json.str(sales, "title")));
            }
        }
        JsonObject terms = store.seed.getAsJsonObject("terms");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("car_info", carInfo(store, car));
        info.put("owner", car.get("owner"));
        info.put("comments", car.get("comments"));
        info.put("consultants", List.of());
        info.put("discounts", car.get("discounts"));
        info.put("find_out_more", car.get("findOutMore"));
        info.put("images", car.get("images"));
        info.put("models", models);
        // the app shows COMPNM and BRANCHFULLNM joined: the branch's full name without its dealer's name
        info.put("showrooms", showrooms.stream().map(s -> Json.obj("COMPNM", Json.str(s, "dealer_name"),
                "BRANCHFULLNM", Json.str(s, "full_name").replaceFirst("^" + Pattern.quote(Json.str(s, "dealer_name")) + "\\s*", ""),
                "ADDR", Json.str(s, "address"),
                "distance", latitude == null || longitude == null ? null
                        : Math.round(Store.distance(s, latitude, longitude) * 10) / 10.0)).collect(Collectors.toList()));
        info.put("performance", car.get("performance"));
        info.put("videos", car.get("videos"));
        info.put("cloud_sales", cloudSales);
        info.put("sold_out_modal", car.has("soldOut") ? car.get("soldOut") : Json.obj("status", "OFF", "text", ""));
        info.put("pre_order_terms", Json.str(terms, "preOrderTerms"));
        info.put("pre_order_privacy_policy", Json.str(terms, "preOrderPrivacyPolicy"));
        info.put("activity_terms", Json.str(terms, "activityTerms"));
        info.put("car_models", models);
        info.put("share", Json.obj("message", Json.str(car, "name") + " 建議售價 " + Store.wan(minPrice(car)) + " 萬起，"
                + Store.engineTypes(car).stream().collect(Collectors.joining("／")) + "動力可選。"));
        info.put("discount_banners", car.get("discountBanners"));
        info.put("rental", car.has("rental") ? rental : null);
        info.put("accessories", accessoryList);
        info.put("insurances", insurances);
        info.put("is_online_exclusive", Json.bool(car, "onlineExclusive"));
        info.put("land_cruiser_activity", Json.bool(car, "luckyDraw"));
        return info;
    }

    static Map<String, Object> carInfo(Store store, JsonObject car) {
        Map<String, Object> colorImages = new LinkedHashMap<>(), images360 = new LinkedHashMap<>();
        for (JsonObject color : Json.objects(car, "colors")) {
            String sno = Json.str(color, "SNO");
            colorImages.put(sno, List.of(Json.obj("CLRNO", sno, "IMG", Json.str(color, "IMG"), "SOT", "1")));
            images360.put(sno, List.of(Json.obj("CLRNO", sno, "IMG", Json.str(color, "IMG"), "UNTC", "1")));
        }
        return Json.obj("car_types", Store.engineTypes(car), "engine_types", Store.engineTypes(car),
                "image", Json.str(car, "image"), "color_cards", car.get("colors"), "color_images", colorImages,
                "discounts", Json.objects(car, "discounts").stream().map(d -> Json.str(d, "TPC")).collect(Collectors.toList()),
                "images_360", images360, "name", Json.str(car, "name"), "no", Json.str(car, "no"),
                "price", priceRange(car), "purchase_status", Json.bool(car, "purchasable") ? "ACTIVE" : "INACTIVE");
    }

    /** The models by engine type. */
    static Map<String, Object> models(Store store, JsonObject car) {
        Map<String, Object> byEngine = new LinkedHashMap<>();
        for (String engine : Store.engineTypes(car)) {
            byEngine.put(engine, Store.models(car, engine).stream().map(m -> modelDto(store, car, m)).collect(Collectors.toList()));
        }
        return byEngine;
    }

    /** A model with its specs: info holds all (the price row "車價" first), split in main and sub specs. */
    static Map<String, Object> modelDto(Store store, JsonObject car, JsonObject model) {
        List<JsonObject> specs = specs(car, model);
        return Json.obj("info", specs,
                "main_spec", specs.stream().filter(s -> Json.bool(s, "main")).collect(Collectors.toList()),
                "name", Json.str(model, "name"), "no", Json.str(model, "no"), "spcode", Json.str(model, "spcode"),
                "low", "N",
                "sub_spec", specs.stream().filter(s -> !Json.bool(s, "main")).collect(Collectors.toList()),
                "colors", Json.objects(car, "colors").stream().map(c -> Json.pick(c, "IMG", "IMGTPC", "SNO", "TPC"))
                        .collect(Collectors.toList()),
                "gifts", gifts(store, car));
    }

    static List<JsonObject> specs(JsonObject car, JsonObject model) {
        List<JsonObject> specs = new ArrayList<>();
        JsonObject price = new JsonObject();
        price.addProperty("TYPA", "車價");
        price.addProperty("TYPB", "車價");
        price.addProperty("MEM", Store.wan(Json.integer(model, "price", 0)) + "萬");
        // the car's special loan plan (the loan of car-loan): its instalments and yearly rate, a fraction as the app reads it
        JsonObject loan = car.getAsJsonObject("loan");
        if (loan != null) {
            price.addProperty("installment_discount_count", Json.integer(loan, "months", 0));
            price.addProperty("installment_discount_rate", Json.decimal(loan, "rate", 0));
        }
        specs.add(price);
        for (JsonObject spec : Json.objects(model, "specs")) specs.add(spec.deepCopy());
        for (int i = 0; i < specs.size(); i++) {
            JsonObject spec = specs.get(i);
            spec.addProperty("MODELSNO", Json.str(model, "no"));
            spec.addProperty("ORD", String.valueOf(i + 1));
            // SPC is the label that the app shows before the value (SPC + MEM)
            if (!spec.has("SPC")) spec.addProperty("SPC", Json.str(spec, "TYPB") + "：");
            // The app reads a spec's time-limited price in whole ten-thousands (萬), as it reads MEM.
            if (model.has("timeLimitedPrice")) spec.addProperty("time_limited_price", Json.integer(model, "timeLimitedPrice", 0) / 10000);
        }
        return specs;
    }

    /** Rental plans of a model: the monthly fee pays off the part of the price above its residual value. */
    static List<Map<String, Object>> rentalPlans(JsonObject car, JsonObject model) {
        JsonObject rental = car.getAsJsonObject("rental");
        int price = Json.integer(model, "price", 0);
        double residual = Json.decimal(rental, "residual", 0);
        List<Map<String, Object>> plans = new ArrayList<>();
        for (String months : Json.strings(rental, "months")) {
            int count = Integer.parseInt(months);
            int fee = (int) Math.ceil(price * (1 - residual) / count / 100) * 100;
            plans.add(Json.obj("id", Integer.parseInt(Json.str(model, "no")) * 100 + count, "installment_count", count,
                    "monthly_rental_fee", fee, "security_deposit", Json.integer(rental, "deposit", 0),
                    "model_name", Json.str(model, "name"), "model_no", Json.str(model, "no")));
        }
        return plans;
    }

    /** The car's gifts still in stock. */
    static List<JsonObject> gifts(Store store, JsonObject car) {
        return Json.objects(car, "gifts").stream().filter(g -> store.giftStock.getOrDefault(Json.str(g, "name"), 0) > 0)
                .map(g -> Json.pick(g, "name", "note", "notice")).collect(Collectors.toList());
    }

    // ---- comparison ----

    /** Compares the models of one or two cars row by row, by spec section (TYPA) and item (TYPB). */
    private Object compare(Call call) {
        List<String> cars = call.list("cars"), engines = call.list("engines"), models = call.list("models");
        if (cars.isEmpty()) throw ApiError.invalid("cars", "cars 為必填欄位");
        List<JsonObject> carList = new ArrayList<>(), modelList = new ArrayList<>();
        for (int i = 0; i < Math.min(2, cars.size()); i++) {
            JsonObject car = call.store.carByName(cars.get(i)) != null ? call.store.carByName(cars.get(i)) : call.store.car(cars.get(i));
            if (car == null) throw ApiError.invalid("cars", "找不到車款：" + cars.get(i));
            String engine = i < engines.size() ? engines.get(i) : null;
            JsonObject model = i < models.size() ? Store.model(car, models.get(i)) : null;
            if (model == null) {
                List<JsonObject> candidates = engine != null && car.getAsJsonObject("engines").has(engine)
                        ? Store.models(car, engine) : Store.models(car);
                model = candidates.get(0);
            }
            carList.add(car);
            modelList.add(model);
        }
        Map<String, Map<String, Object[]>> sections = new LinkedHashMap<>();
        for (int i = 0; i < modelList.size(); i++) {
            for (JsonObject spec : specs(carList.get(i), modelList.get(i))) {
                sections.computeIfAbsent(Json.str(spec, "TYPA"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(Json.str(spec, "TYPB"), k -> new Object[2])[i] = specInfo(spec);
            }
            Object media = mediaSpec(carList.get(i));
            if (media != null) sections.computeIfAbsent("影音", k -> new LinkedHashMap<>())
                    .computeIfAbsent("形象影片", k -> new Object[2])[i] = media;
            Object gallery = imageSpec(carList.get(i));
            if (gallery != null) sections.computeIfAbsent("影音", k -> new LinkedHashMap<>())
                    .computeIfAbsent("車款圖片", k -> new Object[2])[i] = gallery;
        }
        Map<String, Object> specs = new LinkedHashMap<>();
        sections.forEach((section, items) -> specs.put(section, items.entrySet().stream()
                .map(e -> Json.obj("title", e.getKey(), "car1", e.getValue()[0], "car2", e.getValue()[1]))
                .collect(Collectors.toList())));
        return Json.obj("specs", specs);
    }

    private static Map<String, Object> specInfo(JsonObject spec) {
        return Json.obj("isCheck", "●".equals(Json.str(spec, "MEM")), "title", Json.str(spec, "MEM"));
    }

    private static Map<String, Object> mediaSpec(JsonObject car) {
        List<JsonObject> videos = Json.objects(car, "videos");
        if (videos.isEmpty()) return null;
        JsonArray assets = new JsonArray();
        for (JsonObject video : videos) {
            JsonObject asset = new JsonObject();
            asset.addProperty("url", Json.str(video, "LNK"));
            asset.addProperty("title", Json.str(video, "TPC"));
            asset.addProperty("sub_title", Json.str(video, "IMGSUB"));
            assets.add(asset);
        }
        return Json.obj("isCheck", false, "title", Json.str(videos.get(0), "TPC"),
                "elements", Json.obj("type", "video", "assets", assets));
    }

    /** The car's gallery pictures, exterior then interior, as one image cell. */
    private static Map<String, Object> imageSpec(JsonObject car) {
        JsonObject images = car.getAsJsonObject("images");
        if (images == null) return null;
        JsonArray assets = new JsonArray();
        for (String side : List.of("exterior", "interior")) {
            for (JsonObject image : Json.objects(images, side)) {
                JsonObject asset = new JsonObject();
                asset.addProperty("url", Json.str(image, "IMG"));
                asset.addProperty("title", Json.str(image, "IMGTPC"));
                assets.add(asset);
            }
        }
        if (assets.isEmpty()) return null;
        return Json.obj("isCheck", false, "title", Json.str(assets.get(0).getAsJsonObject(), "title"),
                "elements", Json.obj("type", "image", "assets", assets));
    }

    // ---- bonus pre-order activity ----

    /**
     * Holds one place of the activity's quota; the app reads "是否要繼續預選" on refusal. Step 1 of the
     * pre-order holds it before its login gate, so the member (if any) is only noted.
     */
    private Object pendingBonusOrder(Call call) {
        Store.Member member = call.memberIfAny();
        JsonObject car = call.store.carByName(call.required("car_name"));
        if (car == null) throw ApiError.invalid("car_name", "找不到車款");
        String carType = call.required("car_type");
        if (Store.model(car, carType) == null) throw ApiError.invalid("car_type", "找不到車型");
        if (!Json.bool(car, "activity")) throw ApiError.invalid("car_name", "此車款未參加本次活動，是否要繼續預選？");
        if (call.store.bonusQuota <= 0) throw ApiError.invalid("car_name", "活動名額已滿，是否要繼續預選？");
        call.store.bonusQuota--;
        Store.Record pending = new Store.Record();
        pending.id = call.store.nextId();
        pending.memberSeq = member == null ? null : member.seq;
        pending.status = "pending";
        pending.createdAt = Store.now();
        pending.data.addProperty("car_name", Json.str(car, "name"));
        pending.data.addProperty("car_type", carType);
        String id = String.format("PB%06d", pending.id);
        call.store.pendingOrders.put(id, pending);
        return Json.obj("pending_order_id", id);
    }
}
