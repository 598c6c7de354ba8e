/*
 * Compound layout showing the device battery level, whether it is charging, an estimated time and
 * a BatteryProgressView bar. updateBatteryUI reads the level and charging state from BatteryUtils
 * and switches the labels, colours, Lottie animations and the power-saving button between a
 * charging look and a discharging look. It runs once at the end of construction and again on each
 * call. While charging, the bar loops its fill, or shows full at level 100 or above. Otherwise the
 * bar stops and shows the clamped level, in red at 20 or below and green above. Tapping the button
 * while it is enabled posts an EventTaskClick on the default EventBus.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.graphics.Color;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.common.bean.walk.EventTaskClick;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.BatteryUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.Logger;

public class BatteryView extends LinearLayout {

    /**
     * Stays null when the view is constructed with a null context, and updateBatteryUI then
     * returns at once.
     */
    private Context context;
    private View rootView;
    private RelativeLayout rewardGoldLayout;
    private LottieAnimationView chargingAnimation;
    private LottieAnimationView scanAnimation;
    private BatteryProgressView powerView;
    private TextView currentPowerText;
    private TextView chargeText;
    private TextView batteryPercentageText;//百分比
    private TextView remainTimeText;
    private LinearLayout chargeLayout;
    /**
     * Written by setBatteryStatus and updateBatteryUI, but read only in log lines, so it changes
     * nothing shown on screen.
     */
    private int batteryStatus;

    private RotateAnimation rotateAnimation;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        if (context == null) {
            // Returning early leaves every view field null, and the null checks in updateBatteryUI
            // then make later calls do nothing.
            return;
        }
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.battery_view_layout, this, true);
        if (rootView == null) {
            return;
        }
        rewardGoldLayout = rootView.findViewById(R.id.battery_bg_lay);
        chargingAnimation = rootView.findViewById(R.id.charging_run);
        powerView = rootView.findViewById(R.id.powerView);
        currentPowerText = rootView.findViewById(R.id.currentPowerText);
        batteryPercentageText = rootView.findViewById(R.id.battery_percentage_tv);
        remainTimeText = rootView.findViewById(R.id.remainTimeTv);
        chargeText = rootView.findViewById(R.id.chargeTextTv);
        scanAnimation = rootView.findViewById(R.id.ll_anmation_scan);
        chargeLayout = rootView.findViewById(R.id.chargeLay);

        // A default green pair; the discharging branch sets the pair again based on the level.
        powerView.setGradientColors(Color.parseColor("#03DE7C"), Color.parseColor("#1CE9B2"));
        rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(800);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        // Draws the live battery state right away. The argument is either overwritten or only
        // logged.
        updateBatteryUI(0);

        chargeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled while charging, so this event is posted only when the
                // device is not charging.
                EventBus.getDefault().post(new EventTaskClick("yjsd"));
            }
        });
    }

    public View getRewardGoldLay() {
        return rewardGoldLayout;
    }

    public void setBatteryStatus(int status) {
        // The next updateBatteryUI call replaces this value with its own argument.
        batteryStatus = status;
    }

    public void updateBatteryUI(int status) {
        // If any of these views is missing, for example after initView returned early, the call
        // does nothing.
        if (context == null || powerView == null || currentPowerText == null ||
                batteryPercentageText == null || chargingAnimation == null
                || chargeText == null || chargeLayout == null) {
            return;
        }
        batteryStatus = status;
        // The level and charging state are always read fresh; the status argument does not affect
        // which branch runs.
        int currentLevel = BatteryUtils.getBatteryLevel(context);

        Logger.d("BatteryView", "updateBatteryUI  level = " + currentLevel + " BatteryStatus = " + batteryStatus);
        boolean charging = BatteryUtils.isCharging(context);
        batteryPercentageText.setText(currentLevel + "%");
        if (charging) {
            currentPowerText.setVisibility(VISIBLE);
            currentPowerText.setText("充电赚钱中");
            currentPowerText.setTextColor(Color.parseColor("#008140"));
            batteryPercentageText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.battery_charge, 0, 0, 0);
            batteryPercentageText.setTextColor(Color.parseColor("#008140"));
            chargingAnimation.setVisibility(VISIBLE);
            chargingAnimation.playAnimation();
            chargeText.setEnabled(false);
            chargeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            chargeText.setTextColor(Color.parseColor("#008140"));
            chargeText.setText("充电赚钱中");
            showScanAnimation();
            chargeLayout.setBackgroundResource(R.drawable.bg_3da97c_radius_30);

            // Overwrites the passed-in status. In the discharging branch the passed value stays as
            // given.
            batteryStatus = BatteryManager.BATTERY_STATUS_CHARGING;
            String remainTime = getChargingRemainingTime();
            // An empty estimate clears the line instead of showing the prefix with no time after
            // it.
            remainTimeText.setText(remainTime.isEmpty() ? "" : "预计充满还需" + remainTime);
        } else { //Battery Status Discharging
            currentPowerText.setVisibility(VISIBLE);
            currentPowerText.setText("当前电量");
            currentPowerText.setTextColor(Color.parseColor("#666666"));
            batteryPercentageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            batteryPercentageText.setTextColor(context.getColor(R.color.textColor33));
            chargingAnimation.cancelAnimation();
            chargingAnimation.setVisibility(GONE);
            chargeText.setEnabled(true);
            chargeText.setTextColor(Color.WHITE);
            chargeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_battery_charge, 0, 0, 0);
            chargeText.setText("一键省电");
            hideScanAnimation();
            chargeLayout.setBackgroundResource(R.drawable.bg_1ce9b2_radius_30_g);

            String remainTime = getUsedRemainingTime();
            remainTimeText.setText(remainTime.isEmpty() ? "" : "预计可用" + remainTime);
            // The level is clamped to 1..100 only in this branch. A level of 0 becomes 1, so the
            // bar still shows a sliver.
            if (currentLevel > 100) {
                currentLevel = 100;
            }
            if (currentLevel <= 0) {
                currentLevel = 1;
            }
            // Stops any fill loop left over from charging before the real level is set; otherwise
            // the next animated frame would overwrite it.
            powerView.stopAnimation();
            // A level of 20 or below gets the red pair and anything above gets the green pair: 15
            // shows red, 21 shows green.
            if (currentLevel <= 20) {
                powerView.setGradientColors(Color.parseColor("#D63810"), Color.parseColor("#FF8975"));
            } else {
                powerView.setGradientColors(Color.parseColor("#03DE7C"), Color.parseColor("#1CE9B2"));
            }
            powerView.setProgress(currentLevel);
        }

        // Runs after both branches and uses the unclamped level. At 100 or more the charging bar
        // stops at full; below that it loops.
        if(charging) {
            if(currentLevel >= 100){
                powerView.completeProgress();
            }else{
                powerView.startAnimation();
            }
        }
    }


    private void showScanAnimation() {
        scanAnimation.setVisibility(VISIBLE);
        scanAnimation.playAnimation();
    }

    private void hideScanAnimation() {
        scanAnimation.setVisibility(INVISIBLE);
        scanAnimation.cancelAnimation();
    }

    /**
     * Assumes 12.2 minutes of use per percent. At 50%, 610 minutes gives 10 hours 10 minutes. The
     * cast applies before %, so the fractional minutes are dropped.
     */
    private String getUsedRemainingTime() {
        StringBuilder stringBuilder = new StringBuilder();
        if (context == null) {
            // Without a context the estimate is a fixed zero minutes.
            stringBuilder.append(0).append("分钟");
            return stringBuilder.toString();
        }
        int leftBattery = BatteryUtils.getBatteryLevel(context);
        double minutes = 12.2 * leftBattery;
        int hours = (int) Math.floor(minutes / 60);
        int minute = (int) minutes % 60;
        if (hours > 0) {
            stringBuilder.append(hours);
            stringBuilder.append("小时");
        }
        // When both parts are 0 nothing is appended, and the empty string makes the caller clear
        // the line.
        if (minute > 0) {
            stringBuilder.append(minute);
            stringBuilder.append("分钟");
        }

        Logger.d("BatteryView", "UsedRemainingTime  leftBattery = " + leftBattery + " BatteryStatus = " + batteryStatus);
        return stringBuilder.toString();
    }

    private String getChargingRemainingTime() {
        StringBuilder stringBuilder = new StringBuilder();
        if (context == null) {
            stringBuilder.append(0).append("分钟");
            return stringBuilder.toString();
        }
        // Uses 1.5 minutes per missing percent, taken as getFullCapacity minus the level. With 100
        // and 60, 40 percent is missing, giving 60 minutes, which shows as 1 hour with no minute
        // part.
        int leftBattery = BatteryUtils.getFullCapacity(context) - BatteryUtils.getBatteryLevel(context);
        double minutes = 1.5 * leftBattery;
        int hours = (int) Math.floor(minutes / 60);
        int minute = (int) minutes % 60;
        if (hours > 0) {
            stringBuilder.append(hours);
            stringBuilder.append("小时");
        }
        if (minute > 0) {
            stringBuilder.append(minute);
            stringBuilder.append("分钟");
        }
        Logger.d("BatteryView", "ChangingRemainingTime  leftBattery = " + leftBattery
                + " BatteryStatus = " + batteryStatus);
        return stringBuilder.toString();
    }

}
