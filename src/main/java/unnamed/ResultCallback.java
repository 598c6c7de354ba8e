package unnamed;

/**
 * Result of one backend call. ApiRequest delivers it on the main thread: onSuccess with the parsed
 * result and the response code, onFailure with a message and the HTTP or response code (-1 when no
 * answer came).
 */
public interface ResultCallback<T> {
    void onSuccess(T t, int code);

    void onFailure(String msg, int code);
}
