/*
 * Binds the home screen's top card (step count, gold balance, an ad, up to three header task
 * buttons, the luck red-packet countdown and several shortcut buttons) from a HomeMainUserInfo
 * into one reusable view holder. The binder copies data and flags into holder fields on each bind,
 * and the holder's click handler reads those fields later to pick a toast, an event bus post, a
 * callback on HomeViewContract or a launch of InnerSplashActivity. The countdown is kept across
 * recycling by saving the remaining time on detach and restarting from it on attach. The static
 * stepIndex is shared by every binder instance and is only filled in while it is negative.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.GetTaskListEvent;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.event.EventConstants;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.utils.NumberUtils;
import com.garrilix.walk.utils.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import me.drakeet.multitype.ItemViewBinder;

import unnamed.DelayedTask;
import unnamed.GlobalConfig;
import unnamed.HomeDataView;
import unnamed.HomeViewContract;
import unnamed.Logger;
import unnamed.MsdkConfig;
import unnamed.SpHelper;
import unnamed.StatisticsManager;
import unnamed.UiHandler;

public class MainFlowTopItemViewBinder extends ItemViewBinder<HomeMainUserInfo, MainFlowTopItemViewBinder.MainFlowTopViewHolder> {
    private static String TAG = "MainFlowTopItemViewBinder";

    /**
     * Passed to each holder on every bind; the holder's click handler calls it for task, sign and
     * help clicks.
     */
    private HomeViewContract callback;

    /**
     * Which header slot holds the first red-packet task, for its guide: 0 left top, 1 right top,
     * 2 left bottom; -1 until a header with one is bound.
     */
    public static int stepIndex = -1;

    /**
     * The callback given here is the one every holder bound by this binder will use.
     */
    public MainFlowTopItemViewBinder(HomeViewContract callback) {
        this.callback = callback;
    }

    /** Sets the red-packet slot; -1 before a reload lets the next bind find it again. */
    public static void setStepIndex(int index) {
        stepIndex = index;
    }

    /**
     * Shakes a header task button. One animation object is created lazily per holder and reused
     * for all three task buttons of that holder.
     */
    private void startShakeAnimation(MainFlowTopViewHolder holder, View animView) {
        if (animView == null || holder == null) {
            return;
        }
        stopAnimation(animView);
        if (holder.shakeAnimation == null) {
            // Moves the view 15 px down and back over 500 ms, repeating forever by reversing,
            // until stopAnimation clears it.
            holder.shakeAnimation = new TranslateAnimation(0, 0, 0, 15);
            //设置动画播放时间
            holder.shakeAnimation.setDuration(500);
            holder.shakeAnimation.setRepeatMode(Animation.REVERSE);
            holder.shakeAnimation.setRepeatCount(Animation.INFINITE);
        }
        // Any animation already on the view was cleared just above, so a rebind never stacks
        // animations.
        animView.startAnimation(holder.shakeAnimation);
    }

    /**
     * Null views are ignored, so callers need not check first.
     */
    private void stopAnimation(View animView) {
        if (animView == null) {
            return;
        }
        animView.clearAnimation();
    }


    /**
     * The layout is inflated without attaching to the parent, because RecyclerView attaches the
     * item view itself.
     */
    @NonNull
    @Override
    protected MainFlowTopViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Logger.d(TAG, "onCreateViewHolder  ");
        return new MainFlowTopViewHolder(inflater.inflate(R.layout.home_main_step_top_layout, parent, false));
    }

    /**
     * Fills the holder from one user info; nothing is bound when the info has no data, so the
     * views keep whatever an earlier bind set.
     */
    @Override
    protected void onBindViewHolder(@NonNull MainFlowTopViewHolder holder, @NonNull HomeMainUserInfo userInfo) {
        Logger.d(TAG, "onBindViewHolder  ");
        HomeMainUserDataBean data = userInfo.getData();
        if (data == null) {
            return;
        }
        // The step sum is formatted into a string resource and parsed as HTML, so the resource may
        // carry markup for styling.
        holder.stepCountText.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.home_step_count, userInfo.getStepSum())));
        // The holder gets the callback on every bind, since holders are created without one.
        holder.callback = callback;
        // The luck red packet counts down from the data's seconds left, once per loaded header; none
        // left ends it at once. A countdown that ran out before shows again until it ends, and the
        // holder's reattach goes on from this time, not from one saved before.
        if (holder.userInfo != userInfo) {
            // Seconds become milliseconds with a floor of one second, e.g. 45 gives 45000 ms and 0
            // or a negative value gives 1000 ms. The comparison above is by reference, so only a
            // new info object restarts the countdown.
            holder.countDownTime = Math.max(1, data.getSqhbResiduetime()) * 1000L;
            holder.luckCountDownView.start(holder.countDownTime);
            holder.luckCountDownView.setVisibility(View.VISIBLE);
            holder.luckCountDownTips.setVisibility(View.GONE);
            holder.luckCountDownEnabled = false;
        }
        // Stored so the countdown's interval listener can write the remaining seconds back into
        // this info's data.
        holder.userInfo = userInfo;
        holder.signTask = userInfo.getHomeSignTask();
        Logger.d(TAG, "holder.mCoinCount = " + holder.coinCount + " data.getGold() = " + data.getGold());
        // The text is set only when the gold value changes; coinCount starts at -1, below any
        // balance, so the first bind always sets it.
        if (holder.coinCount != data.getGold()) {
            holder.userGoldText.setText("" + data.getGold());
        }
        holder.coinCount = data.getGold();
        // 广告
        if (ClickUtils.isNetworkOk()) {
            // The ad is requested once now and once more 3000 ms later through UiHandler, only
            // when the network check passes.
            holder.adView.loadAd(MsdkConfig.AD_ID, 1);
            UiHandler.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if (holder.adView != null) {
                        holder.adView.loadAd(MsdkConfig.AD_ID, 1);
                    }
                }
            }, 3000);
        }
        // 顶部任务
        List<MainHeaderTaskBean> taskBeanList = userInfo.getTaskBeanList();
        // Visibility follows the list size: one task shows only the left top slot, two add the
        // left bottom slot, three add the right top slot. A null or empty list leaves all three
        // slots as they were.
        if (taskBeanList != null && !taskBeanList.isEmpty()) {
            int length = taskBeanList.size();
            if (length == 0) {
                holder.leftTopLayout.setVisibility(View.GONE);
                holder.leftBottomLayout.setVisibility(View.GONE);
                holder.rightTopLayout.setVisibility(View.GONE);
            } else if (length == 1) {
                holder.leftTopLayout.setVisibility(View.VISIBLE);
                holder.leftBottomLayout.setVisibility(View.GONE);
                holder.rightTopLayout.setVisibility(View.GONE);
            } else if (length == 2) {
                holder.leftTopLayout.setVisibility(View.VISIBLE);
                holder.leftBottomLayout.setVisibility(View.VISIBLE);
                holder.rightTopLayout.setVisibility(View.GONE);
            } else if (length == 3) {
                holder.leftTopLayout.setVisibility(View.VISIBLE);
                holder.leftBottomLayout.setVisibility(View.VISIBLE);
                holder.rightTopLayout.setVisibility(View.VISIBLE);
            }
        }
        // Index 0 fills the left top slot, 1 the left bottom and 2 the right top; later entries
        // are skipped by the default branch.
        if (taskBeanList != null && !taskBeanList.isEmpty()) {
            for (int i = 0; i < taskBeanList.size(); ++i) {
                MainHeaderTaskBean bean = taskBeanList.get(i);
                switch (i) {
                    case 0:
                        holder.leftTopTask = bean;
                        // A times value above 1 is treated as a cooldown in seconds, multiplied by
                        // 1000 for formatting, e.g. 90 is passed as 90000; 0 or 1 marks the slot
                        // ready and shows the task name instead.
                        if (bean.getTimes() > 1) {
                            holder.leftTopReady = false;
                            holder.leftTopName.setText(TimeUtils.formatTime(bean.getTimes() * 1000));
                        } else {
                            holder.leftTopReady = true;
                            holder.leftTopName.setText(bean.getName());
                        }
                        holder.leftTopLayout.setVisibility(View.VISIBLE);
                        // Every bound slot shakes, whether it is ready or cooling down.
                        startShakeAnimation(holder, holder.leftTopLayout);
                        break;
                    case 1:
                        // The task is kept on the holder so onClick can act on it; with fewer
                        // tasks the old bean stays but its slot is hidden by the size check above.
                        holder.leftBottomTask = bean;
                        if (bean.getTimes() > 1) {
                            holder.leftBottomReady = false;
                            holder.leftBottomName.setText(TimeUtils.formatTime(bean.getTimes() * 1000));
                        } else {
                            holder.leftBottomReady = true;
                            holder.leftBottomName.setText(bean.getName());
                        }
                        holder.leftBottomLayout.setVisibility(View.VISIBLE);
                        startShakeAnimation(holder, holder.leftBottomLayout);
                        break;
                    case 2:
                        // Same rules as the left top slot: the bean is stored, the ready flag
                        // follows times, and the slot is shown and shaken.
                        holder.rightTopTask = bean;
                        if (bean.getTimes() > 1) {
                            holder.rightTopReady = false;
                            holder.rightTopName.setText(TimeUtils.formatTime(bean.getTimes() * 1000));
                        } else {
                            holder.rightTopReady = true;
                            holder.rightTopName.setText(bean.getName());
                        }
                        holder.rightTopLayout.setVisibility(View.VISIBLE);
                        startShakeAnimation(holder, holder.rightTopLayout);
                        break;
                    default:
                        break;
                }
                // Only the first non-"zfblxj" task among the first three sets stepIndex, and only
                // while it is still negative, so later binds keep that slot until setStepIndex(-1)
                // resets it.
                if (stepIndex < 0 && i < 3 && !"zfblxj".equals(bean.getType())) {
                    // Maps list index to slot code: index 0 gives 0 (left top), index 1 gives 2
                    // (left bottom), index 2 gives 1 (right top).
                    stepIndex = i == 0 ? 0 : i == 1 ? 2 : 1;
                }
            }
        }

        // 领取步数金币
        if (data.getYundongRedTime() > 1) {
            // A step-reward time above 1 disables the step gold button; onClick then shows a toast
            // instead of posting the reward event.
            holder.stepGoldEnabled = false;
        } else {
            holder.stepGoldEnabled = true;
        }
        // 签到红包
        String formatNumber = NumberUtils.formatNumber(data.getSign_hot());
        // The formatted sign amount is saved only when non-empty, so an empty result keeps the
        // previously stored value.
        if (!TextUtils.isEmpty(formatNumber)) {
            SpHelper.INSTANCE.putString("KEY_SIGN_RMB_COUNT", formatNumber);
        }

    }

    /**
     * Holds the card's views plus the state the click handler needs: the three task beans and
     * their ready flags, the countdown time and flags, and the step gold flag. It listens for
     * clicks, for the countdown view's attach and detach, and for gold results.
     */
    static class MainFlowTopViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, HomeDataView, View.OnAttachStateChangeListener {
        public HomeViewContract callback;

        private RelativeLayout leftTopLayout;
        private TextView leftTopName;
        private RelativeLayout rightTopLayout;
        private TextView rightTopName;
        private RelativeLayout leftBottomLayout;
        private TextView leftBottomName;

        /**
         * Set by onBindViewHolder; onClick returns early while one is null.
         */
        private MainHeaderTaskBean leftTopTask;
        private MainHeaderTaskBean rightTopTask;
        private MainHeaderTaskBean leftBottomTask;


        // 手气红包倒计时
        private RelativeLayout luckCountDownLayout;
        /**
         * Started by bind and reattach; its interval listener and end listener are registered once
         * in the constructor.
         */
        private CountdownView luckCountDownView;
        private TextView luckCountDownTips;

        // 提现
        private TextView withdrawText;

        /**
         * Compared by reference in bind to decide whether to restart the countdown.
         */
        private HomeMainUserInfo userInfo;

        private TextView userGoldText;
        private int coinCount = -1;// 当前金币数量

        // 广告
        private TuiAAdView adView;
        // 玩法规则
        private TextView helpText;

        // 签到任务
        public HomeSignTask signTask;
        // 步数领取
        private TextView clickGetGoldText;
        /**
         * Each of these image buttons opens a target straight from onClick, without checking any
         * state.
         */
        private ImageView chbImage;
        private ImageView signImage;
        private ImageView chargeImage;
        private TextView stepCountText;

        // 倒计时
        private long countDownTime;
        /**
         * Set true only by the countdown's end listener; a new info object clears it in bind.
         * onClick posts the claim event only while it is true.
         */
        private boolean luckCountDownEnabled;
        /**
         * Checked first in onClick; when true the claim is refused. Only the end listener writes
         * it, setting it false.
         */
        private boolean luckCountDownDisabled;
        // 顶部按钮状态
        private boolean leftTopReady = true;
        private boolean rightTopReady = true;
        private boolean leftBottomReady = true;

        // 步数领取按钮
        private boolean stepGoldEnabled = true;

        // 抖动动画
        private Animation shakeAnimation;

        /**
         * Looks up every view once and attaches this holder as the single click listener for all
         * ten clickable views; onClick tells them apart by view id.
         */
        MainFlowTopViewHolder(@NonNull View itemView) {
            super(itemView);
            // 任务按钮
            leftTopLayout = itemView.findViewById(R.id.task_lay_left_top);
            TextView leftTopGoldText = itemView.findViewById(R.id.task_gold_left_top);
            leftTopName = itemView.findViewById(R.id.task_name_left_top);
            rightTopLayout = itemView.findViewById(R.id.task_lay_right_top);
            TextView rightTopGoldText = itemView.findViewById(R.id.task_gold_right_top);
            rightTopName = itemView.findViewById(R.id.task_name_right_top);
            leftBottomLayout = itemView.findViewById(R.id.task_lay_left_bottom);
            TextView leftBottomGoldText = itemView.findViewById(R.id.task_gold_left_bottom);
            leftBottomName = itemView.findViewById(R.id.task_name_left_bottom);

            luckCountDownLayout = itemView.findViewById(R.id.count_down_lay_1);
            luckCountDownView = itemView.findViewById(R.id.count_down_view_1);
            luckCountDownTips = itemView.findViewById(R.id.count_down_tips_1);
            withdrawText = itemView.findViewById(R.id.withdrawTv);
            userGoldText = itemView.findViewById(R.id.userGoldTv);
            adView = itemView.findViewById(R.id.ta_ad);
            helpText = itemView.findViewById(R.id.helpTv);
            clickGetGoldText = itemView.findViewById(R.id.clickGetGoldTv);
            chbImage = itemView.findViewById(R.id.chb_img);
            signImage = itemView.findViewById(R.id.qd_img);
            chargeImage = itemView.findViewById(R.id.charge_img);
            stepCountText = itemView.findViewById(R.id.stepCountTv);

            helpText.setOnClickListener(this);
            clickGetGoldText.setOnClickListener(this);
            chbImage.setOnClickListener(this);
            signImage.setOnClickListener(this);
            chargeImage.setOnClickListener(this);

            withdrawText.setOnClickListener(this);
            luckCountDownLayout.setOnClickListener(this);
            leftTopLayout.setOnClickListener(this);
            rightTopLayout.setOnClickListener(this);
            leftBottomLayout.setOnClickListener(this);

            // Lets the holder save and restore the countdown when RecyclerView detaches and
            // reattaches the item.
            luckCountDownView.addOnAttachStateChangeListener(this);

            // 手气红包倒计时
            luckCountDownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    // 每秒回调一次
                    if (userInfo != null && userInfo.getData() != null) {
                        // remainTime is in milliseconds, e.g. 65000 stores 65, so the data's
                        // seconds follow the running countdown.
                        userInfo.getData().setSqhbResiduetime((int) remainTime / 1000);
                    }
                    Logger.d(TAG, "mLuckCountDownView onInterval  SqhbResiduetime = " + remainTime);
                }
            });

            // 用于设置时间结束之后的回调事件
            luckCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // A null view is ignored and leaves the flags unchanged.
                    if (cv == null) {
                        return;
                    }
                    // 时间结束并且CountdownView的TextView对象不为空
                    if (luckCountDownView != null && luckCountDownTips != null) {
                        long remainTime = cv.getRemainTime();
                        Logger.d(TAG, "mLuckCountDownView end RemainTime = " + remainTime);
                        // The countdown text is replaced by a claim prompt, and the layout click
                        // becomes a claim.
                        luckCountDownView.setVisibility(View.GONE);
                        luckCountDownTips.setVisibility(View.VISIBLE);
                        luckCountDownTips.setText("立即领取");

                        // Enables the claim and lifts the refusal; both flags are read together in
                        // onClick.
                        luckCountDownEnabled = true;
                        luckCountDownDisabled = false;
                    }
                }
            });
        }


        @Override
        public void onClick(View v) {
            // Clicks are dropped whenever canClick returns false.
            if (!ClickUtils.canClick()) {
                return;
            }
            // Without a context no activity can be started, so the click is dropped.
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            int id = v.getId();
            if (id == R.id.withdrawTv) {
                // EXTRA_TYPE picks what InnerSplashActivity opens; withdraw uses 10, the chb image
                // 3 and the charge image 4.
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 10);
                context.startActivity(intent);
            } else if (id == R.id.task_lay_left_top) {
                // A slot that was never given a task ignores clicks.
                if (leftTopTask == null) {
                    return;
                }
                // Cooling slots, those whose times was above 1 at bind, only show a toast.
                if (!leftTopReady) {
                    ToastUtils.show("红包冷却中，请稍后再来!");
                    return;
                }
                // "zfblxj" tasks are logged as a cash icon click and go to the callback while
                // remain_num is positive; any other type is posted as a red-packet YunDongEvent
                // carrying the task id as a string.
                if ("zfblxj".equals(leftTopTask.getType())) {
                    StatisticsManager.getInstance().onEvent(AppConfig.PAGE_ID, "cashicon-click","cashicon-click-count(点击次数)");
                    if (leftTopTask.getRemain_num() > 0) {
                        callback.onTaskClick(leftTopTask);
                    } else {
                        // 点击超过最大限制
                        ToastUtils.show("今日领取已达上限，请明日再来~");
                    }
                } else {
                    EventBus.getDefault().post(new YunDongEvent(leftTopTask.getTask_id() + "", false, YunDongEvent.POSITION_RED));
                }
            } else if (id == R.id.task_lay_left_bottom) {
                // The left bottom and right top branches follow the same rules as the left top
                // one, each with its own task and ready flag.
                if (leftBottomTask == null) {
                    return;
                }
                if (!leftBottomReady) {
                    ToastUtils.show("红包冷却中，请稍后再来!");
                    return;
                }
                if ("zfblxj".equals(leftBottomTask.getType())) {
                    StatisticsManager.getInstance().onEvent(AppConfig.PAGE_ID, "cashicon-click","cashicon-click-count(点击次数)");
                    if (leftBottomTask.getRemain_num() > 0) {
                        callback.onTaskClick(leftBottomTask);
                    } else {
                        // 点击超过最大限制
                        ToastUtils.show("今日领取已达上限，请明日再来~");
                    }
                } else {
                    EventBus.getDefault().post(new YunDongEvent(leftBottomTask.getTask_id() + "", false, YunDongEvent.POSITION_RED));
                }
            } else if (id == R.id.task_lay_right_top) {
                if (rightTopTask == null) {
                    return;
                }
                if (!rightTopReady) {
                    ToastUtils.show("红包冷却中，请稍后再来!");
                    return;
                }
                if ("zfblxj".equals(rightTopTask.getType())) {
                    StatisticsManager.getInstance().onEvent(AppConfig.PAGE_ID, "cashicon-click","cashicon-click-count(点击次数)");
                    if (rightTopTask.getRemain_num() > 0) {
                        callback.onTaskClick(rightTopTask);
                    } else {
                        // 点击超过最大限制
                        ToastUtils.show("今日领取已达上限，请明日再来~");
                    }
                } else {
                    EventBus.getDefault().post(new YunDongEvent(rightTopTask.getTask_id() + "", false, YunDongEvent.POSITION_RED));
                }

            } else if (id == R.id.count_down_lay_1) {
                Log.e(TAG, "手气红包 mDisableClickLuckCountDownImg = " + luckCountDownDisabled
                        + " mEnableClickLuckCountDownImg = " + luckCountDownEnabled);
                // The refusal is checked before the enabled flag, so it wins if both are set.
                if (luckCountDownDisabled) {
                    ToastUtils.show("今日手气红包领取完毕，请明天再来");
                    return;
                }
                if (luckCountDownEnabled) {
                    // Claiming is done by whoever subscribes to this event; the holder does not
                    // change its own flags here.
                    EventBus.getDefault().post(new EventConstants(true, "limitSqhb", EventConstants.POSITION_HOME,""));
                } else {
                    ToastUtils.show("手气红包冷却中，请稍后再来");
                }
            } else if (id == R.id.chb_img) {
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                context.startActivity(intent);
            } else if (id == R.id.qd_img) {
                // Sends the sign task saved at the last bind; it may be null if the info had none.
                if (callback != null) {
                    callback.onSignTask(signTask);
                }
            } else if (id == R.id.charge_img) {
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 4);
                context.startActivity(intent);
            } else if (id == R.id.clickGetGoldTv) {
                // stepGoldEnabled comes from the step-reward time at the last bind.
                if (!stepGoldEnabled) {
                    ToastUtils.show("你刚兑换了金币，请再积累步数后来领取吧!");
                    return;
                }
                // 立即领取
                if (GlobalConfig.config.getStepRewardAdSwitch() == 1) {
                    // 走广告方案
                    EventBus.getDefault().post(new YunDongEvent("", false, YunDongEvent.POSITION_STEP));
                } else {
                    // The step reward event's second argument is false when the ad switch is 1 and
                    // true for any other value; the click is counted in statistics either way.
                    EventBus.getDefault().post(new YunDongEvent("", true, YunDongEvent.POSITION_STEP));
                }
                // 打点统计
                StatisticsManager.getInstance().onEvent(context, "count_click_llq");
            } else if (id == R.id.helpTv) {
                // 玩法介绍
                if (callback != null) {
                    // The help text goes to the callback's cash click handler.
                    callback.onCashClick();
                }
            }
        }


        /**
         * Paired with detach below: the saved remaining time is what lets a recycled item carry on
         * its countdown.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull View v) {
            //attach的时候开启倒计时
            if (luckCountDownView != null && countDownTime > 0) {
                // Resumes from the time the bind set or the detach saved; 0 or less means the
                // countdown had ended, and it is not started again.
                luckCountDownView.start(countDownTime);
            }
            Logger.d(TAG, "CountDown onViewAttachedToWindow  CountDownTime = " + countDownTime);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull View v) {
            //detach的时候记录剩余时间
            if (luckCountDownView != null) {
                // Saves the milliseconds left; an ended countdown gives 0 or less, which keeps the
                // attach from restarting it.
                countDownTime = luckCountDownView.getRemainTime();
            }
            Logger.d(TAG, "CountDown onViewDetachedFromWindow  CountDownTime = " + countDownTime);
        }

        /**
         * Errors are only logged; the card is not changed.
         */
        @Override
        public void onError(String errMsg) {
            Logger.d(TAG, "errMsg = " + errMsg);
        }

        @Override
        public void onGoldSuccess(GoldBean goldBean, String msg) {
            // After a gold result the task list is requested again 1200 ms later through
            // GetTaskListEvent, which leads to the header being bound again with fresh tasks.
            UiHandler.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    // 重新获取任务列表
                    EventBus.getDefault().post(new GetTaskListEvent());
                }
            }, 1200);
        }
    }
}
