// Part of the backend replacement (see BackendServer): the idiom challenge and its wallet.
package stubs.server;

import static stubs.server.BackendServer.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Request;

/**
 * Endpoints of the idiom challenge (com.garrilix.answer), under "answer/". Each user has a Player:
 * energy, balance, level, the 1000-level challenge (status 1 not signed up, 2 running, 3 ended, 4
 * reward withdrawn), sign-in days, tasks, red packs, bound accounts and withdrawals. Boards are 9x9
 * crosswords of real idioms (answer_idioms.txt), the same for everyone at one level.
 */
public final class AnswerApi {
    static final int MAX_LIVES = 5;
    static final long REGEN_MS = 600_000L;
    static final long CHALLENGE_MS = 3 * 86_400_000L;
    static final long ADOPT_MS = 86_400_000L;
    /** Levels a challenge needs for its reward, and the levels that unlock it once the challenge ended. */
    static final int CG_MIN = 10;
    static final int UNLOCK_LEVELS = 3;
    /** A red pack every RED_EVERY levels; the first-time red pack's stage. */
    static final int RED_EVERY = 3;
    static final int FIRST_RED_PACK = 99999999;
    /** The stage that asks for the ad red pack, which follows a red pack once a reward video was watched. */
    static final int AD_RED_PACK = -1;
    static final int FREE_ENERGY_PER_DAY = 3;
    static final int OUT_OF_ENERGY = 3002;
    private static final List<String> IDIOMS = readIdioms();
    /** The idioms holding each character. */
    private static final Map<Character, List<String>> BY_CHAR = new HashMap<>();

    static {
        for (String idiom : IDIOMS) {
            for (char ch : idiom.toCharArray()) BY_CHAR.computeIfAbsent(ch, key -> new ArrayList<>()).add(idiom);
        }
    }

    private AnswerApi() {
    }

    /** What the server keeps for one user. Money is in fen. */
    public static final class Player {
        public int status = 1;
        public int bmCount;
        public int lives = MAX_LIVES;
        public long livesAt;
        public long balanceFen;
        /** The ad red pack the last red pack paid allows, in fen (0: none). */
        public long adRedFen;
        public int level = 1;
        public int cgNum;
        public long cgEnd;
        /** The last challenge's result: 0 none, 2 won (rewardFen to withdraw), 5 failed, 3 withdrawn. */
        public int result;
        public long rewardFen;
        public long adoptEnd;
        public int unlockLeft;
        public String day = "";
        public int levelsToday;
        public int freeEnergyToday;
        public int signDays;
        public String lastSignDay = "";
        public String smsPhone = "";
        public String smsCode = "";
        public String phone = "";
        public boolean bindPhone;
        public boolean phoneVerified;
        public boolean bindWx;
        public boolean bindAli;
        public int captchaFails;
        public final Set<String> captchaPassed = new HashSet<>();
        public final Set<Integer> withdrawnRules = new HashSet<>();
        public final Set<Integer> redPacks = new HashSet<>();
        public final Set<String> claimedTasks = new HashSet<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();

        int passed() {
            return level - 1;
        }
    }

