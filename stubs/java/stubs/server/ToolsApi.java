// Part of the backend replacement (see BackendServer): the tool box's endpoints.
package stubs.server;

import static stubs.server.BackendServer.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nlf.calendar.Holiday;
import com.nlf.calendar.JieQi;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.HolidayUtil;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Request;

/** Endpoints of the tool pages (com.garrilix.common.network.ApiRequest), under "tools/". */
public final class ToolsApi {
    private static final MathContext PRECISION = MathContext.DECIMAL64;
    private static final int HOT_FIRST_PAGE = 10;
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private ToolsApi() {
    }

    static void register() {
        BackendServer.register("tools/mainConstellation", ToolsApi::mainConstellation);
        BackendServer.register("tools/oilPrice", request -> Map.of("d_list", data("oil_prices.json")));
        BackendServer.register("tools/providentFundLoan", request -> providentFundLoan(
                number(request, "money"), number(request, "year").intValueExact(), number(request, "active")));
        BackendServer.register("tools/birthdayPassword", request -> birthdayPassword(request.param("date")));
        BackendServer.register("tools/dreamInterpretation", ToolsApi::dreamInterpretation);
        BackendServer.register("tools/dreamResult", ToolsApi::dreamResult);
        BackendServer.register("tools/batteryVoice", ToolsApi::batteryVoice);
        BackendServer.register("tools/clearUser", ToolsApi::clearUser);
        BackendServer.register("tools/toolSetting", ToolsApi::toolSetting);
        BackendServer.register("tools/newVersion",
                request -> Map.of("version", data("tool_setting.json").getAsJsonObject().get("version")));
        BackendServer.register("tools/videoType", ToolsApi::videoType);
        BackendServer.register("tools/videoList", ToolsApi::videoList);
        BackendServer.register("tools/calendar", request -> calendar(request.param("date")));
    }

    private static BigDecimal number(Request request, String name) {
        try {
            return new BigDecimal(request.param(name));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误：" + name);
        }
    }

    private static int integer(Request request, String name, int fallback) {
        return request.param(name).isEmpty() ? fallback : number(request, name).intValue();
    }

    /** Replaces the file name under key by its address on this server. */
    private static JsonObject withFileUrl(JsonObject item, String key, Request request) {
        item.addProperty(key, request.fileUrl(item.get(key).getAsString()));
        return item;
    }

    private static Object mainConstellation(Request request) {
        JsonObject main = data("tools_main.json").getAsJsonObject();
        for (String list : new String[] {"xingZ", "xia"}) {
            main.getAsJsonArray(list).forEach(item -> withFileUrl(item.getAsJsonObject(), "img", request));
        }
        return main;
    }

    private static String yuan(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * money in 万 yuan, years, yearly rate in percent. bx (等额本息): the same instalment each month,
     * P·r·(1+r)^n / ((1+r)^n − 1). bj (等额本金): the same principal P/n each month plus the interest
     * on what is still owed.
     */
    static Map<String, Object> providentFundLoan(BigDecimal money, int years, BigDecimal yearRate) {
        if (money.signum() <= 0 || years <= 0 || yearRate.signum() < 0) {
            throw new ApiError(400, "参数错误");
        }
        BigDecimal principal = money.multiply(BigDecimal.valueOf(10000));
        int months = years * 12;
        BigDecimal count = BigDecimal.valueOf(months);
        BigDecimal rate = yearRate.divide(BigDecimal.valueOf(1200), PRECISION);

        BigDecimal instalment;
        if (rate.signum() == 0) {
            instalment = principal.divide(count, PRECISION);
        } else {
            BigDecimal growth = rate.add(BigDecimal.ONE).pow(months, PRECISION);
            instalment = principal.multiply(rate).multiply(growth).divide(growth.subtract(BigDecimal.ONE), PRECISION);
        }
        BigDecimal instalmentTotal = instalment.multiply(count);
        BigDecimal instalmentInterest = instalmentTotal.subtract(principal);
        Map<String, Object> bx = new LinkedHashMap<>();
        bx.put("bxTotal", yuan(instalmentTotal));
        bx.put("lxTotal", yuan(instalmentInterest));
        bx.put("bxPerMonth", yuan(instalment));
        bx.put("lxPerMonth", yuan(instalmentInterest.divide(count, PRECISION)));

        BigDecimal capital = principal.divide(count, PRECISION);
        BigDecimal interest = BigDecimal.ZERO;
        List<String> perMonth = new ArrayList<>();
        for (int month = 0; month < months; month++) {
            BigDecimal owed = principal.subtract(capital.multiply(BigDecimal.valueOf(month)));
            BigDecimal monthInterest = owed.multiply(rate);
            interest = interest.add(monthInterest);
            perMonth.add(yuan(capital.add(monthInterest)));
        }
        Map<String, Object> bj = new LinkedHashMap<>();
        bj.put("bxTotal", yuan(principal.add(interest)));
        bj.put("lxTotal", yuan(interest));
        bj.put("perMonth", perMonth);
        bj.put("capital", yuan(capital));
        return Map.of("j_list", Map.of("bj", bj, "bx", bx));
    }

    private static LocalDate date(String ymd) {
        String[] parts = ymd.split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw new ApiError(400, "日期格式错误");
        }
    }

