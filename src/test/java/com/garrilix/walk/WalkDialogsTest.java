/*
 * Drives the walk tab's dialogs: withdraw, sign-in, sport and luck red packets, and the sign gold
 * dialog, each opened through a header tap or a presenter call that hands it the tab's data. Tests
 * that need events register the test object on the EventBus, which keeps five event types in
 * events; the After method unregisters it and turns verified ad plays back on so each test starts
 * the same. dialogShown waits until a dialog fragment is shown with its Dialog created and
 * inDialog finds views in that Dialog. FakeCalendar is the calendar provider the sign-in reminder
 * writes to and deletes from.
 */
package com.garrilix.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.MainGuideEvent;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.event.RewardFailEvent;
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment;
import com.garrilix.walk.dialog.NewRedPackSignInDialogFragment;
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment;
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.SpHelper;

/** The walk dialogs, opened where the walk tab hands them their data. */
public class WalkDialogsTest extends WalkTestBase {
    private final List<Object> events = new ArrayList<>();

    /**
     * Receives every posted object but keeps only the listed types, in posting order, so
     * events.get(0) is the first of them.
     */
    @Subscribe
    public void onEvent(Object event) {
        if (event instanceof MainGuideEvent || event instanceof GoldCloseEvent || event instanceof RefreshHomeEvent
                || event instanceof YunDongEvent || event instanceof RewardFailEvent) {
            events.add(event);
        }
    }

    @After
    public void unregister() {
        // Only unregisters when a test registered, since several tests never do.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Reset after every test because the high sign-in test turns verified plays off.
        GMRewardAd.setPlaysVerified(true);
    }

    private <T> T dialogShown(Class<T> type) {
        // Waits for both the fragment and its Dialog: views are looked up in the Dialog, which an
        // added fragment does not yet have.
        runUntil(() -> shown(type) != null && ((androidx.fragment.app.DialogFragment) shown(type)).getDialog() != null);
        return shown(type);
    }

    private android.view.View inDialog(Object dialog, int id) {
        return ((androidx.fragment.app.DialogFragment) dialog).getDialog().findViewById(id);
    }

    @Test
    public void zeroThresholdWithdrawDialogShowsTheMoneyAndChecksTheThreshold() {
        openWalk();
        EventBus.getDefault().register(this);
        // With 50 gold the dialog shows 50金币 and ≈0.0元, and withdrawing is refused with a toast
        // that the amount is under 0.01元.
        serverState().put("gold", 50);
        page.getPresenter().requestWithdrawInfo();
        MoneyWithdrawDialogFragment dialog = dialogShown(MoneyWithdrawDialogFragment.class);
        assertEquals("50金币", ((TextView) inDialog(dialog, R.id.withdraw_amount)).getText().toString());
        assertEquals("≈0.0元", ((TextView) inDialog(dialog, R.id.withdraw_money_amount)).getText().toString());
        tap(inDialog(dialog, R.id.withdraw_button));
        assertEquals("不足0.01元", ShadowToast.getTextOfLatestToast());

        tap(inDialog(dialog, R.id.closeIv1));
        // Closing posts a MainGuideEvent as the first kept event and removes the fragment.
        assertEquals("零门槛弹窗关闭", ((MainGuideEvent) events.get(0)).getName());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void signInDialogReportsItsButtonsAndSwitchesTheCalendarReminder() {
        // Registers the calendar provider under the com.android.calendar authority and grants both
        // calendar permissions, so the reminder switch can add and delete its event.
        Robolectric.buildContentProvider(FakeCalendar.class).create("com.android.calendar");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        openWalk();
        tap(find(R.id.qd_img));
        NewRedPackSignInDialogFragment dialog = dialogShown(NewRedPackSignInDialogFragment.class);
        assertEquals("已连续签到0天", ((TextView) inDialog(dialog, R.id.signDayTv)).getText().toString());
        Switch reminder = (Switch) inDialog(dialog, R.id.reminder_sign_switch);
        // Switching on inserts the reminder and switching off deletes it by title; each step is
        // confirmed by its toast and the switch state.
        tap(reminder);
        runUntil(() -> "已成功添加至日历".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reminder.isChecked());
        tap(reminder);
        runUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reminder.isChecked());

        // Each button is tried on a new dialog with results::add as callback; close, high and
        // normal report 0, 1 and 2, in that order.
        List<Integer> results = new ArrayList<>();
        for (int id : new int[] {R.id.closeIv, R.id.highSignTv, R.id.normalSignTv}) {
            NewRedPackSignInDialogFragment chooser = new NewRedPackSignInDialogFragment();
            chooser.setData(page.getPresenter().getStepView().getUserInfo(), results::add);
            chooser.show(page.getParentFragmentManager(), "chooser");
            // Lets the new dialog show before its button is looked up.
            advance(100);
            tap(chooser.getDialog().findViewById(id));
        }
        assertEquals(List.of(0, 1, 2), results);

        // A normal sign-in records day 1; the gold starts at 3000 (the high sign-in test subtracts
        // that), so 3100 means it granted 100.
        tap(inDialog(dialog, R.id.normalSignTv));
        ShowSignGoldDialogFragment gold = dialogShown(ShowSignGoldDialogFragment.class);
        assertEquals(1, serverState().get("signDays"));
        assertEquals("3100", ((TextView) inDialog(gold, R.id.userGoldTv)).getText().toString());
    }

