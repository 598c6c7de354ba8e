package unnamed;

/** A result callback whose failures arrive as onRequestFailed, keyed by the request's id. */
public interface RequestCallback<T> extends ResultCallback<T> {
    void onRequestFailed(String errMsg, int reqId);

    @Override
    default void onFailure(String msg, int code) {
        onRequestFailed(msg, code);
    }
}
