package unnamed;

/** The sign-in dialog's choice: 0 closed, 1 high-value sign-in, 2 normal sign-in, -1 other. */
public interface SignInCallback {
    void onSelected(int result);
}
