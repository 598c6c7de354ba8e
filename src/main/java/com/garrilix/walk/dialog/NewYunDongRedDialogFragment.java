/*
 * Shows the sports red-pack dialog for a task. The close button dismisses the dialog, sometimes
 * after a delay, and posts close events. The open button logs a click, asks the base class to play
 * a reward video, and dismisses the dialog. The four-argument show stores the task id and position
 * before showing; both values are later sent in the video request and used to pick which close
 * event is posted.
 */
package com.garrilix.walk.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.RewardVideoParam;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.event.RedPackCloseEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideMainUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ClickCounter;
import unnamed.DelayedTask;
import unnamed.GlobalConfig;
import unnamed.Logger;
import unnamed.StatisticsManager;
import unnamed.UiHandler;

/**
 * 运动红包
 */
public class NewYunDongRedDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private String taskId;
    private int position;

    private void dismissSafely() {
        super.dismissDialog(true);
    }

    /**
     * Builds the video request from the taskId and position stored by show; playRewardVideo is
     * provided by the base class.
     */
    private void requestRewardVideo() {
        RewardVideoParam rewardVideoParam = new RewardVideoParam();
        rewardVideoParam.setType(21000);
        rewardVideoParam.setTaskId(taskId);
        rewardVideoParam.setPosition(position);
        playRewardVideo(rewardVideoParam);
    }

    public static NewYunDongRedDialogFragment newInstance() {
        NewYunDongRedDialogFragment dialog = new NewYunDongRedDialogFragment();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_yun_dong_red;
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.closeIv) {
            // When both global conditions hold, the dismissal waits 1500 ms on the UI handler;
            // otherwise it happens right away. The events below are posted immediately in either
            // case.
            if (GlobalConfig.config.getXxlWrongClickSwitch() == 1 && ClickCounter.getCount() == 111) {
                UiHandler.postDelayed(new DelayedTask() {
                    @Override
                    public void run() {
                        dismissSafely();
                    }
                }, 1500);
            } else {
                dismissSafely();
            }

            // A position that matches neither constant posts no GoldCloseEvent.
            if (YunDongEvent.POSITION_RED == position) {
                EventBus.getDefault().post(new GoldCloseEvent("金币领取", false));
            } else if (YunDongEvent.POSITION_STEP == position) {
                EventBus.getDefault().post(new GoldCloseEvent("计步领取", false));
            }

            // RedPackCloseEvent is posted only when the main guide is not due to be shown.
            if (!GuideMainUtils.INSTANCE.shouldShowMainGuide()) {
                EventBus.getDefault().post(new RedPackCloseEvent(true));
            }

        }else if(view.getId() == R.id.btnIv){
            StatisticsManager.getInstance().onEvent(AppConfig.PAGE_ID,"homepg_athletehbopen_click");
            // The video is requested before the dialog is dismissed.
            requestRewardVideo();
            dismissSafely();
        }
    }

    /**
     * Stores the task data before super.show, so it is in place by the time initView and the click
     * handlers run.
     */
    public void show(FragmentManager manager, String tag, String taskId, int position) {
        this.taskId = taskId;
        this.position = position;

        Logger.d(logTag, "taskId = " + taskId);
        super.show(manager, tag);

        this.dialogName = "运动红包弹窗";
    }

    @Override
    protected void initView(View view) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 默认去除标题栏
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        logTag = "YunDongRedDialogFragment";

        ImageView btnIv = view.findViewById(R.id.btnIv);
        closeView = view.findViewById(R.id.closeIv);
        closeView.setOnClickListener(this);
        btnIv.setOnClickListener(this);
        // Makes sure the open button is visible whatever the layout's default is.
        btnIv.setVisibility(View.VISIBLE);

        Animation pulseAnim = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim);
        btnIv.setAnimation(pulseAnim);

    }
}
