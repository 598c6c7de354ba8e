package unnamed

/**
 * Success-only result of one backend call, called on the main thread. Failures are not delivered.
 */
fun interface ResultCallback2<T> {
    fun onResult(t: T?)
}
