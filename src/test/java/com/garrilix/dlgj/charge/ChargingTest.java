/*
 * Drives the app's battery handling with system power broadcasts and checks what it keeps: the
 * charging flag in AppState, the BatteryChangeEvent statuses posted on the EventBus, today's
 * charge count in SpHelper and today's BatteryRecord row in the database. Each test launches home
 * before broadcasting and calls idle() before reading state. The static battery helper builds the
 * ACTION_BATTERY_CHANGED intents that BatteryCardTest also imports.
 */
package com.garrilix.dlgj.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.garrilix.AppTestBase;
import com.garrilix.common.app.AppState;
import com.garrilix.common.bean.walk.BatteryChangeEvent;
import com.garrilix.mvvm.room.manager.DatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BatteryRecord;
import unnamed.DateUtils;
import unnamed.SpHelper;

/** The battery state the app keeps from the system's power broadcasts. */
public class ChargingTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Keeps the status of each BatteryChangeEvent received while registered, in arrival order, so
     * a test can compare the whole sequence.
     */
    public static class EventLog {
        final List<Integer> statuses = new ArrayList<>();

        @Subscribe
        public void on(BatteryChangeEvent event) {
            statuses.add(event.getStatus());
        }
    }

    @Test
    public void powerBroadcastsChangeTheStatePostEventsAndFillTodaysRecord() {
        launchHome();
        EventLog log = new EventLog();
        EventBus.getDefault().register(log);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertEquals(Boolean.TRUE, AppState.INSTANCE.getBatteryState().isCharging().getValue());
        // Sent sticky, so any receiver that registers later still gets this state; 100 of a scale
        // of 100 is a full battery.
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, 100));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        // Unregistering before the asserts keeps any later posts out of the compared list.
        EventBus.getDefault().unregister(log);
        assertEquals(Boolean.FALSE, AppState.INSTANCE.getBatteryState().isCharging().getValue());
        assertEquals(Arrays.asList(1, 2, 3), log.statuses);
        // The connect and the first battery broadcast each count one charge today.
        assertEquals(2, SpHelper.getInt("TODAY_CHARGING_NUM", 0));
        // The database row is written apart from the preference, so the test polls until today's
        // record exists with the same count of 2.
        waitUntil(() -> today() != null && today().getChargingNum() == 2);
        // The time tick must raise the record's time increment above this earlier value; the wait
        // does not fix by how much.
        int minutes = today().getTimeIncrement();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        waitUntil(() -> today().getTimeIncrement() > minutes);
    }

    @Test
    public void firstChargeWithNoStoredDayStartsTodaysCountAndABatteryFoundDischargingCountsNone() {
        // A stale count of 5 with no stored charge day must be reset rather than added to, ending
        // at 1 with a charge time of today.
        SpHelper.putInt("TODAY_CHARGING_NUM", 5);
        launchHome();
        // A battery found discharging at 50% comes first; the final count of 1 shows it added
        // nothing.
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 50));
        idle();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertEquals(1, SpHelper.getInt("TODAY_CHARGING_NUM", 0));
        assertTrue(DateUtils.INSTANCE.isToday(SpHelper.getLong("CHARGING_TIME_MILLIS", 0L)));
    }

    /**
     * The scale is always 100, so the level is also the percentage: level 15 reads as "15%" on the
     * battery card.
     */
    public static Intent battery(int status, int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /**
     * Takes the last row the DAO returns as the latest and returns it only when its date is today;
     * an empty table or an older last row gives null.
     */
    private static BatteryRecord today() {
        List<BatteryRecord> records = DatabaseManager.INSTANCE.getDatabase().batteryRecordDao().queryRecords();
        BatteryRecord last = records.isEmpty() ? null : records.get(records.size() - 1);
        return last != null && DateUtils.INSTANCE.isToday(last.getDate()) ? last : null;
    }
}
