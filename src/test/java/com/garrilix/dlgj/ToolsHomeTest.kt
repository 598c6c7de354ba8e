/*
 * Robolectric tests that open the tools tab through the ToolsTestBase helpers and drive each tool
 * page it leads to. Each test waits with waitUntil for the lists that the server fills before it
 * asserts. It reaches a tool page by tapping a row and following the page that the tap starts. The
 * loan and weight tests step through popups with confirmPopup and read back results and toasts.
 * The last test runs the sign page's bundled script under Rhino, against the bridge that the
 * WebView registered.
 */
package com.garrilix.dlgj

import android.content.Intent
import android.os.BatteryManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.common.app.AppConfig
import com.garrilix.dlgj.ui.fragment.ToolConstellationWebFragment
import com.garrilix.dlgj.ui.fragment.ToolOilPriceFragment
import com.garrilix.dlgj.ui.fragment.ToolProvidentFundLoanFragment
import com.garrilix.dlgj.ui.fragment.ToolStandardWeighCalculatorFragment
import com.garrilix.dlgj.ui.fragment.ToolToolFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The tools home (tab 工具) and the tool pages it opens. */
class ToolsHomeTest : ToolsTestBase() {

    /**
     * Sends a sticky battery broadcast with a scale of 100, so the level is already a percentage:
     * level 85 should read "85%". Because it is sticky, a receiver registered after the broadcast
     * still gets it.
     */
    private fun battery(level: Int, status: Int) = AppConfig.mApp.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, status))

    /**
     * The battery text is the second child of the charging icon's parent. While charging, the icon
     * shows. After a discharging broadcast, and once idle() runs the receiver, the text reads 40%
     * and the icon is gone.
     */
    @Test
    fun homeShowsBatteryChargingAndServerLists() {
        battery(85, BatteryManager.BATTERY_STATUS_CHARGING)
        val binding = openToolsHome().mDatabind
        val title = (binding.appCompatImageView.parent as ViewGroup).getChildAt(1) as TextView
        waitUntil { binding.rvConstellation.adapter!!.itemCount == 3 }
        assertEquals(3, binding.rvTool.adapter!!.itemCount)
        assertEquals("85%", title.text.toString())
        assertEquals("实用工具", binding.textView9.text.toString())
        assertEquals(View.VISIBLE, binding.appCompatImageView.visibility)

        battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING)
        idle()
        assertEquals("40%", title.text.toString())
        assertEquals(View.GONE, binding.appCompatImageView.visibility)
    }

    /**
     * The first oil-price row is a header and the city rows start at position 1, so the wait needs
     * more than one item.
     */
    @Test
    fun oilPriceShowsHeaderAndCities() {
        val home = openToolsHome()
        val list = (openFrom(home, home.mDatabind.rvTool, 0) as ToolOilPriceFragment).mDatabind.oilPriceList
        waitUntil { list.adapter!!.itemCount > 1 }
        assertEquals("主要城市", text(list, 0, R.id.itemText1))
        assertEquals("北京", text(list, 1, R.id.itemText1))
    }

    /**
     * Calculate is tapped first with nothing chosen and then with only a gender; each time a toast
     * must name the missing value. With 170 cm and 80 kg, the expected 63.0 equals (170 − 80) ×
     * 0.7, and 27.7 is 80 / 1.70² = 27.68 rounded to one decimal place.
     */
    @Test
    fun standardWeightFromPickedValuesAndMissingValueToast() {
        val home = openToolsHome()
        val binding = (openFrom(home, home.mDatabind.rvTool, 2) as ToolStandardWeighCalculatorFragment).mDatabind
        binding.stvCalculate.performClick()
        assertEquals("请选择你的性别", toast())
        binding.rgGender.check(R.id.stv_male)
        binding.stvCalculate.performClick()
        assertEquals("请选择你的身高", toast())

        binding.etHeight.performClick()
        confirmPopup() // preselected 170 cm
        binding.etWeigh.performClick()
        confirmPopup("80公斤")
        binding.stvCalculate.performClick()
        val result = binding.tvResult.text.toString()
        assertTrue(result, result.contains("标准体重： 63.0公斤") && result.contains("肥瘦程度：超重") && result.contains("BMI指数：27.7"))
        idle()
        assertEquals(View.VISIBLE, binding.tvResult.visibility)
    }

    /**
     * An empty amount and 600, which is above the 500 limit named in the toast, are both refused.
     * later() after each edit lets the click throttle pass, so the next tap counts. The 5671.96
     * payment is the equal-instalment formula on 1,000,000 at 3.25% a year: 2708.33 × 1.9139 /
     * 0.9139. The 241 rows are the 240 months plus header row 0.
     */
    @Test
    fun loanInputValidatesAndOpensEqualInstalmentSchedule() {
        val home = openToolsHome()
        val input = openFrom(home, home.mDatabind.rvTool, 1) as ToolToolFragment
        val binding = input.mDatabind
        val calculate = binding.root.findViewById<View>(R.id.shapeTextView)
        calculate.performClick()
        assertEquals("还未填写信息", toast())
        binding.toolInputEditText.setText("600")
        later()
        calculate.performClick()
        assertEquals("金额不能超过500万", toast())

        binding.toolInputEditText.setText("100")
        binding.layoutAction2.performClick()
        confirmPopup("20年（240个月）")
        later()
        calculate.performClick()
        val schedule = followStartedPage(input.requireActivity()) as ToolProvidentFundLoanFragment
        val list = schedule.mDatabind.loanList
        waitUntil { list.adapter!!.itemCount == 241 }
        assertEquals("5671.96", schedule.mDatabind.loanAmountText.text.toString())
        assertEquals("20年贷款明细", schedule.mDatabind.loanPeriodText.text.toString())
        assertEquals("月供", text(list, 0, R.id.itemText4))
    }

    /**
     * No period is picked here, and the 61 rows are 60 months plus the header. The interest of
     * 2708.33 is one month at 3.25% a year on 1,000,000 (1,000,000 × 0.0325 / 12). Calculate is
     * tapped only once, so later() is not needed.
     */
    @Test
    fun loanScheduleForEqualPrincipal() {
        val home = openToolsHome()
        val input = openFrom(home, home.mDatabind.rvTool, 1) as ToolToolFragment
        input.mDatabind.toolInputEditText.setText("100")
        input.mDatabind.layoutAction1.performClick()
        confirmPopup("等额本金（每月递减还款）")
        input.mDatabind.root.findViewById<View>(R.id.shapeTextView).performClick()
        val schedule = followStartedPage(input.requireActivity()) as ToolProvidentFundLoanFragment
        val list = schedule.mDatabind.loanList
        waitUntil { list.adapter!!.itemCount == 5 * 12 + 1 }
        // First month: 16666.67 principal plus a month's interest on the whole loan.
        assertEquals("19375.00", schedule.mDatabind.loanAmountText.text.toString())
        assertEquals("2708.33", text(list, 1, R.id.itemText3))
    }

    /**
     * The third sign item loads the bundled asset page with the sign's name in the hash. The test
     * reaches the bridge registered as "android" by reflection, so it does not need the bridge's
     * class, and the bridge's close() must finish the hosting activity.
     */
    @Test
    fun constellationItemOpensAssetPageWithBridge() {
        val home = openToolsHome()
        waitUntil { home.mDatabind.rvConstellation.adapter!!.itemCount == 3 }
        val page = openFrom(home, home.mDatabind.rvConstellation, 2) as ToolConstellationWebFragment
        val web = shadowOf(page.mDatabind.webView)
        assertEquals("file:///android_asset/index.html#/pages/index/xzys?name=摩羯座", web.lastLoadedUrl)
        web.getJavascriptInterface("android").javaClass.getMethod("close").invoke(web.getJavascriptInterface("android"))
        assertTrue(page.requireActivity().isFinishing)
    }

    /** The sign page's own script, run on a small document with the page's bridge as window.android. */
    @Test
    fun signLookupPageNamesTheSignOfADate() {
        val home = openToolsHome()
        waitUntil { home.mDatabind.rvConstellation.adapter!!.itemCount == 3 }
        val web = shadowOf((openFrom(home, home.mDatabind.rvConstellation, 1) as ToolConstellationWebFragment).mDatabind.webView)
        val html = AppConfig.mApp.assets.open("index.html").reader().readText()
        val js = org.mozilla.javascript.Context.enter()
        try {
            // Level -1 makes Rhino interpret the script instead of compiling it to classes.
            js.optimizationLevel = -1
            val scope = js.initStandardObjects()
            scope.put("bridge", scope, web.getJavascriptInterface("android"))
            // getElementById returns one cached object for each id, so anything the script writes
            // to an element can be read back later through el. location.hash is copied from the
            // loaded URL, so the script sees the same query as in the WebView.
            js.evaluateString(scope, "var el = {}, document = {getElementById: function (id) { return el[id] = el[id] || {}; }}," +
                " window = {android: bridge}, location = {hash: '#" + web.lastLoadedUrl.substringAfter("#") + "'};", "page", 1, null)
            // Only the text between the first pair of script tags runs, and it must define
            // query().
            js.evaluateString(scope, html.substringAfter("<script>").substringBefore("</script>"), "index.html", 1, null)
            // Sets the birthday field, runs query() and returns the text that query() wrote to the
            // result element.
            val signOf = { date: String -> js.evaluateString(scope, "document.getElementById('birthday').value = '$date'; query(); el.result.textContent", "query", 1, null) }
            assertEquals("摩羯座", signOf("1990-12-25"))
            assertEquals("双鱼座", signOf("1990-03-05"))
            // 21 December must still give the earlier sign, which checks the edge of the range.
            assertEquals("射手座", signOf("1990-12-21"))
            assertTrue(js.evaluateString(scope, "el.page.innerHTML", "page", 1, null).toString().endsWith("<p>版本 1</p>"))
        } finally {
            // exit pairs with enter and releases this thread's Rhino context even when an
            // assertion fails.
            org.mozilla.javascript.Context.exit()
        }
    }
}
