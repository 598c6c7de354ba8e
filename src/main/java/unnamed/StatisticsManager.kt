package unnamed

/** App analytics: an event (with an optional value) from a page, a context or the app config. */
class StatisticsManager private constructor() {

    @JvmOverloads
    fun onEvent(source: Any?, event: String, value: String? = null) {
        Logger.d("Statistics", "$event ${value ?: ""} ($source)")
    }

    companion object {
        private val instance = StatisticsManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
