/*
 * Stand-in for Google's Remote Config service (an outside service that no run reaches): the project's
 * published template, kept in Store.remoteConfig (empty: none published; a console, or a test acting as
 * one, publishes by setting its parameters), and the SDK's fetch, which answers the template's entries.
 * Answers are the service's own JSON, not the {"data": ...} envelope of the app's server.
 */
package stubs.server;

import java.util.Map;

final class RemoteConfigRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer.Router router, Store store) {
        router.add("POST", "remote-config/fetch", this::fetch);
    }

    private Object fetch(Call call) {
        Map<String, Object> answer = call.store.remoteConfig.isEmpty() ? Json.obj("state", "NO_TEMPLATE")
                : Json.obj("state", "UPDATE", "entries", Map.copyOf(call.store.remoteConfig));
        return StandInServer.Reply.json(answer);
    }
}