    /**
     * The rows follow from the date: the sign (the last one started; 摩羯座 spans the new year) gives the description, the month
     * gives strengths, weaknesses, advice and a celebrity, and the birth number (the digits of the
     * date summed down to 1–9) gives the lucky number, guardian star, tarot card and aphorism.
     */
    static Map<String, Object> birthdayPassword(String ymd) {
        LocalDate date = date(ymd);
        JsonObject book = data("birthday.json").getAsJsonObject();
        JsonArray signs = book.getAsJsonArray("signs");
        JsonObject sign = signs.get(signs.size() - 1).getAsJsonObject();
        for (JsonElement element : signs) {
            String[] start = element.getAsJsonObject().get("start").getAsString().split("-");
            if (date.getMonthValue() * 100 + date.getDayOfMonth() >= Integer.parseInt(start[0]) * 100 + Integer.parseInt(start[1])) {
                sign = element.getAsJsonObject();
            }
        }
        int number = 0;
        for (char digit : ymd.replace("-", "").toCharArray()) {
            number += digit - '0';
        }
        while (number > 9) {
            number = number / 10 + number % 10;
        }
        JsonObject month = book.getAsJsonArray("months").get(date.getMonthValue() - 1).getAsJsonObject();
        JsonObject birthNumber = book.getAsJsonArray("numbers").get(number - 1).getAsJsonObject();
        Map<String, Object> password = new LinkedHashMap<>();
        password.put("title", date.getMonthValue() + "月" + date.getDayOfMonth() + "日 · " + sign.get("name").getAsString());
        password.put("description", sign.get("description").getAsString());
        password.put("lucky", "幸运数字：" + number + "<br>守护星：" + birthNumber.get("star").getAsString());
        password.put("suggest", month.get("suggest").getAsString());
        password.put("celebrity", month.get("celebrity").getAsString());
        password.put("tarot", birthNumber.get("tarot").getAsString());
        password.put("aphorism", birthNumber.get("aphorism").getAsString());
        password.put("advantage", month.get("advantage").getAsString());
        password.put("disadvantage", month.get("disadvantage").getAsString());
        return Map.of("d_list", password);
    }

    private static Object dreamInterpretation(Request request) {
        List<Map<String, String>> hot = new ArrayList<>();
        for (JsonElement dream : data("dreams.json").getAsJsonArray()) {
            if (dream.getAsJsonObject().get("hot").getAsBoolean()) {
                hot.add(Map.of("name", dream.getAsJsonObject().get("word").getAsString()));
            }
        }
        return Map.of("xList", hot);
    }

    /** Dreams whose title, word or lines hold the word (in category cid unless empty), 20 a page from 1. */
    private static Object dreamResult(Request request) {
        String word = request.param("word").trim();
        String category = request.param("cid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data("dreams.json").getAsJsonArray()) {
            JsonObject dream = element.getAsJsonObject();
            boolean inCategory = category.isEmpty() || category.equals(dream.get("category").getAsString());
            boolean matches = dream.get("title").getAsString().contains(word)
                    || word.contains(dream.get("word").getAsString())
                    || dream.getAsJsonArray("list").toString().contains(word);
            if (!word.isEmpty() && inCategory && matches) {
                dream.remove("hot");
                found.add(dream);
            }
        }
        int from = Math.max(0, (integer(request, "page", 1) - 1) * 20);
        return Map.of("xList", found.subList(Math.min(from, found.size()), Math.min(from + 20, found.size())));
    }

