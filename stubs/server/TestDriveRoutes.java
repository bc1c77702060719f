/*
 * Stand-in for the app's own REST server: test-drive service types, sites (with distance,
 * search and filters), cities, the free time slots of the sites' test cars, test-drive bookings,
 * instant appointments and the member's appointment history.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class TestDriveRoutes implements StandInServer.Routes {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    private static final List<String> TYPES = List.of("tour_car", "test_drive", "location_drive", "instant");
    /** Sites within this distance count as nearby. */
    private static final double NEARBY_KM = 30;

    @Override
    public void register(StandInServer.Router router, Store store) {
        router.add("GET", "test-drive/service-types", this::serviceTypes);
        router.add("GET", "test-drive/sites", call -> sites(call).stream().map(s -> siteDto(call, s)).collect(Collectors.toList()));
        router.add("GET", "locations/cities", this::cities);
        router.add("GET", "test-drive/available-times", this::availableTimes);
        router.add("POST", "test-drive/booking", this::booking);
        router.add("POST", "test-drive/instant", this::instant);
        router.add("GET", "appointments", this::history);
        router.add("GET", "appointments/{id}", this::historyInfo);
    }

    private Object serviceTypes(Call call) {
        JsonObject car = call.store.carByName(call.required("carName"));
        if (car == null) throw ApiError.invalid("carName", "找不到車款");
        JsonObject status = car.getAsJsonObject("serviceStatus");
        return Json.objects(call.store.seed, "serviceTypes").stream().map(t -> Json.obj(
                "id", Json.integer(t, "id", 0), "type", Json.str(t, "type"), "name", Json.str(t, "name"),
                "status", Json.str(status, Json.str(t, "type")) == null ? "disabled" : Json.str(status, Json.str(t, "type")),
                // The app books instantly only a showroom test drive marked instant: the flag rides on that service.
                "is_instant", "test_drive".equals(Json.str(t, "type")) && "enabled".equals(Json.str(status, "instant"))))
                .collect(Collectors.toList());
    }

    // ---- sites ----

    /** Whether the site offers the service for the car: driving needs a test car of it, a visit a car on show. */
    private static boolean offers(JsonObject site, String carName, String carNo, String serviceType) {
        if (serviceType != null && !Json.strings(site, "serviceTypes").contains(serviceType)) return false;
        if (carName == null) return true;
        boolean testCar = Json.objects(site, "testCars").stream().anyMatch(t -> carName.equals(Json.str(t, "carName")));
        boolean onShow = Json.strings(site, "showCars").contains(carNo);
        return "test_drive".equals(serviceType) || "instant".equals(serviceType) ? testCar : testCar || onShow;
    }

    private static List<JsonObject> sites(Call call) {
        String carName = call.param("carName"), serviceType = call.param("serviceType");
        String city = call.param("city"), area = call.param("area"), keyword = call.param("keyword");
        Double latitude = call.decimal("latitude"), longitude = call.decimal("longitude");
        boolean nearby = call.flag("nearby");
        JsonObject car = carName == null ? null : call.store.carByName(carName);
        String carNo = car == null ? null : Json.str(car, "no");
        return call.store.sites().stream()
                .filter(s -> offers(s, carName, carNo, serviceType))
                .filter(s -> city == null || city.equals(Json.str(s, "city")))
                .filter(s -> area == null || area.equals(Json.str(s, "area")))
                .filter(s -> keyword == null || (Json.str(s, "full_name") + Json.str(s, "address")).contains(keyword))
                .filter(s -> !nearby || latitude == null || Store.distance(s, latitude, longitude) <= NEARBY_KM)
                .sorted(Comparator.comparing(s -> Store.distance(s, latitude, longitude), Comparator.nullsLast(Comparator.naturalOrder())))
                .collect(Collectors.toList());
    }

    private static Map<String, Object> siteDto(Call call, JsonObject site) {
        Store store = call.store;
        JsonObject hours = site.getAsJsonObject("hours");
        String carName = call.param("carName");
        JsonObject car = carName == null ? null : store.carByName(carName);
        Double distance = Store.distance(site, call.decimal("latitude"), call.decimal("longitude"));
        Map<String, Object> dto = new LinkedHashMap<>();
        for (String field : new String[]{"type", "dealer_code", "code", "dealer_name", "name", "full_name", "address",
                "phone", "zip", "latitude", "longitude", "small_image", "large_image", "high", "showroom"}) {
            dto.put(field, Json.str(site, field));
        }
        dto.put("car_status", car == null || offers(site, carName, Json.str(car, "no"), null));
        dto.put("distance", distance == null ? null : Math.round(distance * 10) / 10f);
        for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday"}) {
            dto.put(day + "_time", Json.str(hours, "weekday"));
        }
        dto.put("saturday_time", Json.str(hours, "saturday"));
        dto.put("sunday_time", Json.str(hours, "sunday"));
        dto.put("holiday_time", Json.str(hours, "holiday"));
        for (String tag : new String[]{"morning", "night", "services", "metal", "aed", "hv_charging", "bZ4X"}) {
            dto.put(tag, Json.bool(site, tag));
        }
        dto.put("show_cars", Json.strings(site, "showCars").stream().map(store::car).map(c -> Json.obj(
                "no", Json.str(c, "no"), "name", Json.str(c, "name"), "image", Json.str(c, "image"))).collect(Collectors.toList()));
        dto.put("cloud_sales", InfoRoutes.salespersons(store, Json.str(site, "dealer_code"), Json.str(site, "code")).stream()
                .map(s -> Json.obj("emp_no", Json.str(s, "sales_no"), "name", Json.str(s, "name"), "title", Json.str(s, "title"),
                        "info", Json.str(s, "text"), "phone", Json.str(s, "phone"), "lang", s.get("lang"), "is_smoke", false,
                        "image_link", store.baseUrl + "img/sales-" + Json.str(s, "sales_no") + ".png"))
                .collect(Collectors.toList()));
        return dto;
    }

    private Object cities(Call call) {
        Map<String, Set<String>> cities = new LinkedHashMap<>();
        for (JsonObject site : sites(call)) {
            cities.computeIfAbsent(Json.str(site, "city"), k -> new LinkedHashSet<>()).add(Json.str(site, "area"));
        }
        return cities.entrySet().stream().map(e -> Json.obj("city", e.getKey(), "areas", new ArrayList<>(e.getValue())))
                .collect(Collectors.toList());
    }

    // ---- time slots ----

    /** The opening hours of a site on a date, as [open, close], or null when closed. */
    private static LocalTime[] hours(JsonObject site, LocalDate date) {
        JsonObject hours = site.getAsJsonObject("hours");
        String text = date.getDayOfWeek() == DayOfWeek.SATURDAY ? Json.str(hours, "saturday")
                : date.getDayOfWeek() == DayOfWeek.SUNDAY ? Json.str(hours, "sunday") : Json.str(hours, "weekday");
        if (text == null || !text.matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d")) return null;
        return new LocalTime[]{LocalTime.parse(text.substring(0, 5)), LocalTime.parse(text.substring(6))};
    }

    static LocalDate date(String text, String field) {
        try {
            return LocalDate.parse(text.replace('-', '/'), DATE);
        } catch (DateTimeParseException e) {
            throw ApiError.invalid(field, "日期格式須為 yyyy/MM/dd");
        }
    }

    /** The free hourly slots of the site's test cars of the car (and engine) on the date, one car a slot. */
    private static List<Map<String, Object>> slots(Store store, JsonObject site, String carName, String engine, LocalDate date) {
        List<Map<String, Object>> slots = new ArrayList<>();
        LocalTime[] hours = hours(site, date);
        if (hours == null || date.isBefore(LocalDate.now())) return slots;
        int index = 0;
        for (LocalTime time = hours[0]; time.plusHours(1).compareTo(hours[1]) <= 0; time = time.plusHours(1)) {
            index++;
            LocalDateTime at = LocalDateTime.of(date, time);
            if (!at.isAfter(LocalDateTime.now())) continue;
            String dateTime = at.format(DATE) + " " + at.format(TIME);
            for (JsonObject testCar : Json.objects(site, "testCars")) {
                if (!carName.equals(Json.str(testCar, "carName"))
                        || (engine != null && !engine.equals(Json.str(testCar, "engineName")))
                        || reserved(store, Json.str(testCar, "egno"), dateTime)) {
                    continue;
                }
                slots.add(Json.obj("time", at.format(TIME), "dealerCode", Json.str(site, "dealer_code"),
                        "cardlrcd", Json.str(site, "dealer_code"), "hdbrnhcd", Json.str(site, "code"),
                        "hdbrnhnm", Json.str(site, "name"), "egno", Json.str(testCar, "egno"), "iseq", String.valueOf(index),
                        "licsno", Json.str(testCar, "licsno"), "carcd", Json.str(testCar, "carcd"), "carnm", carName,
                        "class", Json.str(testCar, "class"), "carclrch1", Json.str(testCar, "carclrch1"),
                        "carclrch2", Json.str(testCar, "carclrch2"), "price", Json.integer(testCar, "price", 0)));
                break;
            }
        }
        return slots;
    }

    private static boolean reserved(Store store, String egno, String dateTime) {
        return store.appointments.stream().anyMatch(a -> egno.equals(Json.str(a.data, "egno"))
                && dateTime.equals(Json.str(a.data, "reserved_at")));
    }

    private static JsonObject site(Call call, String dealerField, String branchField) {
        JsonObject site = call.store.site(call.required(dealerField), call.required(branchField));
        if (site == null) throw ApiError.invalid(branchField, "找不到據點");
        return site;
    }

    private Object availableTimes(Call call) {
        JsonObject site = site(call, "dealerCode", "branchCode");
        return slots(call.store, site, call.required("carName"), call.param("engineName"), date(call.required("date"), "date"));
    }

    // ---- bookings ----

    /** The contact fields every booking needs; the mobile must have passed an OTP check. */
    private static void contact(Call call, Store.Record appointment) {
        String name = call.required("name");
        if (name.length() > 20) throw ApiError.invalid("name", "姓名不可超過 20 個字");
        String mobile = call.required("mobile");
        if (!mobile.matches(AuthRoutes.MOBILE)) throw ApiError.invalid("mobile", "手機號碼格式錯誤");
        if (!call.store.mobileVerified(mobile)) throw ApiError.invalid("mobile", "手機號碼尚未通過簡訊驗證");
        String email = call.param("email");
        if (email != null && !email.matches(AuthRoutes.EMAIL)) throw ApiError.invalid("email", "電子郵件格式錯誤");
        call.required("gender");
        Store.Member member = call.memberIfAny();
        appointment.memberSeq = member != null ? member.seq : null;
        appointment.id = call.store.nextId();
        appointment.createdAt = Store.now();
        for (String field : new String[]{"name", "mobile", "email", "gender"}) {
            appointment.data.addProperty(field, call.param(field));
        }
    }

    private static JsonObject carOf(Call call) {
        JsonObject car = call.store.carByName(call.required("car_name"));
        if (car == null) throw ApiError.invalid("car_name", "找不到車款");
        return car;
    }

    private Object booking(Call call) {
        JsonObject car = carOf(call);
        String type = call.required("type");
        if (!TYPES.contains(type)) throw ApiError.invalid("type", "不支援的服務類型");
        if (!"enabled".equals(Json.str(car.getAsJsonObject("serviceStatus"), type))) {
            throw ApiError.invalid("type", "此車款未開放此服務");
        }
        String contactOption = call.required("contact_option");
        JsonObject site = null;
        JsonObject expected = new JsonObject();
        if (type.equals("location_drive")) {
            call.required("expected_location");
        } else {
            site = site(call, "dealer_code", "branch_code");
            if (!offers(site, Json.str(car, "name"), Json.str(car, "no"), type)) throw ApiError.invalid("branch_code", "此據點未提供此服務");
        }
        if (call.param("expected_time") != null) {
            try {
                expected = JsonParser.parseString(call.param("expected_time")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw ApiError.invalid("expected_time", "預約時段格式錯誤");
            }
        }
        if (site != null && Json.str(expected, "expected_time1") == null) throw ApiError.invalid("expected_time", "請選擇預約時段");
        Store.Record appointment = new Store.Record();
        contact(call, appointment);
        appointment.data.addProperty("type", type);
        appointment.data.addProperty("reservation_id", "TD" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
                + String.format("%04d", appointment.id));
        appointment.data.addProperty("car_name", Json.str(car, "name"));
        appointment.data.addProperty("engine_name", call.param("engine_name"));
        appointment.data.add("expected_time", expected);
        appointment.data.addProperty("expected_location", call.param("expected_location"));
        appointment.data.addProperty("contact_time", contactOption);
        if (site != null) {
            appointment.data.addProperty("dealer_code", Json.str(site, "dealer_code"));
            appointment.data.addProperty("branch_code", Json.str(site, "code"));
        }
        call.store.appointments.add(appointment);
        Map<String, Object> dto = info(call.store, appointment);
        Map<String, Object> branch = branch(call.store, appointment);
        if (branch != null && site.has("routes")) {
            branch.put("test_ride_short", Json.str(site.getAsJsonObject("routes"), "short"));
            branch.put("test_ride_long", Json.str(site.getAsJsonObject("routes"), "long"));
        }
        dto.put("branch", branch);
        return dto;
    }

    private Object instant(Call call) {
        JsonObject car = carOf(call);
        JsonObject site = site(call, "dealer_code", "branch_code");
        String egno = call.required("egno");
        String dateTime = call.required("reservation_datetime");
        LocalDate date = date(dateTime.split(" ")[0], "reservation_datetime");
        String time = dateTime.contains(" ") ? dateTime.substring(dateTime.indexOf(' ') + 1) : "";
        boolean free = slots(call.store, site, Json.str(car, "name"), call.param("engine_name"), date).stream()
                .anyMatch(s -> s.get("time").equals(time) && s.get("egno").equals(egno));
        if (!free) throw ApiError.invalid("reservation_datetime", "此時段已無法預約，請重新選擇");
        Store.Record appointment = new Store.Record();
        contact(call, appointment);
        String reservedAt = date.format(DATE) + " " + time;
        appointment.data.addProperty("type", "instant");
        appointment.data.addProperty("is_instant", true);
        appointment.data.addProperty("reservation_id", "IA" + date.format(DateTimeFormatter.BASIC_ISO_DATE)
                + String.format("%04d", appointment.id));
        appointment.data.addProperty("car_name", Json.str(car, "name"));
        appointment.data.addProperty("engine_name", call.param("engine_name"));
        appointment.data.addProperty("egno", egno);
        appointment.data.addProperty("reserved_at", reservedAt);
        appointment.data.addProperty("dealer_code", Json.str(site, "dealer_code"));
        appointment.data.addProperty("branch_code", Json.str(site, "code"));
        call.store.appointments.add(appointment);
        JsonObject routes = site.has("routes") ? site.getAsJsonObject("routes") : new JsonObject();
        return Json.obj("id", appointment.id, "car_name", Json.str(car, "name"), "engine_name", call.param("engine_name"),
                "date", date.format(DATE), "week", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.TAIWAN),
                "time", time, "dealer_name", Json.str(site, "dealer_name"), "branch_name", Json.str(site, "name"),
                "test_ride_short", Json.str(routes, "short"), "test_ride_long", Json.str(routes, "long"));
    }

    // ---- history ----

    /** completed once its reserved time has passed, else init. */
    private static String status(Store.Record appointment) {
        String reservedAt = Json.str(appointment.data, "reserved_at");
        return reservedAt != null && LocalDateTime.parse(reservedAt, DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"))
                .isBefore(LocalDateTime.now()) ? "completed" : "init";
    }

    /** The member's appointments: those booked with the member's token. */
    private static List<Store.Record> mine(Call call) {
        Store.Member member = call.member();
        List<Store.Record> mine = call.store.appointments.stream()
                .filter(a -> member.seq.equals(a.memberSeq))
                .collect(Collectors.toList());
        Collections.reverse(mine);
        return mine;
    }

    private Object history(Call call) {
        return mine(call).stream().map(a -> Json.obj("id", a.id, "reservation_id", Json.str(a.data, "reservation_id"),
                "status", status(a), "car_name", Json.str(a.data, "car_name"), "created_at", a.createdAt,
                "type", Json.str(a.data, "type"), "is_instant", Json.bool(a.data, "is_instant"))).collect(Collectors.toList());
    }

    private Object historyInfo(Call call) {
        Store.Record appointment = mine(call).stream().filter(a -> String.valueOf(a.id).equals(call.path("id")))
                .findFirst().orElseThrow(ApiError::notFound);
        return info(call.store, appointment);
    }

    private static Map<String, Object> info(Store store, Store.Record a) {
        Map<String, Object> dto = Json.obj("id", a.id, "reservation_id", Json.str(a.data, "reservation_id"),
                "status", status(a), "car_name", Json.str(a.data, "car_name"), "created_at", a.createdAt,
                "type", Json.str(a.data, "type"), "expected_time", a.data.get("expected_time"),
                "expected_location", Json.str(a.data, "expected_location"), "contact_time", Json.str(a.data, "contact_time"),
                "branch", branch(store, a));
        for (String field : new String[]{"name", "mobile", "email"}) dto.put(field, Json.str(a.data, field));
        dto.put("is_instant", Json.bool(a.data, "is_instant"));
        dto.put("engine_name", Json.str(a.data, "engine_name"));
        dto.put("reserved_at", Json.str(a.data, "reserved_at"));
        return dto;
    }

    private static Map<String, Object> branch(Store store, Store.Record a) {
        JsonObject site = store.site(Json.str(a.data, "dealer_code"), Json.str(a.data, "branch_code"));
        if (site == null) return null;
        String point = Json.str(site, "latitude") + "," + Json.str(site, "longitude");
        return Json.obj("dealer_name", Json.str(site, "dealer_name"), "name", Json.str(site, "name"),
                "address", Json.str(site, "address"), "phone", Json.str(site, "phone"), "map_link", "geo:" + point + "?q=" + point,
                "latitude", Json.str(site, "latitude"), "longitude", Json.str(site, "longitude"));
    }
}
