package unnamed

/** Counts down time for the request reqId. */
fun interface CountDownTimer<T> {
    fun start(time: T, reqId: Int)
}
