/*
 * Stand-in for the app's own REST server: the special loan plan of a car's engine type, the
 * yearly taxes of each model (by engine displacement) and the instalment calculation.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CarLoanRoutes implements StandInServer.Routes {
    /** Yearly licence tax and fuel fee of a private car by displacement (cc upper bound). */
    private static final int[][] TAXES = {
            {500, 1620, 2160}, {600, 2160, 2880}, {1200, 4320, 4320}, {1800, 7120, 4800}, {2400, 11230, 6180},
            {3000, 15210, 7200}, {4200, 28220, 8640}, {5400, 46170, 9810}, {Integer.MAX_VALUE, 69690, 11220}};
    /** The plate and registration fees of a new car. */
    private static final int FEES = 1000;

    @Override
    public void register(StandInServer.Router router, Store store) {
        router.add("GET", "car-loan", this::loan);
        router.add("GET", "car-loan/tax", this::tax);
        router.add("POST", "car-loan/calculate", this::calculate);
    }

    private static JsonObject car(Call call) {
        JsonObject car = call.store.car(call.required("carNo"));
        if (car == null) throw ApiError.invalid("carNo", "找不到車款");
        return car;
    }

    /** The plan lends the car's share (loan.ratio) of the engine type's lowest price, in whole ten-thousands. */
    private Object loan(Call call) {
        JsonObject car = car(call);
        String engine = call.required("engineName");
        if (!car.getAsJsonObject("engines").has(engine)) throw ApiError.invalid("engineName", "找不到此動力型式");
        JsonObject loan = car.getAsJsonObject("loan");
        int lowest = Store.models(car, engine).stream().mapToInt(m -> Json.integer(m, "price", 0)).min().orElse(0);
        int loanPrice = (int) (lowest * Json.decimal(loan, "ratio", 0) / 10000) * 10000;
        return Json.obj("car_no", Json.str(car, "no"), "engine_name", engine,
                "number_of_payments", Json.integer(loan, "months", 0), "loan_price", loanPrice,
                "loan_rate", Json.decimal(loan, "rate", 0));
    }

    /** Taxes by model name; an electric model (0 cc) pays neither licence tax nor fuel fee. */
    private Object tax(Call call) {
        JsonObject car = car(call);
        Map<String, Object> taxes = new LinkedHashMap<>();
        List<JsonObject> models = Store.models(car);
        for (int i = 0; i < models.size(); i++) {
            int cc = Json.integer(models.get(i), "cc", 0);
            int license = 0, fuel = 0;
            if (cc > 0) {
                for (int[] row : TAXES) {
                    if (cc <= row[0]) {
                        license = row[1];
                        fuel = row[2];
                        break;
                    }
                }
            }
            taxes.put(Json.str(models.get(i), "name"), Json.obj("ID", i + 1, "FEES", FEES, "LICENSE", license, "FUEL", fuel));
        }
        return Json.obj("tax", taxes);
    }

    /** Equal monthly payments of the amount above the down payment at the yearly rate (a fraction, as the app sends it). */
    private Object calculate(Call call) {
        Integer price = call.integer("car_price"), down = call.integer("down_payment_amount");
        Integer months = call.integer("installment_months");
        Double rate = call.decimal("installment_rate") == null ? 0.035 : call.decimal("installment_rate");
        if (price == null || price <= 0) throw ApiError.invalid("car_price", "車價須大於 0");
        if (down == null || down < 0) throw ApiError.invalid("down_payment_amount", "頭期款不可小於 0");
        if (down > price) throw ApiError.invalid("down_payment_amount", "頭期款不可高於車價");
        if (months == null || months <= 0) throw ApiError.invalid("installment_months", "期數須大於 0");
        if (rate < 0) throw ApiError.invalid("installment_rate", "利率不可小於 0");
        int amount = price - down;
        double monthlyRate = rate / 12;
        long monthly = monthlyRate == 0 ? (long) Math.ceil((double) amount / months)
                : Math.round(amount * monthlyRate / (1 - Math.pow(1 + monthlyRate, -months)));
        return Json.obj("monthly_payment_amount", monthly, "installment_amount", amount,
                "down_payment_amount", down, "installment_months", months, "installment_rate", rate);
    }
}