    static void register() {
        BackendServer.register("answer/home", request -> home(player(request), request));
        BackendServer.register("answer/applyChallenge", request -> applyChallenge(player(request)));
        BackendServer.register("answer/qyResult", request -> qyResult(player(request)));
        BackendServer.register("answer/signInList", request -> signInList(player(request)));
        BackendServer.register("answer/signIn", request -> signIn(player(request)));
        BackendServer.register("answer/takeLives", request -> takeLives(player(request)));
        BackendServer.register("answer/taskList", request -> Map.of("taskList", tasks(player(request), request.param("type"))));
        BackendServer.register("answer/takeTask", request -> takeTask(player(request), request.param("id")));
        BackendServer.register("answer/rank", request -> rank(player(request)));
        BackendServer.register("answer/rolling", request -> rolling());
        BackendServer.register("answer/sendCode", request -> sendCode(player(request), request.param("phone")));
        BackendServer.register("answer/bindPhone", request -> bindPhone(player(request), request.param("phone"), request.param("code")));
        BackendServer.register("answer/aliAuth", request -> Map.of("auth_str",
                "apiname=com.alipay.account.auth&app_name=answer&target_id=" + request.user()));
        BackendServer.register("answer/bindWx", request -> bindWx(player(request), request.param("code")));
        BackendServer.register("answer/withdraw", request -> withdrawReward(player(request), request.param("type")));
        BackendServer.register("answer/withdrawInfo", request -> withdrawInfo(player(request), request));
        BackendServer.register("answer/requestWithdraw", request -> requestWithdraw(player(request),
                request.param("step"), request.param("withdraw_id"), request.param("type")));
        BackendServer.register("answer/verifyPhone", request -> verifyPhone(player(request), request.param("token"), request.param("secret")));
        BackendServer.register("answer/verifyCaptcha", request -> verifyCaptcha(player(request), request.param("validate"), request.param("captcha_id")));
        BackendServer.register("answer/reportCaptchaFailed", request -> captchaFailed(player(request)));
        BackendServer.register("answer/withdrawRecords", request -> records(player(request)));
        BackendServer.register("answer/question", request -> question(player(request)));
        BackendServer.register("answer/reportProgress", request -> reportProgress(player(request), request.param("question_num")));
        BackendServer.register("answer/redPack", request -> redPack(player(request), request.param("stage")));
        BackendServer.register("answer/pageInfo", request -> Map.of("withdrawalLimit", yuan(settle(player(request)).balanceFen),
                "live", live(player(request))));
        BackendServer.register("answer/dailyTask", request -> dailyTask(player(request)));
    }

    /** The caller's Player, brought up to date (energy, day, challenge end). */
    public static Player player(Request request) {
        return settle((Player) BackendServer.userState(request.user()).computeIfAbsent("answer", key -> new Player()));
    }

