package unnamed;

import com.garrilix.common.bean.GoldBean;

/**
 * Receives the gold a request granted, or why it failed. Its implementers override different
 * members; each pair of names for one event is joined, so every caller reaches the override.
 */
public interface HomeDataView {
    default void onGoldSuccess(GoldBean goldBean, String msg) {
        onGoldReceived(goldBean, msg);
    }

    default void onGoldReceived(GoldBean goldBean, String msg) {
    }

    default void showDoubleReward(GoldBean goldBean, String msg) {
        onGoldSuccess(goldBean, msg);
    }

    default void onLoadError(String errMsg) {
        onError(errMsg);
    }

    default void onError(String errMsg) {
    }

    default void showError(String errMsg) {
        onLoadError(errMsg);
    }
}
