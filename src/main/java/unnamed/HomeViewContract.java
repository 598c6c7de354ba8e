package unnamed;

import android.os.Bundle;
import android.view.View;

import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * A walk home list as its presenter and its header row see it. The header calls onTaskClick for a
 * task slot, onSignTask for the sign-in icon and onCashClick for the help text.
 */
public interface HomeViewContract {
    default void onCreateView(Bundle savedInstanceState) {
    }

    /** Stops the view's timers and event delivery. */
    default void stopTimersAndEvents() {
    }

    default void resetLoadFlag() {
    }

    default void onTaskClick(MainHeaderTaskBean taskBean) {
    }

    void onSignTask(HomeSignTask signTask);

    default void onCashClick() {
    }

    default View getRootView() {
        return null;
    }

    default void onDestroyView() {
    }
}
