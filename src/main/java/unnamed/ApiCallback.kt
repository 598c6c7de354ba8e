package unnamed

/**
 * Result of one backend call as two lambdas: onSuccess with the parsed result, onError with the
 * failure message.
 */
class ApiCallback<T>(private val onSuccess: (T?) -> Unit, private val onError: (String) -> Unit) :
    ResultCallback<T> {
    override fun onSuccess(t: T, code: Int) = onSuccess.invoke(t)

    override fun onFailure(msg: String, code: Int) = onError.invoke(msg)
}
