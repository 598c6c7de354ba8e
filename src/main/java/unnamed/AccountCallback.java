package unnamed;

/** Receives the Alipay binding's result and the phone check's next step. */
public interface AccountCallback {
    void onAliBound();

    void onAliBindFailed(String errors);

    /** The phone has to be verified by SMS. */
    void navigateToMessageAuth(String extra1, String extra2);

    /** A phone and its code to verify the account with. */
    void bindAccount(String phone, String vCode);
}
