/*
 * Stand-in for the server of the app's deep-link SDK (an outside server that can't be had): the
 * install and open calls that start each session resolve the link that opened the app. A link on the
 * app's link domain (seed "linkDomain") is one of the app's links: the session's data says it was
 * clicked and names it as the referring link; any other start has no link data. Every session gets
 * its own link (the SDK's user URL) on the link domain, named by its bundle token.
 * Answers are the SDK's own JSON, its session data a JSON string, not the {"data": ...} envelope.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.net.URI;
import java.util.UUID;

final class BranchRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer.Router router, Store store) {
        router.add("POST", "branch/v1/install", call -> session(call, true));
        router.add("POST", "branch/v1/open", call -> session(call, false));
    }

    private Object session(Call call, boolean firstSession) {
        String link = call.param("android_app_link_url");
        URI uri = link == null ? null : URI.create(link);
        boolean clicked = uri != null && Json.str(call.store.seed, "linkDomain").equalsIgnoreCase(uri.getHost());
        JsonObject data = new JsonObject();
        data.addProperty("+clicked_branch_link", clicked);
        data.addProperty("+is_first_session", firstSession);
        if (clicked) data.addProperty("~referring_link", link);
        String bundleToken = call.param("randomized_bundle_token");
        if (bundleToken == null) bundleToken = UUID.randomUUID().toString();
        String own = "https://" + Json.str(call.store.seed, "linkDomain") + "/?%24randomized_bundle_token=" + bundleToken;
        return StandInServer.Reply.json(Json.obj("session_id", UUID.randomUUID().toString(),
                "randomized_bundle_token", bundleToken, "randomized_device_token", UUID.randomUUID().toString(),
                "data", data.toString(), "link", own));
    }
}
