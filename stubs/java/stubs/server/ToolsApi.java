// Part of the backend replacement (see BackendServer): the tool box's endpoints.
package stubs.server;

import static stubs.server.BackendServer.data;

import java.util.Map;

/** Endpoints of the tool pages (com.garrilix.common.network.ApiRequest), under "tools/". */
public final class ToolsApi {
    private ToolsApi() {
    }

    static void register() {
        BackendServer.register("tools/oilPrice", request -> Map.of("d_list", data("oil_prices.json")));
    }
}
