/*
 * Stand-in for the push server of the app's push SDK (an outside server that can't be had): its
 * identity endpoint, the device register and the messages not sent yet, as the SDK's code calls
 * them, plus the console's send that queues a message for every device of an app. It keeps devices,
 * tokens and messages in memory. Answers are the push server's own JSON, not the {"data": ...}
 * envelope of the app's server.
 */
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class PushRoutes implements StandInServer.Routes {
    private final Set<String> tokens = new HashSet<>();
    private final Map<Long, Map<String, String>> devices = new LinkedHashMap<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final Map<Long, Set<Object>> sent = new LinkedHashMap<>();

    @Override
    public void register(StandInServer.Router router, Store store) {
        router.add("POST", "connect/token", this::token);
        router.add("POST", "api/register/addregister", this::addRegister);
        router.add("GET", "api/message/GetNotSentMessages", this::notSentMessages);
        router.add("POST", "api/message/AddMessage", this::addMessage);
    }

    /** Client-credentials grant: a new access token. */
    private Object token(Call call) {
        if (!"client_credentials".equals(call.param("grant_type"))) throw new ApiError(400, "unsupported_grant_type");
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return StandInServer.Reply.json(Json.obj("access_token", token, "token_type", "Bearer", "expires_in", 3600));
    }

    /** Registers a device (one per app and UDID) or renews its token; answers its register id. */
    private Object addRegister(Call call) {
        checkToken(call);
        String appId = call.required("AppId");
        String udid = String.valueOf(call.param("UDID"));
        String registerToken = call.required("RegisterToken");
        Long registerId = null;
        for (Map.Entry<Long, Map<String, String>> device : devices.entrySet()) {
            if (device.getValue().get("AppId").equals(appId) && device.getValue().get("UDID").equals(udid)) {
                registerId = device.getKey();
            }
        }
        if (registerId == null) registerId = devices.size() + 1L;
        devices.put(registerId, Map.of("AppId", appId, "UDID", udid, "RegisterToken", registerToken));
        return StandInServer.Reply.json(Json.obj("RegisterId", registerId));
    }

    /** The app's messages this device has not got yet; they count as sent from then on. */
    private Object notSentMessages(Call call) {
        checkToken(call);
        Integer registerId = call.integer("RegisterId");
        Map<String, String> device = registerId == null ? null : devices.get(registerId.longValue());
        if (device == null) throw ApiError.notFound();
        Set<Object> got = sent.computeIfAbsent(registerId.longValue(), id -> new HashSet<>());
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Map<String, Object> message : messages) {
            if (message.get("AppId").equals(device.get("AppId")) && got.add(message.get("MessageId"))) {
                Map<String, Object> copy = new LinkedHashMap<>(message);
                copy.remove("AppId");
                copy.put("RegisterId", registerId);
                answer.add(copy);
            }
        }
        return StandInServer.Reply.json(answer);
    }

    /** The console's send: queues a message for every device of the app. */
    private Object addMessage(Call call) {
        Map<String, Object> message = Json.obj("MessageId", messages.size() + 1L, "AppId", call.required("AppId"),
                "Title", call.required("Title"), "Content", call.param("Content"),
                "MessageTypeCode", call.param("MessageTypeCode"), "CategoryCode", call.param("CategoryCode"),
                "ImageUrl", call.param("ImageUrl"), "WebUrl", call.param("WebUrl"),
                "PushTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()),
                "Page2Title", call.param("Page2Title"), "Page3Title", call.param("Page3Title"),
                "Page3Content", call.param("Page3Content"));
        messages.add(message);
        return StandInServer.Reply.json(Json.obj("MessageId", message.get("MessageId")));
    }

    private void checkToken(Call call) {
        if (!tokens.contains(call.bearer())) throw new ApiError(401, "Unauthenticated.");
    }
}
