package unnamed;

import com.garrilix.common.bean.GoldBean;

/**
 * Receives gold results: the home models' (onGoldSuccess / onLoadError) and the reward video's
 * doubled reward (showDoubleReward / showError), which reach the same two methods. Implementers
 * override the subset they use.
 */
public interface HomeDataView {
    default void onGoldSuccess(GoldBean goldBean, String msg) {
    }

    default void onLoadError(String errMsg) {
    }

    default void onGoldReceived(GoldBean goldBean, String usage) {
        onGoldSuccess(goldBean, usage);
    }

    default void onError(String errMsg) {
        onLoadError(errMsg);
    }

    default void showDoubleReward(GoldBean goldBean, String type) {
        onGoldReceived(goldBean, type);
    }

    default void showError(String errMsg) {
        onError(errMsg);
    }
}
