/*
 * Follows the walk header's charge entry to the battery card activity and checks that the card
 * tracks sticky battery broadcasts: level text, remaining time, and a button that claims gold
 * while discharging and is disabled while charging. A second claim on the same day is refused. The
 * claim's gold dialog appears only once home resumes, and the stored gold then grows by 30.
 */
package com.garrilix.walk;

import static com.garrilix.dlgj.charge.ChargingTest.battery;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.garrilix.walk.dialog.ShowSignGoldDialogFragment;
import com.garrilix.walk.home.activity.InnerSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.SpHelper;

/** The walk header's charge entry and the battery card it opens. */
public class BatteryCardTest extends WalkTestBase {

    @Test
    public void chargeEntryOpensTheBatteryCardThatFollowsTheBatteryState() {
        openWalk();
        tap(find(R.id.charge_img));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The started intent asks InnerSplashActivity for type 4, the battery card this test
        // drives.
        assertEquals(4, intent.getIntExtra(InnerSplashActivity.EXTRA_TYPE, 0));
        // The battery page covers home, which is paused and stopped as on a phone.
        homeController.pause().stop();
        ActivityController<InnerSplashActivity> cardController = Robolectric.buildActivity(InnerSplashActivity.class, intent).setup();
        InnerSplashActivity card = cardController.get();
        TextView level = card.findViewById(R.id.battery_percentage_tv);
        TextView button = card.findViewById(R.id.chargeTextTv);
        TextView remainTime = card.findViewById(R.id.remainTimeTv);
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 15));
        idle();
        assertEquals("15%", level.getText().toString());
        assertEquals("预计可用3小时3分钟", remainTime.getText().toString());
        assertEquals("一键省电", button.getText().toString());
        assertTrue(button.isEnabled());
        // Read before the claim so the last check can add the claim's 30 gold to it.
        String storedGold = SpHelper.getString("KEY_USER_GOLD", "0");
        tap(button);
        // The first claim raises the server's gold to 3030; the second is refused with a
        // daily-limit toast and no gold dialog opens on the card.
        runUntil(() -> Integer.valueOf(3030).equals(serverState().get("gold")));
        tap(button);
        runUntil(() -> "今日领取已达上限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shown(ShowSignGoldDialogFragment.class));
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, 60));
        idle();
        assertEquals("60%", level.getText().toString());
        assertEquals("预计充满还需1小时", remainTime.getText().toString());
        assertEquals("充电赚钱中", button.getText().toString());
        assertFalse(button.isEnabled());
        // Back on home, the claim's gold dialog shows and adds its gold to the stored gold.
        cardController.pause();
        // The order matches returning from the card: the card pauses, home restarts and resumes,
        // then the card stops and is destroyed.
        homeController.restart().resume();
        cardController.stop().destroy();
        runUntil(() -> shown(ShowSignGoldDialogFragment.class) != null);
        assertEquals(String.valueOf(Integer.parseInt(storedGold) + 30), SpHelper.getString("KEY_USER_GOLD", "0"));
    }
}
