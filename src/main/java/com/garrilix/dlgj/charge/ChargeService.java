/*
 * Runs a started, unbound service whose only work is a broadcast receiver for power and screen
 * events, which opens ChargeAnimActivity when a charger is connected. onCreate registers one
 * ScreenReceiver and onDestroy unregisters it, so the receiver lives as long as the service. The
 * receiver checks two stored settings and its own chargeShown flag, then posts the activity start
 * with a delay of 500.
 */
package com.garrilix.dlgj.charge;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.garrilix.dlgj.ui.activity.ChargeAnimActivity;

import unnamed.DelayedTask;
import unnamed.SpHelper;
import unnamed.UiHandler;

public class ChargeService extends Service {
    private ScreenReceiver screenReceiver;

    /**
     * Any exception from startService, for example when the system refuses to start a service from
     * the background, is printed and swallowed, so callers never see it.
     */
    public static void startService(Context context) {
        try {
            Intent intent = new Intent(context, ChargeService.class);
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerScreenReceiver() {
        try {
            // Because of this check, repeated calls register only one receiver.
            if (screenReceiver != null) {
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            screenReceiver = new ScreenReceiver();
            registerReceiver(screenReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterScreenReceiver() {
        try {
            ScreenReceiver receiver = screenReceiver;
            if (receiver == null) return;
            unregisterReceiver(receiver);
            // Clearing the field lets a later registerScreenReceiver call register again; if
            // unregistering throws, the field stays set.
            this.screenReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        registerScreenReceiver();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterScreenReceiver();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after it is killed; the intent, which
        // may then be null, is never read here.
        return START_STICKY;
    }

    private class ScreenReceiver extends BroadcastReceiver {
        /**
         * True only right after a connect that showed the animation; any other broadcast clears
         * it.
         */
        private boolean chargeShown;

        @Override
        public void onReceive(final Context context, Intent intent) {
            if (context == null || intent == null) return;
            String action = intent.getAction();
            Log.e("LockerScreen", "action = " + action);
            int toMain = SpHelper.getInt("KEY_TO_MAIN_ACTIVITY", 1);
            String animFile = SpHelper.getString("KEY_BATTERY_CHARGE_ANIM_FILE", "");

            // Example: power connected with animFile non-empty and toMain 1 shows the animation
            // and sets chargeShown; a second connect with no broadcast in between takes the else
            // branch, shows nothing and clears the flag, so the next connect shows it again.
            if (!chargeShown && !TextUtils.isEmpty(animFile) && Intent.ACTION_POWER_CONNECTED.equals(action) && toMain == 1) {
                chargeShown = true;
                UiHandler.postDelayed(new DelayedTask() {
                    @Override
                    public void run() {
                        Intent viewIntent = new Intent(context, ChargeAnimActivity.class);
                        // An activity started from a non-activity context needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(viewIntent);
                    }
                }, 500);
            } else {
                chargeShown = false;
            }
        }
    }
}