    /** Pinned sounds first, then by use count; each sound has its own address. */
    private static Object batteryVoice(Request request) {
        List<JsonObject> voices = new ArrayList<>();
        JsonArray all = data("voices.json").getAsJsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject source = all.get(i).getAsJsonObject();
            int uses = source.get("uses").getAsInt();
            JsonObject voice = new JsonObject();
            voice.addProperty("title", source.get("title").getAsString());
            voice.addProperty("time", source.get("time").getAsString());
            voice.addProperty("num", uses >= 10000 ? BigDecimal.valueOf(uses).divide(BigDecimal.valueOf(10000), 1, RoundingMode.HALF_UP) + "w" : String.valueOf(uses));
            voice.addProperty("num1", source.get("favorites").getAsInt());
            voice.addProperty("is_top", source.get("top").getAsBoolean());
            voice.addProperty("btn_text", "使用");
            voice.addProperty("bg_img", request.fileUrl("voice.png"));
            voice.addProperty("mp3_url", request.fileUrl("charge.mp3?voice=" + (i + 1)));
            voice.addProperty("uses", uses);
            voices.add(voice);
        }
        voices.sort(Comparator.comparing((JsonObject voice) -> !voice.get("is_top").getAsBoolean())
                .thenComparing(voice -> -voice.get("uses").getAsInt()));
        voices.forEach(voice -> voice.remove("uses"));
        return Map.of("list", voices);
    }

    private static Object clearUser(Request request) {
        if (request.user().isEmpty()) {
            throw new ApiError(400, "缺少用户");
        }
        BackendServer.clearUser(request.user());
        return null;
    }

    private static Object toolSetting(Request request) {
        JsonObject setting = data("tool_setting.json").getAsJsonObject();
        for (JsonElement row : setting.getAsJsonArray("list")) {
            JsonObject item = withFileUrl(row.getAsJsonObject(), "icon", request);
            if (!item.get("url").getAsString().isEmpty()) {
                withFileUrl(item, "url", request);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", setting.get("list"));
        result.put("userInfo", Map.of("pic", request.fileUrl(setting.get("pic").getAsString())));
        result.put("isViVo", setting.get("isViVo"));
        return result;
    }

    /** Categories px … px+ps−1. */
    private static Object videoType(Request request) {
        JsonArray categories = data("videos.json").getAsJsonObject().getAsJsonArray("categories");
        int from = Math.max(0, integer(request, "px", 0));
        int to = Math.min(categories.size(), from + integer(request, "ps", categories.size()));
        List<Map<String, String>> cols = new ArrayList<>();
        for (int i = from; i < to; i++) {
            JsonObject category = categories.get(i).getAsJsonObject();
            cols.add(Map.of("name", category.get("name").getAsString(), "targetid", category.get("targetid").getAsString()));
        }
        return Map.of("data", Map.of("data", Map.of("cols", cols)));
    }

    /**
     * Page page (from 0) of ps videos of category id; the hot feed holds every video by likes, and
     * its later pages follow its first page of HOT_FIRST_PAGE, which is as many as the feed asks for
     * first. retcode "2000" with no items once the page is past the end.
     */
    private static Object videoList(Request request) {
        JsonObject videos = data("videos.json").getAsJsonObject();
        String id = request.param("id");
        List<Map<String, String>> list = new ArrayList<>();
        boolean known = id.equals(videos.get("hot").getAsString());
        boolean found = known;
        for (JsonElement element : videos.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            String targetid = category.get("targetid").getAsString();
            if (known || targetid.equals(id)) {
                found = true;
                JsonArray items = category.getAsJsonArray("videos");
                for (int i = 0; i < items.size(); i++) {
                    JsonArray item = items.get(i).getAsJsonArray();
                    String video = targetid + "-" + (i + 1);
                    list.add(Map.of("nm", item.get(0).getAsString(), "store_num", item.get(1).getAsString(),
                            "pvurl", request.fileUrl("video.png"), "url", request.fileUrl("video.mp4?id=" + video),
                            "ring_url", request.fileUrl("ring.html?id=" + video)));
                }
            }
        }
        if (!found) {
            throw new ApiError(404, "没有该分类");
        }
        if (id.equals(videos.get("hot").getAsString())) {
            list.sort(Comparator.comparing((Map<String, String> video) -> -Double.parseDouble(video.get("store_num"))));
        }
        int size = Math.max(1, integer(request, "ps", 20));
        int number = integer(request, "page", 0);
        int from = known && number > 0 ? HOT_FIRST_PAGE + (number - 1) * size : number * size;
        boolean past = from >= list.size();
        List<Map<String, String>> page = past ? List.of() : list.subList(from, Math.min(from + size, list.size()));
        return Map.of("data", Map.of("retcode", past ? "2000" : "200", "data", page));
    }

    /** Every day of the month "Y-M", computed with cn.6tail:lunar; official holidays where it has them. */
    static Map<String, Object> calendar(String yearMonth) {
        YearMonth month;
        try {
            String[] parts = yearMonth.split("-");
            month = YearMonth.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        } catch (RuntimeException e) {
            throw new ApiError(400, "日期格式错误");
        }
        List<Map<String, Object>> days = new ArrayList<>();
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            days.add(calendarDay(Solar.fromYmd(month.getYear(), month.getMonthValue(), day)));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rili_list", days);
        result.put("jia_qi", holidays(month));
        return result;
    }

    private static Map<String, Object> calendarDay(Solar solar) {
        Lunar lunar = solar.getLunar();
        Holiday holiday = HolidayUtil.getHoliday(solar.getYear(), solar.getMonth(), solar.getDay());
        boolean rest = holiday != null ? !holiday.isWork() : solar.getWeek() == 0 || solar.getWeek() == 6;
        JieQi term = lunar.getPrevJieQi(true);
        JieQi next = lunar.getNextJieQi(false);
        List<String> festivals = new ArrayList<>(solar.getFestivals());
        festivals.addAll(lunar.getFestivals());

        Map<String, Object> more = new LinkedHashMap<>();
        more.put("zodiac", lunar.getYearShengXiao());
        more.put("constellation", solar.getXingZuo() + "座");
        more.put("pzTaboo", lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
        more.put("foetus", lunar.getDayPositionTai());
        more.put("elementYear", lunar.getYearNaYin());
        more.put("elementMonth", lunar.getMonthNaYin());
        more.put("elementDay", lunar.getDayNaYin());
        more.put("star", lunar.getXiu() + lunar.getZheng() + lunar.getAnimal() + "（" + lunar.getXiuLuck() + "）");
        more.put("chong", lunar.getDayChongShengXiao() + "（" + lunar.getDayChongGan() + lunar.getDayChong() + "）");
        more.put("sha", lunar.getDaySha());
        more.put("obsidian", lunar.getLiuYao());
        more.put("twelveGods", lunar.getDayTianShen() + "（" + lunar.getDayTianShenType() + lunar.getDayTianShenLuck() + "）");

        Map<String, Object> day = new LinkedHashMap<>();
        day.put("date", solar.toYmd());
        day.put("dayType", rest ? "休息" : "工作");
        day.put("lunar", lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        day.put("lunarYear", lunar.getYearInGanZhi() + lunar.getYearShengXiao() + "年");
        day.put("ganzhiYear", lunar.getYearInGanZhi() + "年");
        day.put("ganzhiMonth", lunar.getMonthInGanZhi() + "月");
        day.put("ganzhiDay", lunar.getDayInGanZhi() + "日");
        day.put("festival", festivals);
        day.put("fitting", String.join(",", lunar.getDayYi()));
        day.put("taboo", String.join(",", lunar.getDayJi()));
        day.put("solarTerm", term.getName());
        day.put("stDays", String.valueOf(solar.subtract(term.getSolar()) + 1));
        day.put("nextSt", next.getName());
        day.put("nextstDays", String.valueOf(next.getSolar().subtract(solar)));
        day.put("moreDetail", more);
        return day;
    }

    /** The holidays with a rest day in this month, one entry per holiday. */
    private static List<Map<String, String>> holidays(YearMonth month) {
        Map<String, List<Holiday>> byTarget = new LinkedHashMap<>();
        for (Holiday holiday : HolidayUtil.getHolidays(month.getYear(), month.getMonthValue())) {
            if (!holiday.isWork()) {
                byTarget.computeIfAbsent(holiday.getTarget(), HolidayUtil::getHolidaysByTarget);
            }
        }
        List<Map<String, String>> list = new ArrayList<>();
        byTarget.values().forEach(all -> {
            List<String> rest = new ArrayList<>();
            List<String> work = new ArrayList<>();
            all.forEach(holiday -> (holiday.isWork() ? work : rest).add(holiday.getDay()));
            rest.sort(null);
            LocalDate first = LocalDate.parse(rest.get(0));
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("text1", rest.get(0));
            entry.put("text2", WEEK[first.getDayOfWeek().getValue() - 1]);
            entry.put("text3", all.get(0).getName());
            entry.put("text4", rest.get(0) + "至" + rest.get(rest.size() - 1));
            entry.put("text5", work.isEmpty() ? "无调休" : "调休上班：" + String.join("、", work));
            entry.put("text6", rest.size() + "天");
            list.add(entry);
        });
        return list;
    }
}
