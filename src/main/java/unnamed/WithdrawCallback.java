/*
 * Two outcomes reach an implementer: the withdrawal's result, or a failure message.
 */
package unnamed;

import com.garrilix.common.bean.walk.WithdrawResult;

/** Receives a withdrawal's result. */
public interface WithdrawCallback {
    void onWithdrawResult(WithdrawResult result);

    void onLoadFailed(String errMsg);
}
