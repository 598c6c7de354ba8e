package unnamed;

/**
 * Result of one backend call. ApiRequest delivers it on the main thread: onSuccess with the parsed
 * result and the response code, onFailure with a message and the HTTP or response code (-1 when no
 * answer came). Implementers override onFailure or onError; each hands on to the other.
 */
public interface ResultCallback<T> {
    void onSuccess(T t, int code);

    default void onFailure(String msg, int code) {
        onError(msg, code);
    }

    default void onError(String msg, int code) {
        onFailure(msg, code);
    }
}
