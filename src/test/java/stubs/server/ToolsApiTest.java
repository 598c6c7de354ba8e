package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.junit.Test;

@SuppressWarnings("unchecked")
public class ToolsApiTest {
    private static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    /** 100万 over 20 years at 3.25 %. */
    @Test
    public void loanBothRepaymentTypes() {
        Map<String, Object> loan = map(map(ToolsApi.providentFundLoan(new BigDecimal("100"), 20, new BigDecimal("3.25"))).get("j_list"));

        Map<String, Object> instalments = map(loan.get("bx"));
        assertEquals("5671.96", instalments.get("bxPerMonth"));
        assertEquals("361269.83", instalments.get("lxTotal"));
        assertEquals("1361269.83", instalments.get("bxTotal"));
        assertEquals("1505.29", instalments.get("lxPerMonth"));

        Map<String, Object> principal = map(loan.get("bj"));
        List<String> perMonth = (List<String>) principal.get("perMonth");
        assertEquals(240, perMonth.size());
        assertEquals("6875.00", perMonth.get(0));
        assertEquals("4177.95", perMonth.get(239));
        assertEquals("4166.67", principal.get("capital"));
        assertEquals("326354.17", principal.get("lxTotal"));
        assertEquals("1326354.17", principal.get("bxTotal"));
    }

    @Test
    public void calendarMonth() {
        Map<String, Object> month = ToolsApi.calendar("2024-2");
        List<Map<String, Object>> days = (List<Map<String, Object>>) month.get("rili_list");
        assertEquals(29, days.size());
        assertEquals("2024-02-01", days.get(0).get("date"));

        Map<String, Object> springTerm = days.get(3);
        assertEquals("立春", springTerm.get("solarTerm"));
        assertEquals("1", springTerm.get("stDays"));

        Map<String, Object> newYear = days.get(9);
        assertEquals("正月初一", newYear.get("lunar"));
        assertEquals("甲辰年", newYear.get("ganzhiYear"));
        assertTrue(((List<String>) newYear.get("festival")).contains("春节"));
        assertEquals("休息", newYear.get("dayType"));
        assertTrue(!((String) newYear.get("fitting")).isEmpty());
    }
}
