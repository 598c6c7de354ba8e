/*
 * Shows a daily sign-in dialog with texts taken from NewHomeMainUserInfo and buttons for a high or
 * a normal sign-in. The user's choice is passed to a SignInCallback as an integer code. The dialog
 * also holds a switch that turns a calendar reminder on or off through SignCalendarUtils. The
 * reminder's actual state comes back as a SignCalendarRemindEvent on EventBus; the fragment
 * registers for it in show and unregisters in onDetach. setData must be called before show,
 * because initView binds nothing when userInfo is null.
 */
package com.garrilix.walk.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.NewHomeMainUserInfo;
import com.garrilix.common.event.SignCalendarRemindEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.SignCalendarUtils;
import com.garrilix.walk.utils.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.SignInCallback;
import unnamed.StatisticsManager;

public class NewRedPackSignInDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private NewHomeMainUserInfo userInfo;
    private SignInCallback callback;
    private Switch reminderSwitch;

    @Override
    public void onClick(View view) {
        // The callback receives 0 for close, 1 for high sign-in, 2 for normal sign-in, and -1 for
        // any other view. It is called before the dialog is dismissed.
        int result = -1;
        if (view.getId() == R.id.closeIv) {
            result = 0;
        } else if (view.getId() == R.id.highSignTv) {
            result = 1;
        } else if (view.getId() == R.id.normalSignTv) {
            result = 2;
        }
        if (callback != null) {
            callback.onSelected(result);
        }
        super.dismissDialog(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in show, so the subscriber is dropped when the fragment
        // detaches.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignCalendarRemindEvent(SignCalendarRemindEvent event) {
        if (event == null) {
            return;
        }
        // Events are handled only while the base class's isDialogReady flag is set. The toast text
        // depends on whether the event reports an add or a removal.
        if (isDialogReady) {
            if (event.isAdded()) {
                ToastUtils.INSTANCE.showToast(activity, "已成功添加至日历");
            } else {
                ToastUtils.INSTANCE.showToast(activity, "删除成功！");
            }
            if (reminderSwitch != null) {
                // The switch is set from the current reminder state, not from the event, so it
                // shows what was actually applied.
                reminderSwitch.setChecked(SignCalendarUtils.INSTANCE.isReminderOn(activity));
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Registers before super.show, so a reminder event is received as soon as the dialog is
        // up; the isRegistered check prevents a second registration on a repeated show.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.dialogName = "签到弹框";
        super.show(manager, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_red_pack_sign_in;
    }

    /** The sign-in texts to show and where the choice goes; set before show. */
    public void setData(NewHomeMainUserInfo userInfo, SignInCallback callback) {
        this.userInfo = userInfo;
        this.callback = callback;
    }

    @Override
    protected void initView(View view) {
        // Without user info, no texts, statistics or click listeners are set up.
        if (userInfo == null) {
            return;
        }

        StatisticsManager.getInstance().onEvent(AppConfig.PAGE_ID, "count_show_qd");

        closeView = view.findViewById(R.id.closeIv);
        TextView signDayTv = view.findViewById(R.id.signDayTv);
        TextView signGoldTv = view.findViewById(R.id.signGoldTv);
        TextView singInDesTv = view.findViewById(R.id.singInDesTv);
        TextView highSignTv = view.findViewById(R.id.highSignTv);
        TextView normalSignTv = view.findViewById(R.id.normalSignTv);
        TextView highSignMaxRewardTv = view.findViewById(R.id.highSignMaxRewardTv);
        FrameLayout highSignLay = view.findViewById(R.id.highSignLay);

        highSignTv.setOnClickListener(this);
        normalSignTv.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // Each text replaces the layout's default only when it is non-empty. The first three are
        // parsed as HTML; the max reward is set as plain text.
        if (!TextUtils.isEmpty(userInfo.getData().getSign_day_text())) {
            signDayTv.setText(Html.fromHtml(userInfo.getData().getSign_day_text()));
        }

        if (!TextUtils.isEmpty(userInfo.getData().getSign_reward_text())) {
            signGoldTv.setText(Html.fromHtml(userInfo.getData().getSign_reward_text()));
        }

        if (!TextUtils.isEmpty(userInfo.getData().getTask_reward_text())) {
            singInDesTv.setText(Html.fromHtml(userInfo.getData().getTask_reward_text()));
        }

        if (!TextUtils.isEmpty(userInfo.getData().getSign_max_reward())) {
            highSignMaxRewardTv.setText(userInfo.getData().getSign_max_reward());
        }

        Animation pulseAnim = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim);
        // Runs the looping button animation on the high sign-in option.
        highSignLay.setAnimation(pulseAnim);

        reminderSwitch = view.findViewById(R.id.reminder_sign_switch);
        if (reminderSwitch != null) {
            reminderSwitch.setShowText(false);
            reminderSwitch.setChecked(SignCalendarUtils.INSTANCE.isReminderOn(activity));
            reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
                    // Reverting the switch on the last line of this method calls this listener
                    // again. For example, with the reminder off and the user turning it on, isOpen
                    // is true, so setReminder runs and the switch is set back to off. The listener
                    // then fires with false, which equals the stored state, so it returns here.
                    // The switch only turns on when the reminder event arrives.
                    if (isOpen == SignCalendarUtils.INSTANCE.isReminderOn(activity)) {
                        return;
                    }
                    if (isOpen) {
                        // The statistics event is logged only when the user tries to turn the
                        // reminder on.
                        StatisticsManager.getInstance().onEvent(AppConfig.PAGE_ID, "homepg_signbegin_click");
                    }
                    new SignCalendarUtils().setReminder(39321, activity, isOpen);
                    reminderSwitch.setChecked(!isOpen);
                }
            });
        }
    }

}
