package com.garrilix.walk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.AppTestBase;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import me.drakeet.multitype.MultiTypeAdapter;
import stubs.server.BackendServer;
import unnamed.UserManager;

/** The walk tab opened as the app opens it, and the user's state on the backend. */
abstract class WalkTestBase extends AppTestBase {
    HomeActivity home;
    NewHomeStepFragment page;

    /** Opens the walk tab and waits until its header shows its tasks. */
    NewHomeStepFragment openWalk() {
        home = launchHome();
        page = (NewHomeStepFragment) openTab(home, "走路");
        runUntil(() -> page.getView().findViewById(R.id.task_lay_left_top) != null
                && page.getView().findViewById(R.id.task_lay_left_top).getVisibility() == View.VISIBLE);
        return page;
    }

    /** Waits like waitUntil, letting the app's clock run meanwhile. */
    static void runUntil(BooleanSupplier condition) {
        waitUntil(() -> {
            advance(100);
            return condition.getAsBoolean();
        });
    }

    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap, past the app's double-tap guard. */
    static void tap(View view) {
        advance(600);
        view.performClick();
        idle();
    }

    /** The page of this class that the walk tab shows over itself, if any. */
    <T> T shown(Class<T> type) {
        for (Object fragment : page.getParentFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    View find(int id) {
        return page.getView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    MultiTypeAdapter adapter() {
        return (MultiTypeAdapter) ((RecyclerView) find(R.id.recycler_view)).getAdapter();
    }

    /** Reloads the walk list as pulling it down does, and waits for it. */
    void pullToRefresh() {
        Object before = adapter().getItems().get(0);
        page.getPresenter().getStepView().onRefresh();
        runUntil(() -> adapter().getItems().get(0) != before
                && ((HomeMainUserInfo<?>) adapter().getItems().get(0)).getTaskBeanList() != null);
    }

    static Map<String, Object> serverState() {
        return BackendServer.userState(UserManager.getInstance().getUserId());
    }
}
