package unnamed

/**
 * Success-only result of one backend call, called on the main thread. Failures are not delivered.
 */
fun interface ResultCallback2<T> : ResultCallback<T?> {
    fun onResult(t: T?)

    override fun onSuccess(t: T?, code: Int) = onResult(t)

    override fun onFailure(msg: String, code: Int) {}
}