    @Test
    public void sportRedPacketPlaysTheVideoThenGrantsItsGold() {
        openWalk();
        EventBus.getDefault().register(this);
        tap(find(R.id.task_lay_left_top));
        NewYunDongRedDialogFragment dialog = dialogShown(NewYunDongRedDialogFragment.class);
        tap(inDialog(dialog, R.id.closeIv));
        // The first close posts a GoldCloseEvent of type 金币领取.
        GoldCloseEvent closed = (GoldCloseEvent) events.stream().filter(e -> e instanceof GoldCloseEvent).findFirst().get();
        assertEquals("金币领取", closed.getType());

        tap(find(R.id.task_lay_left_top));
        // Waits for a new dialog instance, since the closed one is not shown again.
        runUntil(() -> shown(NewYunDongRedDialogFragment.class) != null && shown(NewYunDongRedDialogFragment.class) != dialog);
        tap(inDialog(shown(NewYunDongRedDialogFragment.class), R.id.btnIv));
        // The video button must lead to a rewarded YunDongEvent, then the gold dialog, with 3100
        // on the server: 100 more than the 3000 start.
        runUntil(() -> events.stream().anyMatch(e -> e instanceof YunDongEvent && ((YunDongEvent) e).isReward()));
        dialogShown(ShowSignGoldDialogFragment.class);
        assertEquals(3100, serverState().get("gold"));
    }

    @Test
    public void highSignInSignsInWithMoreGoldOnlyAfterItsVideo() {
        openWalk();
        EventBus.getDefault().register(this);
        // With unverified plays the high sign-in posts a RewardFailEvent and records no sign-in
        // day.
        GMRewardAd.setPlaysVerified(false);
        tap(find(R.id.qd_img));
        tap(inDialog(dialogShown(NewRedPackSignInDialogFragment.class), R.id.highSignTv));
        runUntil(() -> events.stream().anyMatch(e -> e instanceof RewardFailEvent));
        assertEquals(0, serverState().get("signDays"));

        GMRewardAd.setPlaysVerified(true);
        tap(find(R.id.qd_img));
        tap(inDialog(dialogShown(NewRedPackSignInDialogFragment.class), R.id.highSignTv));
        dialogShown(ShowSignGoldDialogFragment.class);
        assertEquals(1, serverState().get("signDays"));
        // The high sign-in must grant more than the normal 100 and at most 1000; a server total of
        // 3500 gives 500 and passes.
        int gold = (Integer) serverState().get("gold") - 3000;
        assertTrue(gold > 100 && gold <= 1000);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void luckRedPacketPlaysTheVideoThenGrantsItsGoldAndCoolsDownAgain() {
        openWalk();
        ((Map<String, Long>) serverState().get("readyAt")).put("luck", 0L);
        pullToRefresh();
        runUntil(() -> "立即领取".equals(text(R.id.count_down_tips_1)));
        tap(find(R.id.count_down_lay_1));
        NewYunDongRedDialogFragment dialog = dialogShown(NewYunDongRedDialogFragment.class);
        tap(inDialog(dialog, R.id.btnIv));
        ShowSignGoldDialogFragment gold = dialogShown(ShowSignGoldDialogFragment.class);
        // The luck packet grants 150, taking 3000 to 3150 on the server, in the header and in
        // stored gold.
        assertEquals(3150, serverState().get("gold"));
        runUntil(() -> "3150".equals(text(R.id.userGoldTv)));
        assertEquals("3150", SpHelper.getString("KEY_USER_GOLD", ""));

        // The server's luck countdown runs again: the reloaded header counts it down before a new claim.
        tap(inDialog(gold, R.id.closeIv));
        runUntil(() -> find(R.id.count_down_view_1).getVisibility() == View.VISIBLE);
        // Two seconds on, the countdown still runs, so the tap is refused with the cooldown toast
        // and the gold stays 3150.
        advance(2000);
        tap(find(R.id.count_down_lay_1));
        assertEquals("手气红包冷却中，请稍后再来", ShadowToast.getTextOfLatestToast());
        assertEquals(3150, serverState().get("gold"));
    }

    @Test
    public void signGoldDialogAddsTheGoldAndRefreshesTheHomeOnClose() {
        openWalk();
        EventBus.getDefault().register(this);
        // Reporting 100 steps grants gold and opens the gold dialog. The texts fit 10000 gold per
        // yuan: 3100 shows as 约0.31元, and 50 as ≈0.0元 in the withdraw test.
        page.getPresenter().reportStepCount(100);
        ShowSignGoldDialogFragment dialog = dialogShown(ShowSignGoldDialogFragment.class);
        assertEquals("3100", SpHelper.getString("KEY_USER_GOLD", ""));
        assertEquals("约0.31元", ((TextView) inDialog(dialog, R.id.userMoneyTv)).getText().toString());
        runUntil(() -> "3100".equals(text(R.id.userGoldTv)));

        tap(inDialog(dialog, R.id.closeIv));
        // Closing posts a RefreshHomeEvent and dismisses the dialog, so getDialog returns null.
        assertNotNull(events.stream().filter(e -> e instanceof RefreshHomeEvent).findFirst().orElse(null));
        assertNull(dialog.getDialog());
    }

    /** The phone's calendar: one calendar; events are kept by title. */
    public static class FakeCalendar extends ContentProvider {
        /**
         * Event titles in insertion order; an event's id is its position plus one.
         */
        private final List<String> titles = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            boolean calendars = uri.getPath().startsWith("/calendars");
            for (int i = 0; i < (calendars ? 1 : titles.size()); i++) {
                if (calendars || titles.get(i).equals(args[0])) cursor.addRow(new Object[] {i + 1});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only values with a title are kept; the URI ends in the new size, so the first event
            // gets id 1.
            if (values.containsKey("title")) titles.add(values.getAsString("title"));
            return ContentUris.withAppendedId(uri, titles.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int before = titles.size();
            // Removes every title equal to args[0] and returns how many went, 0 when none matched.
            titles.removeIf(args[0]::equals);
            return before - titles.size();
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }
    }
}
