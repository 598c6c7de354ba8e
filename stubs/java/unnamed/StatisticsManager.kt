// Stand-in for the app's analytics service (page views and events reported to an outside
// statistics SDK), which is not rebuilt: every report is only written to the log.
package unnamed

class StatisticsManager private constructor() {

    /** source: the page name, a Context or the app config the event was reported from. */
    @JvmOverloads
    fun onEvent(source: Any?, event: String, value: String? = null) = Logger.d(TAG, "$source $event ${value ?: ""}")

    fun onPageView(source: Any?, page: String) = onEvent(source, "pageView", page)

    fun onPageEnd(source: Any?, page: String) = onEvent(source, "pageEnd", page)

    companion object {
        private const val TAG = "Statistics"
        private val instance = StatisticsManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
