/*
 * Sends fixed statistics events: three go to the page AppConfig.CG_PAGE through onEvent, while the
 * page view goes through onPageView with a null first argument.
 */
package unnamed

import com.garrilix.common.app.AppConfig

/** The idiom game's statistics events. */
object AnswerTracker {
    @JvmStatic
    fun trackClick() = StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "jdcg_click")

    @JvmStatic
    fun trackWrong() = StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "jdcg_wrong")

    @JvmStatic
    fun trackLuckyPack() = StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "jdcg_luckypack_show")

    @JvmStatic
    fun trackPageView() = StatisticsManager.getInstance().onPageView(null, "jdcg_view")
}
