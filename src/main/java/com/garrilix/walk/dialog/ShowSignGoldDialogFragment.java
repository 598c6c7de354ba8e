/*
 * Shows the gold reward after a sign-in and adds that gold to a running total kept in SpHelper.
 * When the calendar reminder is already on, a single accept button is shown. When it is off, a
 * pair of buttons asks the user to turn it on; the resulting SignCalendarRemindEvent closes the
 * dialog and, if the reminder is now on, posts SignSuccessEvent. Closing posts GoldCloseEvent and
 * RefreshHomeEvent for the home screen. setData must be called before show. The fragment registers
 * on EventBus after showing and unregisters in onDetach.
 */
package com.garrilix.walk.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.event.SignSuccessEvent;
import com.garrilix.common.event.SignCalendarRemindEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.SignCalendarUtils;
import com.garrilix.walk.utils.NumberUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.DelayedTask;
import unnamed.SpHelper;
import unnamed.StatisticsManager;
import unnamed.UiHandler;

public class ShowSignGoldDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private String goldValue;
    /**
     * Set only when a reminder request starts. Every click within 2000 ms after that is ignored:
     * with a request at t=0, a click at 1500 ms is dropped and a click at 2100 ms is handled.
     */
    private long lastClickTime = 0;

    public static ShowSignGoldDialogFragment newInstance() {
        ShowSignGoldDialogFragment goldDialog = new ShowSignGoldDialogFragment();
        Bundle bundle = new Bundle();
        goldDialog.setArguments(bundle);
        return goldDialog;
    }

    private int type;
    private String tipText;

    private void dismissSafely() {
        super.dismissDialog(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gold_sign;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            return;
        }
        // The close button and the single accept button both take the closing branch below.
        if (id != R.id.closeIv && id != R.id.doubleBtnIv) {
            if (id == R.id.doubleBtnIv2 || id == R.id.doubleBtnIv2_iv) {
                StatisticsManager.getInstance().onEvent(AppConfig.PAGE_ID,"homepg_signending_click");
                // If the reminder is off, a reminder request is sent and the dialog stays open
                // until the event arrives. If it is already on, or there is no activity, the
                // dialog simply dismisses.
                if (activity != null && !SignCalendarUtils.INSTANCE.isReminderOn(activity)) {
                    // 添加日历
                    lastClickTime = System.currentTimeMillis();
                    new SignCalendarUtils().setReminder(39321, activity, true);
                } else {
                    dismissSafely();
                }
            }
        } else {
            // 关闭弹窗
            dismissSafely();
            // GoldCloseEvent is posted only when setData supplied a non-empty name, and it carries
            // that name.
            if (!TextUtils.isEmpty(dialogName)) {
                EventBus.getDefault().post(new GoldCloseEvent(dialogName, true));
            }
            // Carries the type given to setData, so the home screen refresh knows which reward
            // closed.
            EventBus.getDefault().post(new RefreshHomeEvent(true, type));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignCalendarRemindEvent(SignCalendarRemindEvent event) {
        if (event == null) {
            return;
        }
        // Makes the close button unclickable so it cannot also fire while the dialog dismisses.
        // SignSuccessEvent is posted only if the reminder really ended up on, but the dialog
        // closes either way.
        if (isDialogReady) {
            if (closeView != null) {
                closeView.setClickable(false);
            }
            if (activity != null && SignCalendarUtils.INSTANCE.isReminderOn(activity)) {
                EventBus.getDefault().post(new SignSuccessEvent());
            }
            dismissSafely();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);

        // The isRegistered check prevents a second registration when show is called again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The dialog name is stored in the base class's dialogName and later used as the
     * GoldCloseEvent label.
     */
    public void setData(String goldValue, int type, boolean isShowDouble, String dialogName) {
        this.goldValue = goldValue;
        this.type = type;
        this.dialogName = dialogName;
    }

    @Override
    protected void initView(View view) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setDimAmount(0.85f);
        }
        logTag = "ShowGoldDialogFragment";

        TextView goldTv = view.findViewById(R.id.goldTv);
        TextView btn = view.findViewById(R.id.doubleBtnIv);
        TextView userGoldTv = view.findViewById(R.id.userGoldTv);
        View doubleBtn2 = view.findViewById(R.id.doubleBtnIv2);
        View doubleBtn2_iv = view.findViewById(R.id.doubleBtnIv2_iv);

        closeView = view.findViewById(R.id.closeIv);
        TextView userMoneyTv = view.findViewById(R.id.userMoneyTv);
        closeView.setOnClickListener(this);
        btn.setOnClickListener(this);
        // Without an activity neither branch runs, so the buttons keep their layout visibility and
        // only the close and accept buttons have listeners.
        if (activity != null) {
            if (SignCalendarUtils.INSTANCE.isReminderOn(activity)) {
                btn.setVisibility(View.VISIBLE);
                btn.setText("开心收下");
                doubleBtn2_iv.setVisibility(View.GONE);
                doubleBtn2.setVisibility(View.GONE);
                btn.setOnClickListener(this);
            } else {
                btn.setVisibility(View.INVISIBLE);
                doubleBtn2_iv.setVisibility(View.VISIBLE);
                doubleBtn2.setVisibility(View.VISIBLE);
                doubleBtn2.setOnClickListener(this);
                doubleBtn2_iv.setOnClickListener(this);
            }
        }
        // When tipText is empty, the gold line comes from the dialog_gold string filled with
        // goldValue; otherwise tipText is rendered as HTML.
        if (TextUtils.isEmpty(tipText)) {
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, goldValue + "")));
        } else {
            goldTv.setText(Html.fromHtml(tipText));
        }
        // Adds this reward to the stored total, for example a stored "120" plus a goldValue of
        // "30" saves and shows 150. This runs each time the view is built, so every build adds
        // goldValue again.
        int currentGold = NumberUtils.toInt(SpHelper.INSTANCE.getString("KEY_USER_GOLD", "0")) + NumberUtils.toInt(goldValue);
        SpHelper.INSTANCE.putString("KEY_USER_GOLD", currentGold + "");

        userGoldTv.setText(currentGold + "");
        userMoneyTv.setText(getString(R.string.dialog_user_money, NumberUtils.formatMoney(currentGold)));
        // GoldUpdateEvent is posted 300 ms later, after the new total has already been saved.
        UiHandler.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        }, 300);
    }

}