    static Player settle(Player p) {
        long now = System.currentTimeMillis();
        if (p.lives >= MAX_LIVES) {
            p.livesAt = now;
        } else {
            long gained = (now - p.livesAt) / REGEN_MS;
            p.lives = (int) Math.min(MAX_LIVES, p.lives + gained);
            p.livesAt = p.lives >= MAX_LIVES ? now : p.livesAt + gained * REGEN_MS;
        }
        String today = LocalDate.now().toString();
        if (!today.equals(p.day)) {
            p.day = today;
            p.levelsToday = 0;
            p.freeEnergyToday = 0;
        }
        if (p.status == 2 && now >= p.cgEnd) {
            p.rewardFen = p.cgNum >= CG_MIN ? Math.min(p.cgNum, 1000) * 100L : 0;
            p.result = p.rewardFen > 0 ? 2 : 5;
            p.unlockLeft = p.rewardFen > 0 ? UNLOCK_LEVELS : 0;
            p.adoptEnd = p.cgEnd + ADOPT_MS;
            p.status = 3;
        }
        if (p.result == 2 && now >= p.adoptEnd) {
            p.result = 0;
            p.rewardFen = 0;
        }
        return p;
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    static Map<String, Object> live(Player p) {
        long next = p.lives >= MAX_LIVES ? -1 : (REGEN_MS - (System.currentTimeMillis() - p.livesAt)) / 1000;
        return Map.of("lives", p.lives, "next_live_time", next);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    // ─── Challenge home ─────────────────────────────────────────────────────────────

    static Map<String, Object> home(Player p, Request request) {
        long now = System.currentTimeMillis();
        JsonObject next = nextRule(p);
        long nextFen = next == null ? 0 : fen(next.get("money").getAsString());
        return map("bmCgStatus", p.status, "bm_count", p.bmCount, "live", live(p),
                "withdrawalLimit", yuan(p.balanceFen),
                "cgingInfo", map("remainingTime", p.status == 2 ? (p.cgEnd - now) / 1000 : 0, "sjjsb_time", 0, "cgNum", p.cgNum),
                "cgadopt", p.result == 2 ? (p.adoptEnd - now) / 1000 : 0,
                "drawRule", map("money", yuan(p.result == 2 ? p.rewardFen : 0), "num", p.unlockLeft,
                        "routine_money", yuan(Math.max(0, nextFen - p.balanceFen))),
                "is_task_tip", tasks(p, "1").stream().anyMatch(t -> (int) t.get("status") == 1)
                        || tasks(p, "2").stream().anyMatch(t -> (int) t.get("status") == 1),
                "bind_phone", p.bindPhone, "bind_wx", p.bindWx, "bind_ali", p.bindAli,
                "ctivity_rules_link", request.fileUrl("answer_rules.html"));
    }

    /** "1" when signed up, "0" while a challenge runs. */
    static String applyChallenge(Player p) {
        if (p.status == 2) return "0";
        p.status = 2;
        p.bmCount++;
        p.cgNum = 0;
        p.cgEnd = System.currentTimeMillis() + CHALLENGE_MS;
        return "1";
    }

    static Map<String, Object> qyResult(Player p) {
        return map("bm_cg_status", p.result, "money", yuan(p.rewardFen), "cgNum", p.cgNum);
    }

    /** Withdraws the challenge reward; type "1" to WeChat, "2" to Alipay. */
    static boolean withdrawReward(Player p, String type) {
        if (p.result != 2) throw new ApiError(400, "暂无可提现的闯关奖励");
        if (p.unlockLeft > 0) throw new ApiError(400, "再闯" + p.unlockLeft + "关即可提现");
        payTo(p, type);
        record(p, p.rewardFen, type);
        p.result = 3;
        p.rewardFen = 0;
        p.status = 4;
        return true;
    }

    private static void payTo(Player p, String type) {
        if ("1".equals(type)) {
            if (!p.bindWx) throw new ApiError(400, "请先绑定微信");
        } else if ("2".equals(type)) {
            p.bindAli = true;
        } else {
            throw new ApiError(400, "请选择提现方式");
        }
    }

    private static void record(Player p, long fen, String type) {
        p.withdrawals.add(0, map("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                "way", "1".equals(type) ? "微信" : "支付宝", "money", yuan(fen), "status", "审核中"));
    }

    // ─── Sign-in, energy, tasks ─────────────────────────────────────────────────────

    static Map<String, Object> signInList(Player p) {
        JsonArray gold = config().getAsJsonArray("sign_in_gold");
        boolean signedToday = p.day.equals(p.lastSignDay);
        int days = currentSignDays(p);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= gold.size(); i++) {
            list.add(map("day", i, "gold", yuan(gold.get(i - 1).getAsLong()), "is_signed", i <= days ? 1 : 0,
                    "is_today", i == (signedToday ? days : days + 1)));
        }
        return map("signed_finish", signedToday && days == gold.size(), "daily_gold", list);
    }

    /** Days signed in the running 7-day round: it breaks when a day is missed, and restarts after day 7. */
    private static int currentSignDays(Player p) {
        if (p.day.equals(p.lastSignDay)) return p.signDays;
        boolean yesterday = LocalDate.parse(p.day).minusDays(1).toString().equals(p.lastSignDay);
        return yesterday && p.signDays < 7 ? p.signDays : 0;
    }

    static Map<String, Object> signIn(Player p) {
        if (p.day.equals(p.lastSignDay)) throw new ApiError(400, "今日已签到");
        p.signDays = currentSignDays(p) + 1;
        p.lastSignDay = p.day;
        long gold = config().getAsJsonArray("sign_in_gold").get(p.signDays - 1).getAsLong();
        p.balanceFen += gold;
        return Map.of("red", yuan(gold));
    }

    static Map<String, Object> takeLives(Player p) {
        if (p.lives >= MAX_LIVES) throw new ApiError(400, "能量已满");
        if (p.freeEnergyToday >= FREE_ENERGY_PER_DAY) throw new ApiError(400, "今日免费能量已领完");
        p.freeEnergyToday++;
        p.lives = MAX_LIVES;
        p.livesAt = System.currentTimeMillis();
        return Map.of("lives", p.lives);
    }

    /** The tasks of tab "1" (daily) or "2" (achievements) with their progress and status. */
    static List<Map<String, Object>> tasks(Player p, String tab) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : config().getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (!task.get("tab").getAsString().equals(tab)) continue;
            int need = task.get("need").getAsInt();
            int finish = Math.min(need, progress(p, task.get("type").getAsInt()));
            int status = p.claimedTasks.contains(taskKey(p, task)) ? 2 : finish >= need ? 1 : 0;
            list.add(map("id", task.get("id").getAsInt(), "type", task.get("type").getAsInt(), "title", task.get("title").getAsString(),
                    "red", yuan(task.get("red").getAsLong()), "finish", finish, "need", need, "status", status));
        }
        return list;
    }

    private static int progress(Player p, int type) {
        switch (type) {
            case 1: return p.day.equals(p.lastSignDay) ? 1 : 0;
            case 2:
            case 4: return p.levelsToday;
            case 7: return p.passed();
            default: return p.withdrawals.size();
        }
    }

    private static String taskKey(Player p, JsonObject task) {
        return task.get("id").getAsString() + (task.get("daily").getAsBoolean() ? "@" + p.day : "");
    }

    static Map<String, Object> takeTask(Player p, String id) {
        for (JsonElement element : config().getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (!task.get("id").getAsString().equals(id)) continue;
            Map<String, Object> row = tasks(p, task.get("tab").getAsString()).stream()
                    .filter(t -> t.get("id").toString().equals(id)).findFirst().orElseThrow();
            if ((int) row.get("status") != 1) throw new ApiError(400, (int) row.get("status") == 2 ? "奖励已领取" : "任务未完成");
            p.claimedTasks.add(taskKey(p, task));
            p.balanceFen += task.get("red").getAsLong();
            return Map.of("red", row.get("red"));
        }
        throw new ApiError(404, "任务不存在");
    }

    static Map<String, Object> dailyTask(Player p) {
        List<Map<String, Object>> daily = tasks(p, "1");
        Map<String, Object> levels = daily.stream().filter(t -> (int) t.get("type") == 2).findFirst().orElseThrow();
        return Map.of("cgrwtx", map("finish_num", levels.get("finish"), "need_num", levels.get("need"),
                "is_tx", (int) levels.get("status") == 2));
    }

    /** The listed players and the user, by levels passed. */
    static Map<String, Object> rank(Player p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement element : config().getAsJsonArray("rank")) {
            JsonObject row = element.getAsJsonObject();
            rows.add(map("nickname", row.get("nickname").getAsString(), "num", row.get("num").getAsInt()));
        }
        Map<String, Object> me = map("nickname", "我", "num", p.passed());
        rows.add(me);
        rows.sort((a, b) -> (int) b.get("num") - (int) a.get("num"));
        for (int i = 0; i < rows.size(); i++) rows.get(i).put("rank", i + 1);
        return map("rank_list", rows.subList(0, Math.min(10, rows.size())), "my_rank", me.get("rank"), "my_num", p.passed());
    }

