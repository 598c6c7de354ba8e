// Part of the backend replacement (see BackendServer): the reward-video ads' endpoints.
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Request;

/**
 * Endpoints under "ads/": the app config, ad reports (kept per user under "ecpmReports") and the
 * doubled reward. A user's gold is kept under "gold" (Integer) and the gold of each task's last claim
 * under "taskGold" (Map taskId -> Integer), both written by WalkApi.
 */
public final class AdsApi {
    private AdsApi() {
    }

    static void register() {
        BackendServer.register("ads/config", request -> BackendServer.data("ads_config.json"));
        BackendServer.register("ads/ecpmReport", AdsApi::ecpmReport);
        BackendServer.register("ads/doubleReward", AdsApi::doubleReward);
    }

    @SuppressWarnings("unchecked")
    private static Object ecpmReport(Request request) {
        Map<String, String> report = new LinkedHashMap<>(request.params);
        report.remove("uid");
        Map<String, Object> state = BackendServer.userState(request.user());
        synchronized (state) {
            ((List<Map<String, String>>) state.computeIfAbsent("ecpmReports", key -> new ArrayList<>())).add(report);
        }
        return null;
    }

    /** Grants the gold of the task's last claim a second time, once per claim. */
    @SuppressWarnings("unchecked")
    private static Object doubleReward(Request request) {
        Map<String, Object> state = BackendServer.userState(request.user());
        synchronized (state) {
            Integer taskGold = ((Map<String, Integer>) state.getOrDefault("taskGold", new HashMap<>())).remove(request.param("taskId"));
            if (taskGold == null) {
                throw new ApiError(400, "没有可翻倍的奖励");
            }
            int total = (Integer) state.get("gold") + taskGold;
            state.put("gold", total);
            return Map.of("gold", taskGold, "user_gold", total);
        }
    }
}
