// Part of the backend replacement (see BackendServer): the walk pages' endpoints.
package stubs.server;

import static stubs.server.BackendServer.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Request;

/**
 * Endpoints of the walk pages, under "walk/". Each user keeps, in its own state: gold (the total,
 * shared with AdsApi, as is taskGold: the gold each task granted; a new user
 * starts with newUserGold; goldPerYuan gold make one yuan of balance), today's steps and those
 * already rewarded, sign-in days, each task's claims today and when it is ready again, the bound
 * phone, WeChat and Alipay accounts, the last SMS code sent, the captcha and the withdrawals.
 */
public final class WalkApi {
    private static final Random RANDOM = new Random();

    private WalkApi() {
    }

    static void register() {
        BackendServer.register("walk/home", request -> Map.of("rows", homeRows(request)));
        BackendServer.register("walk/headerTasks", request -> headerTasks(request));
        BackendServer.register("walk/report", WalkApi::report);
        BackendServer.register("walk/task", request -> claimTask(request, request.param("task_id")));
        BackendServer.register("walk/stepGold", WalkApi::stepGold);
        BackendServer.register("walk/goldSubsidy", WalkApi::goldSubsidy);
        BackendServer.register("walk/ecpm", request -> gold(request, 0, "已上报"));
        BackendServer.register("walk/did", request -> {
            state(request).put("did", request.param("did"));
            return gold(request, 0, "已绑定");
        });
        BackendServer.register("walk/baiYuan", request -> Map.of("list", config().get("baiYuan")));
        BackendServer.register("walk/assist", request -> Map.of("money", balance(request).toPlainString()));
        BackendServer.register("walk/rta", request -> Map.of("is_rta_target", false));
        BackendServer.register("walk/pay", request -> Map.of("paid", PaymentService.isPaid(request.param("prepay"))));
        BackendServer.register("walk/withdrawInfo", WalkApi::withdrawInfo);
        BackendServer.register("walk/captcha", WalkApi::captcha);
        BackendServer.register("walk/bindWechat", WalkApi::bindWechat);
        BackendServer.register("walk/oneKeyLogin", request -> verifyPhone(request, "one-tap", request.param("token"), ""));
        BackendServer.register("walk/bindPhone", request ->
                verifyPhone(request, request.param("phone"), request.param("phone"), request.param("code")));
        BackendServer.register("walk/sendCode", WalkApi::sendCode);
        BackendServer.register("walk/bindAlipay", request -> {
            checkCode(request);
            state(request).put("alipay", request.param("account"));
            return userInfo(request);
        });
        BackendServer.register("walk/bindAccount", request -> {
            state(request).put("name", request.param("name"));
            return userInfo(request);
        });
        BackendServer.register("walk/userInfo", WalkApi::userInfo);
        BackendServer.register("walk/signupInfo", request -> config().get("signup"));
        BackendServer.register("walk/withdrawConfig", request -> Map.of("min", config().get("withdrawMin")));
        BackendServer.register("walk/withdraw", WalkApi::withdraw);
        BackendServer.register("walk/withdrawSubmit", WalkApi::withdrawSubmit);
        BackendServer.register("walk/withdrawRecords", request -> withdrawals(request));
        BackendServer.register("walk/withdrawOrder", request -> withdrawals(request).stream()
                .filter(order -> order.get("order_id").equals(request.param("order_id"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "订单不存在")));
        BackendServer.register("walk/me", WalkApi::me);
        BackendServer.register("walk/meTasks", request ->
                Map.of("rows", "1".equals(request.param("page")) ? taskRows(request, "task") : new JsonArray()));
    }

    private static JsonObject config() {
        return data("walk.json").getAsJsonObject();
    }

    private static int setting(String name) {
        return config().get(name).getAsInt();
    }

    /** The user's walk state, made on the first request. */
    static Map<String, Object> state(Request request) {
        if (request.user().isEmpty()) {
            throw new ApiError(400, "缺少用户");
        }
        Map<String, Object> state = BackendServer.userState(request.user());
        if (!state.containsKey("since")) {
            state.putIfAbsent("gold", setting("newUserGold"));
            state.put("since", System.currentTimeMillis());
            state.put("steps", 0);
            state.put("rewardedSteps", 0);
            state.put("signDays", 0);
            state.put("readyAt", new LinkedHashMap<String, Long>());
            state.put("claims", new LinkedHashMap<String, Integer>());
            state.put("withdrawals", new ArrayList<Map<String, Object>>());
        }
        return state;
    }

    private static int intOf(Request request, String key) {
        return (Integer) state(request).get(key);
    }

    private static String text(Request request, String key) {
        Object value = state(request).get(key);
        return value == null ? "" : value.toString();
    }

    private static int addGold(Request request, int gold) {
        int total = intOf(request, "gold") + gold;
        state(request).put("gold", total);
        return total;
    }

    private static Map<String, Object> gold(Request request, int gold, String msg) {
        return Map.of("gold", gold, "user_gold", addGold(request, gold), "msg", msg);
    }

    /** The balance in yuan: whole cents of the gold. */
    private static BigDecimal balance(Request request) {
        return BigDecimal.valueOf(intOf(request, "gold")).divide(BigDecimal.valueOf(setting("goldPerYuan")), 2, RoundingMode.DOWN);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Long> readyAt(Request request) {
        return (Map<String, Long>) state(request).get("readyAt");
    }

    /** Seconds until the timer under key is ready; wait (seconds from the user's first visit) until first used. */
    private static int secondsLeft(Request request, String key, int wait) {
        long ready = readyAt(request).getOrDefault(key, (Long) state(request).get("since") + wait * 1000L);
        return (int) Math.max(0, (ready - System.currentTimeMillis() + 999) / 1000);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    @SuppressWarnings("unchecked")
    private static int claimsToday(Request request, String taskId) {
        return ((Map<String, Integer>) state(request).get("claims")).getOrDefault(today() + taskId, 0);
    }

    /** The header tasks, the tasks shown elsewhere (luck red packet, battery card) and the task rows, by id. */
    private static JsonObject task(String taskId) {
        List<JsonElement> tasks = new ArrayList<>();
        config().getAsJsonArray("headerTasks").forEach(tasks::add);
        config().getAsJsonArray("tasks").forEach(tasks::add);
        config().getAsJsonArray("rows").forEach(tasks::add);
        return tasks.stream().map(JsonElement::getAsJsonObject).filter(task -> task.has("task_id")
                && task.get("task_id").getAsString().equals(taskId)).findFirst().orElseThrow(() -> new ApiError(404, "任务不存在"));
    }

    /** A task is claimed when ready and while claims are left today: its gold, then its cooldown. */
    @SuppressWarnings("unchecked")
    private static Object claimTask(Request request, String taskId) {
        JsonObject task = task(taskId);
        if (claimsToday(request, taskId) >= task.get("daily").getAsInt()) {
            throw new ApiError(400, "今日领取已达上限");
        }
        if (secondsLeft(request, taskId, task.get("wait").getAsInt()) > 0) {
            throw new ApiError(400, "任务冷却中，请稍后再来");
        }
        ((Map<String, Integer>) state(request).get("claims")).merge(today() + taskId, 1, Integer::sum);
        readyAt(request).put(taskId, System.currentTimeMillis() + task.get("cooldown").getAsInt() * 1000L);
        // The gold each task granted, which ads/doubleReward doubles.
        ((Map<String, Integer>) state(request).computeIfAbsent("taskGold", key -> new LinkedHashMap<String, Integer>()))
                .put(taskId, task.get("gold").getAsInt());
        return gold(request, task.get("gold").getAsInt(), task.has("name") ? task.get("name").getAsString() : task.get("title").getAsString());
    }

    private static List<Map<String, Object>> headerTasks(Request request) {
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (JsonElement element : config().getAsJsonArray("headerTasks")) {
            JsonObject task = element.getAsJsonObject();
            String id = task.get("task_id").getAsString();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("task_id", id);
            bean.put("name", task.get("name").getAsString());
            bean.put("type", task.get("type").getAsString());
            bean.put("remain_num", task.get("daily").getAsInt() - claimsToday(request, id));
            bean.put("times", secondsLeft(request, id, task.get("wait").getAsInt()));
            tasks.add(bean);
        }
        return tasks;
    }

    /** The rows of the given types, with each task's seconds left and its page on this server. */
    private static JsonArray taskRows(Request request, String... types) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : config().getAsJsonArray("rows")) {
            JsonObject row = element.getAsJsonObject();
            String type = row.get("type").getAsString();
            if (!List.of(types).contains(type)) continue;
            if (row.has("task_id")) {
                int left = secondsLeft(request, row.get("task_id").getAsString(), row.get("wait").getAsInt());
                if ("video".equals(type)) {
                    row.getAsJsonObject("data").addProperty("remain_time", left);
                } else {
                    row.addProperty("countdown", left);
                    row.addProperty("url", request.fileUrl(row.get("url").getAsString()));
                }
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonArray homeRows(Request request) {
        int signGold = setting("signGold");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gold", intOf(request, "gold"));
        data.put("yundong_red_time", Math.max(1, secondsLeft(request, "stepGold", 0)));
        data.put("sqhb_residuetime", secondsLeft(request, "luck", task("luck").get("wait").getAsInt()));
        data.put("sign_hot", BigDecimal.valueOf(signGold).divide(BigDecimal.valueOf(setting("goldPerYuan"))).toPlainString());
        data.put("sign_day_text", "已连续签到<font color='#FF5A00'>" + intOf(request, "signDays") + "</font>天");
        data.put("sign_reward_text", "签到领<font color='#FF5A00'>" + signGold + "</font>金币");
        data.put("task_reward_text", "完成每日任务可领更多金币");
        data.put("sign_max_reward", "最高" + setting("highSignMaxGold") + "金币");
        data.put("rule_url", request.fileUrl("walk_rules.html"));
        JsonObject header = BackendServer.GSON.toJsonTree(Map.of("type", "header", "data", data,
                "stepSum", intOf(request, "steps"), "homeSignTask", Map.of("sign_days", intOf(request, "signDays")))).getAsJsonObject();
        JsonArray rows = new JsonArray();
        rows.add(header);
        rows.addAll(taskRows(request, "title", "video", "task"));
        return rows;
    }

    /**
     * degree: today's steps. The day's first report signs the user in (signGold, or with "high",
     * after the high sign-in's video, more: up to highSignMaxGold); later ones pay one gold per
     * stepsPerGold steps walked since the last reward.
     */
    private static Object report(Request request) {
        int degree;
        try {
            degree = Integer.parseInt(request.param("degree"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误：degree");
        }
        Map<String, Object> state = state(request);
        state.put("steps", Math.max(intOf(request, "steps"), degree));
        if (!today().equals(state.get("signDate"))) {
            boolean yesterday = LocalDate.now().minusDays(1).toString().equals(state.get("signDate"));
            state.put("signDays", yesterday ? intOf(request, "signDays") + 1 : 1);
            state.put("signDate", today());
            int gold = setting("signGold");
            if ("true".equals(request.param("high"))) {
                gold += 1 + RANDOM.nextInt(setting("highSignMaxGold") - gold);
            }
            addGold(request, gold);
            return Map.of("kind", "sign", "gold", gold);
        }
        int perGold = setting("stepsPerGold");
        int gold = (intOf(request, "steps") - intOf(request, "rewardedSteps")) / perGold;
        if (gold <= 0) {
            throw new ApiError(400, "暂无新的步数奖励");
        }
        state.put("rewardedSteps", intOf(request, "rewardedSteps") + gold * perGold);
        addGold(request, gold);
        return Map.of("kind", "flow", "gold", gold);
    }

    private static Object stepGold(Request request) {
        if (secondsLeft(request, "stepGold", 0) > 0) {
            throw new ApiError(400, "步数金币冷却中，请稍后再来");
        }
        readyAt(request).put("stepGold", System.currentTimeMillis() + setting("stepGoldCooldown") * 1000L);
        return gold(request, setting("stepGold"), "步数金币");
    }

    private static Object goldSubsidy(Request request) {
        if (today().equals(state(request).get("subsidyDate"))) {
            throw new ApiError(400, "今日补贴已领取");
        }
        state(request).put("subsidyDate", today());
        return gold(request, setting("subsidyGold"), "金币补贴");
    }

    /** The captcha id the user's withdrawals are checked with, made once. */
    private static String captchaId(Request request) {
        return (String) state(request).computeIfAbsent("captchaId", key -> "walk-" + UUID.randomUUID());
    }

    private static Object withdrawInfo(Request request) {
        Map<String, Object> info = new LinkedHashMap<>();
        BigDecimal money = balance(request);
        info.put("hongbao", intOf(request, "gold") + "金币");
        info.put("money", money);
        info.put("tips", "满" + config().get("withdrawMin").getAsString() + "元可提现到微信");
        info.put("bind_ali", !text(request, "alipay").isEmpty());
        info.put("bind_wx", !text(request, "wechat").isEmpty());
        info.put("is_verify_captcha", !Boolean.TRUE.equals(state(request).get("captchaPassed")));
        info.put("is_verify_phone", text(request, "phone").isEmpty());
        info.put("captcha_id", captchaId(request));
        info.put("verify_mode", "MODE_CAPTCHA");
        return info;
    }

    /** A captcha token passes when it was issued for the user's captcha id (as "id:nonce"). */
    private static Object captcha(Request request) {
        String id = captchaId(request);
        boolean passed = request.param("captcha_id").equals(id) && request.param("validate").startsWith(id + ":");
        if (passed) {
            state(request).put("captchaPassed", true);
        }
        return Map.of("isResult", passed);
    }

    private static Object bindWechat(Request request) {
        String code = request.param("code");
        if (code.isEmpty()) {
            throw new ApiError(400, "微信授权失败");
        }
        state(request).put("wechat", "openid-" + code);
        return Map.of("nickname", "微信用户", "openid", "openid-" + code);
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /**
     * A phone number is verified by the SMS code last sent to it. Anything else is a carrier
     * one-tap token: the carrier's check is not rebuilt, so a token with its secret is taken.
     */
    private static Object verifyPhone(Request request, String phone, String token, String code) {
        if (isPhone(token)) {
            checkCode(request);
        } else if (token.isEmpty()) {
            throw new ApiError(400, "手机号验证失败");
        }
        state(request).put("phone", phone);
        return userInfo(request);
    }

    private static Object sendCode(Request request) {
        String phone = request.param("phone").isEmpty() ? text(request, "phone") : request.param("phone");
        if (!isPhone(phone)) {
            throw new ApiError(400, "请输入正确的手机号");
        }
        state(request).put("codePhone", phone);
        state(request).put("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        return Map.of("msg", "验证码已发送");
    }

    /** The request's "code" must be the last SMS code sent to the user. */
    private static void checkCode(Request request) {
        if (text(request, "code").isEmpty() || !text(request, "code").equals(request.param("code"))) {
            throw new ApiError(400, "验证码错误");
        }
    }

    private static Object userInfo(Request request) {
        return Map.of("phone", text(request, "phone"), "alipay_account", text(request, "alipay"),
                "money", balance(request).toPlainString());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> withdrawals(Request request) {
        return (List<Map<String, Object>>) state(request).get("withdrawals");
    }

    /** Takes money (yuan) off the balance, refusing more than it holds, and records the order. */
    private static Object payOut(Request request, String amount, String account) {
        BigDecimal money;
        try {
            money = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "请输入提现金额");
        }
        if (money.signum() <= 0) {
            throw new ApiError(400, "请输入提现金额");
        }
        if (money.compareTo(balance(request)) > 0) {
            throw new ApiError(400, "余额不足");
        }
        addGold(request, -money.multiply(BigDecimal.valueOf(setting("goldPerYuan"))).intValueExact());
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("money", money.toPlainString());
        order.put("order_id", "W" + System.nanoTime());
        order.put("balance", balance(request).toPlainString());
        order.put("account", account);
        withdrawals(request).add(order);
        return order;
    }

    /** type 1 pays to the bound WeChat; type 2 to Alipay, which the withdrawal binds. */
    private static Object withdraw(Request request) {
        if (!Boolean.TRUE.equals(state(request).get("captchaPassed"))) {
            throw new ApiError(400, "请先完成安全验证");
        }
        if (text(request, "phone").isEmpty()) {
            throw new ApiError(400, "请先验证手机号");
        }
        boolean wechat = "1".equals(request.param("type"));
        if (wechat && text(request, "wechat").isEmpty()) {
            throw new ApiError(400, "请先绑定微信");
        }
        if (!wechat) {
            state(request).putIfAbsent("alipay", "alipay-" + request.user());
        }
        return payOut(request, request.param("money"), wechat ? text(request, "wechat") : text(request, "alipay"));
    }

    private static Object withdrawSubmit(Request request) {
        checkCode(request);
        if (text(request, "alipay").isEmpty()) {
            throw new ApiError(400, "请先绑定支付宝账号");
        }
        return payOut(request, request.param("amount"), text(request, "alipay"));
    }

    private static Object me(Request request) {
        JsonArray rows = new JsonArray();
        String user = request.user();
        rows.add(BackendServer.GSON.toJsonTree(Map.of("type", "user", "data", Map.of("nickname",
                "步友" + user.substring(Math.max(0, user.length() - 4)), "avatar", request.fileUrl("head.png"),
                "gold", intOf(request, "gold")))));
        for (JsonElement element : config().getAsJsonArray("me")) {
            JsonObject row = element.getAsJsonObject();
            for (String key : new String[] {"img", "url"}) {
                if (row.has(key)) row.addProperty(key, request.fileUrl(row.get(key).getAsString()));
            }
            rows.add(row);
        }
        return Map.of("rows", rows);
    }
}
