// Part of the backend replacement (see BackendServer): the reward-video ads' endpoints.
package stubs.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Request;

/**
 * Endpoints under "ads/": the app config, ad reports (kept per user under "ecpmReports") and the
 * doubled reward. A user's gold is kept under "gold" (Integer) and the gold each task granted under
 * "taskGold" (Map taskId -> Integer), which the walk endpoints fill.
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

    /** Grants the task's gold a second time, once per task. */
    @SuppressWarnings("unchecked")
    private static Object doubleReward(Request request) {
        String taskId = request.param("taskId");
        Map<String, Object> state = BackendServer.userState(request.user());
        synchronized (state) {
            Integer taskGold = ((Map<String, Integer>) state.getOrDefault("taskGold", Map.of())).get(taskId);
            if (taskGold == null) {
                throw new ApiError(400, "该任务没有可翻倍的金币");
            }
            Set<String> doubled = (Set<String>) state.computeIfAbsent("doubledTasks", key -> new HashSet<String>());
            if (!doubled.add(taskId)) {
                throw new ApiError(400, "奖励已翻倍");
            }
            int total = (Integer) state.getOrDefault("gold", 0) + taskGold;
            state.put("gold", total);
            return Map.of("gold", taskGold, "user_gold", total);
        }
    }
}