    /** Six withdrawals of other players, a different six each minute. */
    static Map<String, Object> rolling() {
        JsonArray rows = config().getAsJsonArray("rolling");
        int start = (int) (System.currentTimeMillis() / 60_000L % rows.size());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            JsonObject row = rows.get((start + i) % rows.size()).getAsJsonObject();
            list.add(map("nickname", row.get("nickname").getAsString(), "money", row.get("money").getAsString()));
        }
        return Map.of("broadcastList", list);
    }

    // ─── Phone, accounts, captcha ───────────────────────────────────────────────────

    static Map<String, Object> sendCode(Player p, String phone) {
        if (!phone.matches("1[3-9]\\d{9}")) throw new ApiError(400, "手机号不正确");
        p.smsPhone = phone;
        p.smsCode = String.format("%06d", new Random().nextInt(1_000_000));
        return Map.of("phone", phone);
    }

    static boolean bindPhone(Player p, String phone, String code) {
        if (p.smsCode.isEmpty() || !phone.equals(p.smsPhone) || !code.equals(p.smsCode)) throw new ApiError(400, "验证码错误");
        p.phone = phone;
        p.bindPhone = true;
        p.smsCode = "";
        return true;
    }

    static boolean bindWx(Player p, String code) {
        if (code.isEmpty()) throw new ApiError(400, "微信授权失败");
        p.bindWx = true;
        return true;
    }

    static boolean verifyPhone(Player p, String token, String secret) {
        if (token.isEmpty() || secret.isEmpty()) throw new ApiError(400, "手机号认证失败");
        p.phoneVerified = true;
        return true;
    }

    /** A validate token passes when the captcha issued it for this captcha id. */
    static Map<String, Object> verifyCaptcha(Player p, String validate, String captchaId) {
        if (!captchaId.isEmpty() && validate.startsWith(captchaId + ":")) {
            p.captchaPassed.add(captchaId);
            p.captchaFails = 0;
            return Map.of("result", true);
        }
        return captchaFailed(p);
    }

    /** Three failures in a row stop the captcha. */
    static Map<String, Object> captchaFailed(Player p) {
        p.captchaFails++;
        boolean out = p.captchaFails >= 3;
        return map("result", false, "captcha_verify_out", out, "captcha_verify_out_text", out ? "验证失败次数过多，请稍后再试" : "验证失败，请重试");
    }

    // ─── Wallet ─────────────────────────────────────────────────────────────────────

    private static long fen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).longValueExact();
    }

    /** The lowest rule not yet withdrawn, or null. */
    private static JsonObject nextRule(Player p) {
        for (JsonElement element : config().getAsJsonArray("withdraw_rules")) {
            if (!p.withdrawnRules.contains(element.getAsJsonObject().get("withdraw_id").getAsInt())) return element.getAsJsonObject();
        }
        return null;
    }

    static Map<String, Object> withdrawInfo(Player p, Request request) {
        List<Map<String, Object>> rules = new ArrayList<>();
        for (JsonElement element : config().getAsJsonArray("withdraw_rules")) {
            JsonObject rule = element.getAsJsonObject();
            int id = rule.get("withdraw_id").getAsInt();
            if (p.withdrawnRules.contains(id)) continue;
            int levels = rule.get("levels").getAsInt();
            Map<String, Object> row = new LinkedHashMap<>();
            rule.entrySet().forEach(e -> row.put(e.getKey(), e.getValue()));
            row.put("withdraw_status", p.passed() >= levels ? 2 : 1);
            row.put("is_verify_phone", rule.get("is_verify_phone").getAsInt() == 1 && !p.phoneVerified ? 1 : 0);
            row.put("is_verify_captcha", rule.get("is_verify_captcha").getAsBoolean() && !p.captchaPassed.contains(rule.get("captcha_id").getAsString()));
            row.put("desc", p.passed() >= levels ? "已闯过" + levels + "关，可提现" : "闯过" + levels + "关可提现");
            rules.add(row);
        }
        return map("money", yuan(p.balanceFen), "bmCgStatus", p.status, "lives", p.lives, "bind_wx", p.bindWx, "bind_zfb", p.bindAli,
                "ctivity_rules_link", request.fileUrl("answer_rules.html"),
                "level_withdraw", map("title", "第" + p.level + "关", "desc", "已闯过" + p.passed() + "关，闯关越多可提现越多", "rule_list", rules));
    }

    /** Step "1" checks the rule; step "2" also asks for the checks it names, then pays out. */
    static Map<String, Object> requestWithdraw(Player p, String step, String withdrawId, String type) {
        JsonObject rule = null;
        for (JsonElement element : config().getAsJsonArray("withdraw_rules")) {
            if (element.getAsJsonObject().get("withdraw_id").getAsString().equals(withdrawId)) rule = element.getAsJsonObject();
        }
        if (rule == null || p.withdrawnRules.contains(rule.get("withdraw_id").getAsInt())) throw new ApiError(404, "提现档位不存在");
        if (p.passed() < rule.get("levels").getAsInt()) throw new ApiError(400, "闯过" + rule.get("levels").getAsInt() + "关后可提现");
        long money = fen(rule.get("money").getAsString());
        if (p.balanceFen < money) throw new ApiError(400, "账户余额不足");
        if ("1".equals(type) && !p.bindWx) throw new ApiError(400, "请先绑定微信");
        if (!"1".equals(type) && !"2".equals(type)) throw new ApiError(400, "请选择提现方式");
        if ("1".equals(step)) return Map.of("money", yuan(money));
        if (rule.get("is_verify_captcha").getAsBoolean() && !p.captchaPassed.contains(rule.get("captcha_id").getAsString())) {
            throw new ApiError(400, "请先完成安全验证");
        }
        if (rule.get("is_verify_phone").getAsInt() == 1 && !p.phoneVerified) throw new ApiError(400, "请先完成手机号认证");
        payTo(p, type);
        p.balanceFen -= money;
        p.withdrawnRules.add(rule.get("withdraw_id").getAsInt());
        record(p, money, type);
        return map("money", yuan(money), "withdraw_tips_title", "提现申请成功", "withdraw_tips", "预计24小时内到账，请留意" + ("1".equals(type) ? "微信" : "支付宝"));
    }

    static List<Map<String, Object>> records(Player p) {
        return p.withdrawals;
    }

    // ─── The idiom game ─────────────────────────────────────────────────────────────

    /** The lucky pack's progress after passed levels: a due red pack shows it full. */
    private static int levelRate(Player p) {
        int passed = p.passed();
        return passed > 0 && passed % RED_EVERY == 0 && !p.redPacks.contains(passed / RED_EVERY) ? RED_EVERY : passed % RED_EVERY;
    }

    private static Map<String, Object> progressFields(Player p) {
        JsonObject next = nextRule(p);
        int levels = next == null ? -1 : next.get("levels").getAsInt();
        int passed = p.passed();
        return map("level_rate_start", levelRate(p), "level_rate_end", RED_EVERY,
                "question_red_record", passed > 0 && passed % RED_EVERY == 0 && p.redPacks.contains(passed / RED_EVERY),
                "is_first_get_question_red", p.redPacks.isEmpty(),
                "withdraw_rate_start", next == null ? -1 : Math.min(passed, levels), "withdraw_rate_end", levels,
                "withdraw_rule_num", Math.max(0, levels - passed),
                "withdraw_rule_money", next == null ? 0 : fen(next.get("money").getAsString()));
    }

    static Map<String, Object> question(Player p) {
        if (p.lives <= 0) throw new ApiError(OUT_OF_ENERGY, "能量不足");
        Map<String, Object> bean = progressFields(p);
        bean.put("questions", board(p.level));
        bean.put("withdrawal_limit", yuan(p.balanceFen));
        bean.put("user_flow_Nums", p.redPacks.size());
        bean.put("live", live(p));
        return bean;
    }

    /** A finished level: only the user's current level counts, and it costs one energy point. */
    static Map<String, Object> reportProgress(Player p, String questionNum) {
        if (!String.valueOf(p.level).equals(questionNum)) throw new ApiError(400, "关卡已变化，请重新加载");
        if (p.lives <= 0) throw new ApiError(OUT_OF_ENERGY, "能量不足");
        if (p.lives-- >= MAX_LIVES) p.livesAt = System.currentTimeMillis();
        p.level++;
        p.levelsToday++;
        if (p.status == 2) p.cgNum++;
        if (p.status == 3 && p.unlockLeft > 0) p.unlockLeft--;
        return progressFields(p);
    }

    /**
     * The due lucky-pack red pack, or once the first-time one: 10 to 50 fen. Each allows one ad red
     * pack of ad_red_pack_percent of it.
     */
    static Map<String, Object> redPack(Player p, String stage) {
        if (String.valueOf(AD_RED_PACK).equals(stage)) return adRedPack(p);
        int key;
        if (String.valueOf(FIRST_RED_PACK).equals(stage)) {
            key = FIRST_RED_PACK;
        } else {
            key = p.passed() / RED_EVERY;
            if (levelRate(p) != RED_EVERY) throw new ApiError(400, "红包已领取");
        }
        if (!p.redPacks.add(key)) throw new ApiError(400, "红包已领取");
        long red = 10 + new Random().nextInt(41);
        p.balanceFen += red;
        p.adRedFen = red * config().get("ad_red_pack_percent").getAsLong() / 100;
        return Map.of("red", red);
    }

    private static Map<String, Object> adRedPack(Player p) {
        long red = p.adRedFen;
        if (red == 0) throw new ApiError(400, "红包已领取");
        p.adRedFen = 0;
        p.balanceFen += red;
        return Map.of("red", red);
    }

    // ─── Boards ─────────────────────────────────────────────────────────────────────

    private static List<String> readIdioms() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                AnswerApi.class.getResourceAsStream("/server/answer_idioms.txt"), StandardCharsets.UTF_8))) {
            return reader.lines().map(String::trim).filter(line -> line.length() == 4).collect(Collectors.toList());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject config() {
        return data("answer.json").getAsJsonObject();
    }

    /** One idiom placed on the board: its characters from (row, col) going right or down. */
    private static final class Placed {
        final String idiom;
        final int row;
        final int col;
        final boolean across;

        Placed(String idiom, int row, int col, boolean across) {
            this.idiom = idiom;
            this.row = row;
            this.col = col;
            this.across = across;
        }

        int cell(int i) {
            return (row + (across ? 0 : i)) * 9 + col + (across ? i : 0);
        }
    }

    /**
     * The board of a level: three to five idioms crossing each other on shared characters, with no
     * other idiom cells touching, and one blank per idiom (two from level 4) that is not a crossing.
     */
    public static Map<String, Object> board(int level) {
        Random random = new Random(level * 1_000_003L);
        char[] grid = new char[81];
        List<Placed> placed = new ArrayList<>();
        for (int round = 0; round < 10 && placed.size() < 3; round++) {
            Arrays.fill(grid, (char) 0);
            placed.clear();
            String first = IDIOMS.get(random.nextInt(IDIOMS.size()));
            placed.add(put(grid, new Placed(first, 2 + random.nextInt(5), random.nextInt(6), true)));
            for (int attempt = 0; attempt < 200 && placed.size() < 5; attempt++) {
                Placed base = placed.get(random.nextInt(placed.size()));
                int at = random.nextInt(4);
                int cell = base.cell(at);
                List<String> sharing = BY_CHAR.get(base.idiom.charAt(at));
                String idiom = sharing.get(random.nextInt(sharing.size()));
                int sharedAt = idiom.indexOf(base.idiom.charAt(at));
                if (placed.stream().anyMatch(entry -> entry.idiom.equals(idiom))) continue;
                Placed next = new Placed(idiom, cell / 9 - (base.across ? sharedAt : 0), cell % 9 - (base.across ? 0 : sharedAt), !base.across);
                if (fits(grid, next, sharedAt)) placed.add(put(grid, next));
            }
        }
        Map<Integer, Integer> uses = new HashMap<>();
        placed.forEach(entry -> {
            for (int i = 0; i < 4; i++) uses.merge(entry.cell(i), 1, Integer::sum);
        });
        Set<Integer> blanks = new HashSet<>();
        for (Placed entry : placed) {
            List<Integer> free = new ArrayList<>();
            for (int i = 0; i < 4; i++) if (uses.get(entry.cell(i)) == 1) free.add(entry.cell(i));
            Collections.shuffle(free, random);
            blanks.addAll(free.subList(0, Math.min(level > 3 ? 2 : 1, free.size())));
        }
        List<Map<String, Object>> idioms = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (Placed entry : placed) {
            List<Map<String, Object>> grids = new ArrayList<>();
            List<String> chars = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                grids.add(map("id", entry.cell(i), "space", blanks.contains(entry.cell(i))));
                chars.add(String.valueOf(entry.idiom.charAt(i)));
            }
            idioms.add(map("grids", grids, "chars", chars));
        }
        blanks.stream().sorted().forEach(cell -> keys.add(String.valueOf(grid[cell])));
        int size = (keys.size() / 6 + 1) * 6;
        while (keys.size() < size) {
            keys.add(String.valueOf(IDIOMS.get(random.nextInt(IDIOMS.size())).charAt(random.nextInt(4))));
        }
        return map("question_num", level, "answer_str", keys, "idiom", idioms);
    }

    private static Placed put(char[] grid, Placed entry) {
        for (int i = 0; i < 4; i++) grid[entry.cell(i)] = entry.idiom.charAt(i);
        return entry;
    }

    /** In the board, crossing only at index shared, with empty cells before, after and beside it. */
    private static boolean fits(char[] grid, Placed entry, int shared) {
        int endRow = entry.row + (entry.across ? 0 : 3);
        int endCol = entry.col + (entry.across ? 3 : 0);
        if (entry.row < 0 || entry.col < 0 || endRow > 8 || endCol > 8) return false;
        int dRow = entry.across ? 0 : 1;
        int dCol = entry.across ? 1 : 0;
        if (filled(grid, entry.row - dRow, entry.col - dCol) || filled(grid, endRow + dRow, endCol + dCol)) return false;
        for (int i = 0; i < 4; i++) {
            if (i == shared) continue;
            int r = entry.row + dRow * i;
            int c = entry.col + dCol * i;
            if (filled(grid, r, c) || filled(grid, r + dCol, c + dRow) || filled(grid, r - dCol, c - dRow)) return false;
        }
        return true;
    }

    private static boolean filled(char[] grid, int row, int col) {
        return row >= 0 && col >= 0 && row <= 8 && col <= 8 && grid[row * 9 + col] != 0;
    }
}
