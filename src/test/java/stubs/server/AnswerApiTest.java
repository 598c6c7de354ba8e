package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The rules the answer endpoints keep for a user (AnswerApi). */
@SuppressWarnings("unchecked")
public class AnswerApiTest {

    private static void assertError(String message, Runnable call) {
        try {
            call.run();
            fail("expected " + message);
        } catch (BackendServer.ApiError e) {
            assertEquals(message, e.getMessage());
        }
    }

    private static AnswerApi.Player player() {
        AnswerApi.Player p = new AnswerApi.Player();
        p.day = LocalDate.now().toString();
        return p;
    }

    /** Every board: crossing idioms agree on shared cells, each idiom is a real one, keys cover the blanks. */
    @Test
    public void boardsAreConsistentCrosswords() {
        for (int level = 1; level <= 60; level++) {
            Map<String, Object> board = AnswerApi.board(level);
            List<Map<String, Object>> idioms = (List<Map<String, Object>>) board.get("idiom");
            assertTrue(idioms.size() >= 3);
            Map<Integer, String> cells = new HashMap<>();
            List<String> keys = new java.util.ArrayList<>((List<String>) board.get("answer_str"));
            assertEquals(0, keys.size() % 6);
            for (Map<String, Object> idiom : idioms) {
                List<Map<String, Object>> grids = (List<Map<String, Object>>) idiom.get("grids");
                List<String> chars = (List<String>) idiom.get("chars");
                for (int i = 0; i < 4; i++) {
                    int id = (int) grids.get(i).get("id");
                    assertTrue(id >= 0 && id <= 80);
                    String before = cells.put(id, chars.get(i));
                    assertTrue(before == null || before.equals(chars.get(i)));
                    if ((boolean) grids.get(i).get("space") && before == null) assertTrue(keys.remove(chars.get(i)));
                }
            }
        }
    }

    @Test
    public void levelsCostEnergyAndOnlyTheCurrentLevelCounts() {
        AnswerApi.Player p = player();
        assertError("关卡已变化，请重新加载", () -> AnswerApi.reportProgress(p, "2"));
        for (int i = 1; i <= 5; i++) AnswerApi.reportProgress(p, String.valueOf(i));
        assertEquals(6, p.level);
        assertEquals(0, p.lives);
        assertError("能量不足", () -> AnswerApi.question(p));
        AnswerApi.takeLives(p);
        assertEquals(AnswerApi.MAX_LIVES, p.lives);
        assertError("能量已满", () -> AnswerApi.takeLives(p));
    }

    @Test
    public void aRedPackFallsDueEveryThirdLevelOnce() {
        AnswerApi.Player p = player();
        AnswerApi.reportProgress(p, "1");
        assertError("红包已领取", () -> AnswerApi.redPack(p, "3"));
        AnswerApi.reportProgress(p, "2");
        Map<String, Object> third = AnswerApi.reportProgress(p, "3");
        assertEquals(3, third.get("level_rate_start"));
        long red = (long) AnswerApi.redPack(p, "3").get("red");
        assertEquals(red, p.balanceFen);
        assertError("红包已领取", () -> AnswerApi.redPack(p, "3"));
    }

    @Test
    public void withdrawNeedsLevelsBalanceAccountAndChecks() {
        AnswerApi.Player p = player();
        p.level = 11;
        p.balanceFen = 50;
        assertError("账户余额不足", () -> AnswerApi.requestWithdraw(p, "1", "2", "1"));
        p.balanceFen = 150;
        assertError("请选择提现方式", () -> AnswerApi.requestWithdraw(p, "1", "2", "-1"));
        assertError("请先绑定微信", () -> AnswerApi.requestWithdraw(p, "1", "2", "1"));
        assertEquals("1", AnswerApi.requestWithdraw(p, "1", "2", "2").get("money"));
        assertError("请先完成安全验证", () -> AnswerApi.requestWithdraw(p, "2", "2", "2"));
        assertEquals(false, AnswerApi.verifyCaptcha(p, "other:x", "cg-withdraw-1").get("result"));
        assertEquals(true, AnswerApi.verifyCaptcha(p, "cg-withdraw-1:x", "cg-withdraw-1").get("result"));
        AnswerApi.requestWithdraw(p, "2", "2", "2");
        assertEquals(50, p.balanceFen);
        assertTrue(p.bindAli);
        assertError("提现档位不存在", () -> AnswerApi.requestWithdraw(p, "1", "2", "2"));
        assertError("闯过30关后可提现", () -> AnswerApi.requestWithdraw(p, "1", "3", "2"));
    }

    @Test
    public void signInStreakBreaksOnAMissedDay() {
        AnswerApi.Player p = player();
        p.lastSignDay = LocalDate.now().minusDays(1).toString();
        p.signDays = 3;
        assertEquals("0.5", AnswerApi.signIn(p).get("red"));
        assertError("今日已签到", () -> AnswerApi.signIn(p));
        p.lastSignDay = LocalDate.now().minusDays(2).toString();
        assertEquals("0.1", AnswerApi.signIn(p).get("red"));
    }

    @Test
    public void challengeEndsWonOrFailedAndItsRewardUnlocksAfterLevels() {
        AnswerApi.Player p = player();
        assertEquals("1", AnswerApi.applyChallenge(p));
        assertEquals("0", AnswerApi.applyChallenge(p));
        p.cgNum = 12;
        p.cgEnd = System.currentTimeMillis() - 1;
        AnswerApi.settle(p);
        assertEquals(3, p.status);
        assertEquals(2, p.result);
        assertEquals(1200, p.rewardFen);
        p.bindWx = true;
        assertError("再闯3关即可提现", () -> AnswerApi.withdrawReward(p, "1"));
        for (int i = 1; i <= 3; i++) AnswerApi.reportProgress(p, String.valueOf(i));
        assertTrue(AnswerApi.withdrawReward(p, "1"));
        assertEquals(4, p.status);

        AnswerApi.applyChallenge(p);
        p.cgEnd = System.currentTimeMillis() - 1;
        AnswerApi.settle(p);
        assertEquals(5, p.result);
        assertFalse(p.rewardFen > 0);
    }
}
