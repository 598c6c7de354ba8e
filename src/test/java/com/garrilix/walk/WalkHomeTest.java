/*
 * Runs the walk tab end to end against the backend stub: loading and reloading the home list, the
 * header's task slots and countdowns, claiming step gold, the rules page, the old list tab,
 * step-sensor reports and presenter requests. Each test opens the tab through WalkTestBase and
 * acts with tap, which first moves the clock 600 ms. It waits with runUntil, which moves the main
 * looper's clock 100 ms per check so that timers and posted callbacks fire. serverState is the
 * user's map on the backend stub, so tests read results there and also set up gold, cooldowns and
 * ready times without using the UI.
 */
package com.garrilix.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.network.ApiRequest;
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment;
import com.garrilix.walk.dialog.NewRedPackSignInDialogFragment;
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment;
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.home.fragment.HomeStepFragment;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;
import unnamed.GlobalConfig;
import unnamed.SpHelper;

/** The walk tab: the home list, its header and tasks, as HomeActivity shows them. */
public class WalkHomeTest extends WalkTestBase {


    @Test
    public void walkTabLoadsTheHomeListAndReloads() {
        // Keeps the real backend address so it can be restored after requests are pointed at port
        // 1 on localhost, where the first load fails.
        String backend = System.getProperty(ApiRequest.BASE_URL_PROPERTY);
        System.setProperty(ApiRequest.BASE_URL_PROPERTY, "http://localhost:1/");
        home = launchHome();
        page = (com.garrilix.walk.home.fragment.NewHomeStepFragment) openTab(home, "走路");
        View empty = find(R.id.empty_view);
        // A plain waitUntil: the failed load shows the empty view without runUntil moving the
        // clock.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);

        System.setProperty(ApiRequest.BASE_URL_PROPERTY, backend);
        // With the backend restored, tapping the empty view loads the list again.
        tap(empty);
        runUntil(() -> find(R.id.task_lay_left_top) != null && find(R.id.task_lay_left_top).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("3000", text(R.id.userGoldTv));
        assertEquals("手气红包", text(R.id.task_name_left_top));
        List<?> items = adapter().getItems();
        // Rows are positional: item 0 is the header, item 2 a video task and item 3 the task row
        // checked here.
        assertEquals("成语闯关", ((HomeTask.DataBean.ListBean) items.get(3)).getTitle());
        RecyclerView list = (RecyclerView) find(R.id.recycler_view);
        // A RecyclerView only has view holders for rows that are laid out, so the row is scrolled
        // into view first.
        list.scrollToPosition(3);
        runUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        tap(list.findViewHolderForAdapterPosition(3).itemView);
        // The row's title travels to the started activity as its Title extra.
        assertEquals("成语闯关", shadowOf(home).getNextStartedActivity().getStringExtra("Title"));

        // Only the server's gold changes, so 4200 can appear only through the reload.
        serverState().put("gold", 4200);
        pullToRefresh();
        assertEquals("4200", text(R.id.userGoldTv));
    }

    @Test
    public void headerTaskSlotsAndCountdowns() {
        openWalk();
        // The header's icon buttons show their words (art with the word), not plain squares.
        for (int id : new int[] {R.id.qd_img, R.id.chb_img, R.id.charge_img}) {
            assertTrue(((ImageView) find(id)).getDrawable() instanceof BitmapDrawable);
        }
        // The right-top slot is cooling down, so tapping it only shows the toast.
        tap(find(R.id.task_lay_right_top));
        assertEquals("红包冷却中，请稍后再来!", ShadowToast.getTextOfLatestToast());

        tap(find(R.id.task_lay_left_top));
        assertNotNull(shown(NewYunDongRedDialogFragment.class));

        tap(find(R.id.task_lay_left_bottom));
        runUntil(() -> shown(ShowSignGoldDialogFragment.class) != null);
        // The header asks for its task list again after the gold: no pull needed.
        runUntil(() -> ((HomeMainUserInfo<?>) adapter().getItems().get(0)).getTaskBeanList().get(1).getRemain_num() == 0);
        tap(find(R.id.task_lay_left_bottom));
        assertEquals("今日领取已达上限，请明日再来~", ShadowToast.getTextOfLatestToast());

        // Item 2's countdown loses one each second, so 1.1 s of clock turns, for example, 60 into
        // 59.
        VideoTaskInfo video = (VideoTaskInfo) adapter().getItems().get(2);
        int remain = video.getData().getRemain_time();
        advance(1100);
        assertEquals(remain - 1, video.getData().getRemain_time());
        // A video row without data is passed over; the others still tick.
        List<Object> rows = new ArrayList<>(adapter().getItems());
        // A copy of the rows with one VideoTaskInfo that has no data is shown again; a further
        // drop after another 1.1 s proves the countdown went on past that row.
        rows.add(new VideoTaskInfo());
        page.getPresenter().getStepView().showUserInfo(rows);
        advance(1100);
        assertTrue(video.getData().getRemain_time() < remain - 1);
    }

    @Test
    public void stepGoldIsClaimedOnceItsCountdownHasRunOutAtOnceOrThroughItsVideo() {
        openWalk();
        tap(find(R.id.clickGetGoldTv));
        runUntil(() -> shown(ShowSignGoldDialogFragment.class) != null);
        // With the ad switch off, claiming goes straight to the gold dialog and the ad dialog
        // never opens.
        assertNull(shown(NewYunDongRedDialogFragment.class));
        // Reloads so the header knows of the claim; the second tap is then refused with a toast.
        pullToRefresh();
        tap(find(R.id.clickGetGoldTv));
        assertEquals("你刚兑换了金币，请再积累步数后来领取吧!", ShadowToast.getTextOfLatestToast());

        // With the ad switch on, its dialog and video come first.
        ((Map<?, ?>) serverState().get("readyAt")).remove("stepGold");
        pullToRefresh();
        // Set just for this tap and reset straight after, so later steps run with the switch off.
        GlobalConfig.config.setStepRewardAdSwitch(1);
        tap(find(R.id.clickGetGoldTv));
        tap(shown(NewYunDongRedDialogFragment.class).getDialog().findViewById(R.id.btnIv));
        GlobalConfig.config.setStepRewardAdSwitch(0);
        // Screen and server must both reach 3100 after the ad dialog's button is tapped.
        runUntil(() -> "3100".equals(text(R.id.userGoldTv)));
        assertEquals(3100, serverState().get("gold"));
    }

    @Test
    public void helpOpensTheWalkRulesPage() {
        openWalk();
        tap(find(R.id.helpTv));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("玩法规则", intent.getStringExtra("Title"));
        // Only the end of the URL is checked, so the host may be any backend.
        assertTrue(intent.getStringExtra("Url").endsWith("/files/walk_rules.html"));
    }

    @Test
    public void oldHomeListTabLoadsAndHandsItsHeaderTapsOn() {
        openWalk();
        Fragment oldPage = openTab(home, "走路(旧)");
        View old = oldPage.getView();
        runUntil(() -> old.findViewById(R.id.userGoldTv) != null);
        assertEquals("3000", ((TextView) old.findViewById(R.id.userGoldTv)).getText().toString());
        // A video row without data is passed over while the list's video countdown ticks.
        List<?> shownRows = ((MultiTypeAdapter) ((RecyclerView) old.findViewById(R.id.recycler_view)).getAdapter()).getItems();
        VideoTaskInfo video = (VideoTaskInfo) shownRows.get(2);
        int remain = video.getData().getRemain_time();
        List<Object> rows = new ArrayList<>(shownRows);
        rows.add(new VideoTaskInfo());
        ((HomeStepFragment) oldPage).getPresenter().getView().onDataLoaded(rows);
        waitUntil(() -> video.getData().getRemain_time() < remain);
        tap(old.findViewById(R.id.qd_img));
        assertNotNull(shown(NewRedPackSignInDialogFragment.class));
        tap(old.findViewById(R.id.helpTv));
        assertEquals("玩法规则", shadowOf(home).getNextStartedActivity().getStringExtra("Title"));
        runUntil(() -> old.findViewById(R.id.task_lay_left_bottom).getVisibility() == View.VISIBLE);
        tap(old.findViewById(R.id.task_lay_left_bottom));
        runUntil(() -> shown(ShowSignGoldDialogFragment.class) != null);
        // Its list's timers would outlive the test.
        home.getSupportFragmentManager().beginTransaction().remove(oldPage).commitNow();
    }

    @Test
    public void stepReportsGiveTheSignThenTheFlowReward() {
        SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // Robolectric gains a step-counter sensor, so the app has one to listen to.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        openWalk();
        // A step-counter reading of 5000 reaches the app's listener and raises the gold from 3000
        // to 3100, on screen and under KEY_USER_GOLD.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[] {5000}).build());
        runUntil(() -> "3100".equals(text(R.id.userGoldTv)));
        assertEquals("3100", SpHelper.getString("KEY_USER_GOLD", ""));

        // A report of 6000 steps through the presenter raises it again, to 3700, on screen and on
        // the server.
        page.getPresenter().reportStepCount(6000);
        runUntil(() -> "3700".equals(text(R.id.userGoldTv)));
        assertEquals(3700, serverState().get("gold"));
    }

    @Test
    public void subsidyWithdrawInfoAndAssistReachTheirListeners() {
        openWalk();
        page.getPresenter().requestGoldInfo();
        // The subsidy of 200 gold shows as a toast and is stored, 3000 + 200 = 3200.
        runUntil(() -> "恭喜获得200金币补贴！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3200", SpHelper.getString("KEY_USER_GOLD", ""));

        page.getPresenter().requestWithdrawInfo();
        runUntil(() -> shown(MoneyWithdrawDialogFragment.class) != null);

        // The assist request ends by starting InnerSplashActivity with type 10, the same type the
        // header's withdraw button uses.
        page.getPresenter().requestAssistData();
        runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(InnerSplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10, intent.getIntExtra(InnerSplashActivity.EXTRA_TYPE, 0));
    }
}
