package unnamed;

import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/** The host of a walk home list: what the list hands on. */
public interface HomeStepListener {
    default void onNotify() {
    }

    default void onThousandsClick() {
    }

    default void onFloatingClick() {
    }

    default void onGoldLoaded(String gold) {
    }

    default void onTaskClick(MainHeaderTaskBean taskBean) {
    }

    /** The sign-in icon was tapped; info holds the sign-in texts. */
    default void onSignClick(HomeMainUserInfo<?> info) {
    }

    default void onWithdrawInfo(HomeWithdrawMoneyInfo info) {
    }

    default void onOpenWithdraw() {
    }

    /** Gold was granted: by the sign-in (isSign) or for the steps walked. */
    default void onRewardGold(int gold, boolean isSign) {
    }

    default void onToolImageClick() {
    }

    default void onCashClick() {
    }

    default void onHostRefresh() {
    }

    default void onDestroy() {
    }
}
