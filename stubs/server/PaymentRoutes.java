/*
 * Stand-in for the billing service's payment page (an outside service; the app posts an order's
 * form to it from PaymentActivity, at the URL the system property app.payUrl names). It takes no
 * payment: it answers unpaid, settling the order (Lidm) as failed, by sending the page to the
 * result URL the app reads (app_payment_result?...&StatusCode=...&StatusDesc=...). An order that
 * is already paid (only a test's own code settles one so) is answered with the success result.
 */
package stubs.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class PaymentRoutes implements StandInServer.Routes {

    static final String SUCCESS = "StatusCode=I0000&StatusDesc=SUCCESS";
    static final String UNPAID = "StatusCode=P0001&StatusDesc=UNPAID";

    @Override
    public void register(StandInServer.Router router, Store store) {
        router.add("POST", "api/pay", call -> {
            String orderId = call.param("Lidm");
            Store.Record order = orderId == null ? null : call.store.order(orderId);
            String status = UNPAID;
            if (order == null) {
                status = "StatusCode=P0404&StatusDesc=ORDER_NOT_FOUND";
            } else if ("completed".equals(order.status)) {
                status = SUCCESS;
            } else {
                call.store.settleOrder(order, false);
            }
            return StandInServer.Reply.redirect(call.store.baseUrl + "app_payment_result?Lidm="
                    + URLEncoder.encode(String.valueOf(orderId), StandardCharsets.UTF_8) + "&" + status);
        });
        // The result page itself, for a browser that follows the redirect.
        router.add("GET", "app_payment_result", call -> StandInServer.Reply.page(
                "<p>" + ("I0000".equals(call.param("StatusCode")) ? "付款成功" : "未完成付款") + "</p>"));
    }
}
