/*
 * Drives the home step screen. It inflates a pull-to-refresh list, maps each data class to a row
 * binder in a MultiTypeAdapter, and fills the list from the presenter's results. onCreate
 * registers with EventBus, builds the views and asks the presenter for data. The presenter answers
 * through onDataLoaded or onLoadError, and pull-to-refresh, the empty view and sign-in events
 * start further loads. The items list is shared with the adapter and with three repeating timers
 * that count down header task times, list task countdowns and video remaining times in place.
 * Clicks and rewards are forwarded to the HomeStepListener, and onDestroy unregisters from
 * EventBus and cancels the timers.
 */
package com.garrilix.walk.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeUpdateFloatViewEvent;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.event.EventConstants;
import com.garrilix.common.event.SignInEvent;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.presenter.HomePresenter;
import com.garrilix.walk.home.view.binder.LotteryTaskBinder;
import com.garrilix.walk.home.view.binder.MainFlowTopItemViewBinder;
import com.garrilix.walk.home.view.binder.MainStepPosition;
import com.garrilix.walk.home.view.binder.HomeImageTaskBinder;
import com.garrilix.walk.home.view.binder.AtmTaskBinder;
import com.garrilix.walk.home.view.binder.MeDividerBinder;
import com.garrilix.walk.home.view.binder.SingleImageTaskBinder;
import com.garrilix.walk.home.view.binder.ToolImageTaskBinder;
import com.garrilix.walk.home.view.binder.TaskCategoryTitleBinder;
import com.garrilix.walk.home.view.binder.VideoTaskBinder;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.utils.NumberUtils;
import com.garrilix.walk.widget.FloatingWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DelayedTask;
import unnamed.HomeDataView;
import unnamed.HomeStepListener;
import unnamed.HomeViewContract;
import unnamed.Logger;
import unnamed.MessageHandler;
import unnamed.SpHelper;
import unnamed.UiHandler;

/**
 * Serves both as the refresh listener for its own PullRefreshLayout and as the view side the
 * presenter and the header binder call back into, so several public methods here are entry points
 * used from outside rather than by this class.
 */
public class HomeStepView implements MessageHandler.Callback, PullRefreshLayout.OnRefreshListener,
        HomeDataView, HomeViewContract {

    private final Activity activity;
    private HomeStepListener callback;
    private HomePresenter presenter;

    private MultiTypeAdapter adapter;
    /**
     * The one list handed to the adapter in onDataLoaded. The timer tasks mutate its elements and
     * notify by index, so its positions must match the adapter's positions.
     */
    private List<Object> items = new ArrayList<>();
    private RelativeLayout rootView;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private LinearLayout cashLayout;
    private ProgressBar loadingBar;
    private PullRefreshLayout refreshLayout;
    private FloatingWidget floatingWidget;
    /**
     * Set only from the first element of a successful load. setTaskList does nothing until this is
     * non-null, and onSignTask forwards whatever this holds, which may be null before the first
     * load.
     */
    private HomeMainUserInfo userInfo;

    private String logTag = "HomeStepView";
    /**
     * Set by onLoadError and cleared by onDataLoaded, so retryOnError reloads only after a failure
     * that no later success has replaced.
     */
    private boolean loadFailed;

    private Timer stepTimer;
    private Timer videoTimer;
    private Timer animTimer;
    private Timer taskTimer;

    /**
     * Each flag makes its matching start method a one-time call. The cancel methods null the
     * timers but leave these flags set, so a countdown is never restarted on the same instance.
     */
    private boolean videoTimerStarted;
    private boolean stepTimerStarted;
    private boolean taskTimerStarted;

    /**
     * The handler is built with this object as its callback, which is why handleMsg exists.
     * onDestroy clears all of the handler's pending messages.
     */
    private final MessageHandler handler = new MessageHandler(this);
    private XLinearLayoutManager layoutManager;

    /**
     * Only stores its arguments. Nothing is inflated until onCreate, so the view getters return
     * null before then.
     */
    public HomeStepView(Activity activity, HomePresenter presenter, HomeStepListener callback) {
        this.activity = activity;
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * Reloads only while HomeActivity.stateFlag is 0. onLoadError sets the flag back to 0, so a
     * failed load re-enables this path.
     */
    private void refreshIfIdle() {
        if (HomeActivity.stateFlag != 0) {
            return;
        }
        reload();
    }

    private void hideEmptyView() {
        if(emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Requests load mode 2, the same mode reload uses. Pull-to-refresh asks for mode 1 instead.
     */
    private void loadData() {
        if (presenter == null) return;
        presenter.loadData(2);
    }

    /**
     * Checked before the floating widget is given the activity and started, so a finishing or
     * destroyed activity is not handed to it.
     */
    private boolean isActivityGone() {
        if (activity == null) return true;
        return activity.isFinishing() || activity.isDestroyed();
    }

    private void showEmptyView() {
        if(emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after rootView is inflated, because every findViewById below reads from it. Each
     * register call binds one item class to its row binder, and a list element of an unregistered
     * class cannot be shown by the adapter.
     */
    private void initViews() {
        adapter = new MultiTypeAdapter();

        adapter.register(HomeMainUserInfo.class, new MainFlowTopItemViewBinder(this));
        // 幸运抽奖
        adapter.register(HomeLotteryTask.class, new LotteryTaskBinder());
        adapter.register(HomeSingleImageTask.class, new SingleImageTaskBinder());
        adapter.register(HomeImageTask.class, new HomeImageTaskBinder());
        // 工具类
        adapter.register(HomeToolImageTask.class, new ToolImageTaskBinder(this::onToolImageClick));
        // 分割线
        adapter.register(HomeMeDivider.class, new MeDividerBinder());
        // 标题
        adapter.register(HomeTaskCategoryTitle.class, new TaskCategoryTitleBinder());
        // 视频
        adapter.register(VideoTaskInfo.class, new VideoTaskBinder());
        adapter.register(ATMTaskInfo.class, new AtmTaskBinder());
        // 列表
        adapter.register(HomeTask.DataBean.ListBean.class, new MainStepPosition(EventConstants.LIST_TYPE, 0));

        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        cashLayout = rootView.findViewById(R.id.animationLay);

        layoutManager = new XLinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the per-tick notifyItemChanged calls redraw countdown rows
        // without a change animation on every second.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // Tapping the empty view retries the load, subject to ClickUtils.canClick, so quick
        // repeated taps do not fire several loads.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(com.garrilix.common.utils.ClickUtils.canClick()){
                    HomeStepView.this.reload();
                }
            }
        });

        refreshLayout.setOnRefreshListener(this);

        floatingWidget = rootView.findViewById(R.id.floatingWidget);

        floatingWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null)
                    callback.onFloatingClick();
            }
        });

        // The red envelope entry is shown or hidden in onDataLoaded according to the user's data.
        // Here it only opens CashRedEnvelopeActivity.
        cashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity == null)
                    return;
                Intent intent = new Intent(activity, CashRedEnvelopeActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    private void hideLoading() {
        if (loadingBar != null)
            loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void handleMsg(Message msg) {
        if (activity != null && handler == null)
            return;
    }

    /**
     * The gold value comes from the stored "KEY_USER_GOLD" string, not from the event. For
     * example, a stored "350" becomes 350 on the header data, and only row 0 is redrawn. It has no
     * effect unless the first item is the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent event) {
        if (event == null) return;
        if (items == null || items.isEmpty()) return;

        Object firstItem = items.get(0);
        if (firstItem instanceof HomeMainUserInfo) {
            HomeMainUserDataBean userData = ((HomeMainUserInfo) firstItem).getData();
            if (userData != null) {
                userData.setGold(NumberUtils.toInt(SpHelper.getString("KEY_USER_GOLD", "0")));

                if (adapter != null) {
                    adapter.notifyItemChanged(0);
                }
            }
        }
    }

    /**
     * Posts a TabConfigEvent before loading with mode 1. refreshLayout stays in its refreshing
     * state until onDataLoaded or onLoadError clears it.
     */
    @Override
    public void onRefresh() {
        if (presenter == null) return;
        EventBus.getDefault().post(new TabConfigEvent());
        presenter.loadData(1);
    }

    /**
     * Only successful sign-ins count. The 200 ms delay posts the reload through rootView, so it
     * runs later on the view's thread and is still skipped when stateFlag is not 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignInEvent event) {
        if (event == null || !event.isSuccess())
            return;
        // 签到成功
        rootView.postDelayed(()->{refreshIfIdle();},200);
    }

    @Override
    public void onTaskClick(MainHeaderTaskBean taskBean) {
        if (callback != null)
            callback.onTaskClick(taskBean);
    }

    /**
     * Timer.cancel stops further runs and purge drops cancelled tasks. Nulling the field lets
     * onDestroy call this again without effect.
     */
    public void cancelVideoTimer() {
        if (videoTimer != null) {
            videoTimer.cancel();
            videoTimer.purge();
            videoTimer = null;
        }
    }

    /**
     * Hides the loading bar and empty view before asking for data. If the load then fails,
     * onLoadError shows the empty view again when the adapter has no items.
     */
    public void reload() {
        hideLoading();
        hideEmptyView();
        if (presenter == null) return;
        presenter.loadData(2);
    }

    public void stopFloatingWidget() {
        if (floatingWidget != null) {
            floatingWidget.stop();
        }
    }

    public View getRootView() {
        return rootView;
    }

    public void cancelAnimTimer() {
        if (animTimer != null) {
            animTimer.cancel();
            animTimer.purge();
            animTimer = null;
        }
    }

    /**
     * Ignores the sign task passed in and forwards the header data kept from the last load
     * instead.
     */
    @Override
    public void onSignTask(HomeSignTask data) {
        if (callback != null)
            callback.onSignClick(userInfo);
    }

    @Override
    public void onError(String errMsg) {
        Logger.d(logTag, "errMsg = " + errMsg);
    }

    public void cancelStepTimer() {
        if (stepTimer != null) {
            stepTimer.cancel();
            stepTimer.purge();
            stepTimer = null;
        }
    }

    /**
     * The gold count is turned into a string by concatenation, so a gold of 20 reaches the
     * listener as "20".
     */
    @Override
    public void onGoldReceived(GoldBean goldBean, String msg) {
        if (callback != null && goldBean != null)
            callback.onGoldLoaded(goldBean.getGold() + "");
    }

    /**
     * Started from onDataLoaded or setTaskList once some header value is above 1. Ticks run on the
     * Timer's own thread and are posted through UiHandler, so items and the adapter are changed
     * from that handler and not from the timer thread.
     */
    public void startStepCountdown() {
        if (stepTimerStarted) return;
        Logger.i(logTag, "countdown== startStepTime");
        stepTimerStarted = true;
        stepTimer = new Timer();
        stepTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                UiHandler.post(new DelayedTask() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) return;

                        boolean hasUpdate = false;
                        for (int i = 0; i < items.size(); i++) {
                            Object item = items.get(i);
                            // Only header rows are handled. In a normal load that is position 0,
                            // since onDataLoaded rejects data whose first element is not a
                            // HomeMainUserInfo.
                            if (item == null || !(item instanceof HomeMainUserInfo)) continue;

                            HomeMainUserInfo userInfo = (HomeMainUserInfo) item;

                            List<MainHeaderTaskBean> list = userInfo.getTaskBeanList();
                            if (list != null) {
                                for (int j = 0; j < list.size(); j++) {
                                    MainHeaderTaskBean taskBean = list.get(j);
                                    if (taskBean == null) continue;

                                    int time = taskBean.getTimes();
                                    // Header task times stop at 1 rather than 0. A value of 5
                                    // shows 4, 3, 2 and 1 on the next four ticks, about 4.4 s at
                                    // the 1100 ms period, and is then left alone.
                                    if (time > 1) {
                                        time--;
                                        taskBean.setTimes(time);
                                        hasUpdate = true;
                                    }
                                }
                            }

                            // The sport red envelope time also halts at 1, using the same rule as
                            // the task times above.
                            if (userInfo.getData() != null && userInfo.getData().getYundongRedTime() > 1) {
                                int yundongRedTime = userInfo.getData().getYundongRedTime();
                                if (yundongRedTime > 1) {
                                    yundongRedTime--;
                                    userInfo.getData().setYundongRedTime(yundongRedTime);
                                    hasUpdate = true;
                                }
                            }

                            // hasUpdate is not reset for each item, so once any header changes,
                            // every later header row in the same tick is also redrawn.
                            if (hasUpdate) {
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
            }
        }, 0, 1100); // 初始延迟0，间隔1.1秒
    }

    public void cancelTaskTimer() {
        if (taskTimer != null) {
            taskTimer.cancel();
            taskTimer.purge();
            taskTimer = null;
        }
    }

    /**
     * Relies on the header being at adapter position 0 and on a prior successful load that set
     * userInfo. Any task with times above 1 starts the step countdown, which is ignored if it is
     * already running.
     */
    public void setTaskList(List<MainHeaderTaskBean> list) {
        if (list != null && userInfo != null) {
            userInfo.setTaskBeanList(list);
            adapter.notifyItemChanged(0);

            for (int i = 0; i < list.size(); i++) {
                MainHeaderTaskBean taskBean = list.get(i);
                if (taskBean != null && taskBean.getTimes() > 1) {
                    startStepCountdown();
                    break;
                }
            }
        }
    }

    /**
     * Unregisters the EventBus subscriber registered in onCreate, then stops all four timers.
     * Events and ticks that are already queued may still arrive after this.
     */
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);

        cancelVideoTimer();
        cancelStepTimer();
        cancelAnimTimer();
        cancelTaskTimer();
    }

    /**
     * Flow rewards pass false as the second argument, while onSignReward passes true for the same
     * gold callback.
     */
    public void onFlowReward(FlowRewardBean data) {
        if (callback != null)
            callback.onRewardGold(data.getGold(), false);
    }

    public void onToolImageClick() {
        if (callback != null)
            callback.onToolImageClick();
    }

    /**
     * List task countdowns go all the way down to 0. A bean with 3 shows 2, 1 and 0 over three
     * ticks, and every bean above 0 is redrawn each tick, not just the one that started the timer.
     */
    public void startTaskCountdown() {
        if (taskTimerStarted)
            return;
        Logger.i(logTag, "startTaskTime == startTime");
        taskTimerStarted = true;
        taskTimer = new Timer();
        taskTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                UiHandler.post(new DelayedTask() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) return;

                        for (int i = 0; i < items.size(); i++) {
                            Object item = items.get(i);
                            if (item == null || !(item instanceof HomeTask.DataBean.ListBean)) continue;

                            HomeTask.DataBean.ListBean bean = (HomeTask.DataBean.ListBean) item;
                            int countdown = bean.getCountdown();
                            if (countdown > 0) {
                                countdown--;
                                bean.setCountdown(countdown);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
            }
        }, 0, 1100); // 初始延迟0，间隔1.1秒
    }

    @Override
    public void onCashClick() {
        if (callback != null)
            callback.onCashClick();
    }


    public HomeMainUserInfo getUserInfo() {
        return userInfo;
    }

    public void onSignReward(SignRewardBean data) {
        Logger.i("NewUserToAds ", "---签到获得奖励，金币弹窗---");
        if (callback != null)
            callback.onRewardGold(data.getGold(), true);
    }

    /**
     * Resets HomeActivity.stateFlag to 0 so later sign-in reloads are allowed. Rows already shown
     * stay visible, and the empty view appears only when the adapter holds no items.
     */
    public void onLoadError(String errMsg) {
        Logger.i(logTag, errMsg);
        loadFailed = true;

        hideLoading();
        HomeActivity.stateFlag = 0;

        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);

        if(adapter != null) {
            if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
    }

    /**
     * Uses the same 1100 ms period as the other countdowns, so a remaining time of 10 takes about
     * 11 s to reach 0.
     */
    public void startVideoCountdown() {
        if (videoTimerStarted) return;

        Logger.i(logTag, "countdown== startTime");
        videoTimerStarted = true;
        videoTimer = new Timer();
        videoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                UiHandler.post(new DelayedTask() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) {
                            return;
                        }


                        for (int i = 0; i < items.size(); i++) {
                            Object item = items.get(i);
                            if (item == null || !(item instanceof VideoTaskInfo)) continue;

                            VideoTaskInfo info = (VideoTaskInfo) item;
                            // Remaining video time goes down to 0 and then stops. Every
                            // VideoTaskInfo with data in the list ticks, even though only the
                            // first one decides whether the timer starts.
                            if (info.getData() == null) continue;
                            int remainTime = info.getData().getRemain_time();
                            if (remainTime <= 0) continue;

                            remainTime -= 1;
                            info.getData().setRemain_time(remainTime);
                            adapter.notifyItemChanged(i);
                        }
                    }
                });
            }
        }, 0, 1100);

    }

    /**
     * Order matters here. The EventBus subscription and view inflation come before initViews, and
     * loadData runs last so results never arrive before the adapter exists. Nothing happens
     * without an activity.
     */
    public void onCreate(Bundle arguments) {
        if (activity == null)
            return;
        EventBus.getDefault().register(this);

        // Inflated with no parent. The host adds the view it gets from getRootView to its own
        // layout.
        rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.home_step_view, null);
        initViews();

        SpHelper.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        ClickUtils.reset();

        loadData();

    }

    /**
     * Clears the loading and refreshing states first. An empty result keeps the rows already shown
     * and shows the empty view only if the adapter is empty too. A non-empty result must start
     * with a HomeMainUserInfo that has data, or the empty view is shown and the list is not
     * replaced.
     */
    public void onDataLoaded(List<Object> data) {
        hideLoading();
        loadFailed = false;
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);

        if (adapter == null) return;
        if (data == null || data.isEmpty()) {
            if(adapter.getItems().isEmpty()) {
                showEmptyView();
            }
        } else {

            if (data.get(0) == null || !(data.get(0) instanceof HomeMainUserInfo)) {
                showEmptyView();
            } else {
                userInfo = (HomeMainUserInfo) data.get(0);
                HomeMainUserDataBean userData = userInfo.getData();

                if (userData == null) {
                    showEmptyView();
                    // Returns before the HomeUpdateFloatViewEvent post below, while a first
                    // element of the wrong type still reaches that post.
                    return;
                }
                // 悬浮窗
                if (floatingWidget != null && !isActivityGone()) {
                    String floatUrl = userData.getPfhbIcon();
                    Logger.d(logTag, "floatUrl = " + floatUrl);
                    if (TextUtils.isEmpty(floatUrl)) {
                        floatingWidget.stop();
                        Logger.d(logTag, "floatingWidget stop ");
                    } else {
                        floatingWidget.init();
                        Glide.with(AppConfig.INSTANCE.getContext())
                                .load(floatUrl)
                                .error(R.mipmap.home_icon_piao)
                                .into(floatingWidget);

                        floatingWidget.setActivity(activity);
                        floatingWidget.setVisibilityMode(View.GONE);
                        floatingWidget.start();

                        Logger.d(logTag, "floatingWidget start ");
                    }
                }

                // Only the first VideoTaskInfo after the header is checked, because the loop
                // breaks after it whatever its data. For example, a first video with remain_time 1
                // does not start the timer even if a later one has 30.
                for (int i = 1; i < data.size(); i++) {
                    Object object = data.get(i);
                    if (object instanceof VideoTaskInfo) {
                        VideoTaskInfo taskInfo = (VideoTaskInfo) object;
                        if (taskInfo.getData() != null && taskInfo.getData().getRemain_time() > 1) {
                            startVideoCountdown();
                        }
                        break;
                    }
                }

                // Unlike the video loop, this one keeps scanning until it finds a list task with a
                // countdown above 1, then starts the task timer once.
                for (int i = 1; i < data.size(); i++) {
                    Object object = data.get(i);
                    if (object instanceof HomeTask.DataBean.ListBean) {
                        HomeTask.DataBean.ListBean bean = (HomeTask.DataBean.ListBean) object;
                        if (bean.getCountdown() > 1) {
                            startTaskCountdown();
                            break;
                        }
                    }
                }


                // 显示/隐藏领红包入口
                if (cashLayout != null)
                    if (userData.isBaiYuanFinish()) {
                        cashLayout.setVisibility(View.GONE);
                    } else {
                        cashLayout.setVisibility(View.VISIBLE);
                    }

                hideEmptyView();

                // 列表数据
                items.clear();
                items.addAll(data);
                adapter.setItems(items);
                adapter.notifyDataSetChanged();

                // The step countdown is also started here, from the header's red envelope time,
                // not only from header task times in setTaskList.
                if(userInfo != null && userInfo.getData() != null && userInfo.getData().getYundongRedTime() > 1) {
                    startStepCountdown();
                }


            }
            // Posted after any non-empty result that does not take the early return, including one
            // whose first element was rejected.
            EventBus.getDefault().post(new HomeUpdateFloatViewEvent());
        }
    }

    /**
     * Forwards only to the listener. Nothing in this class reloads in response.
     */
    public void notifyHostRefresh() {
        if (callback != null)
            callback.onHostRefresh();
    }

    /**
     * Clears the flag before loading, so a second call made while the retry is still pending does
     * not start another load unless the retry fails again.
     */
    public void retryOnError() {
        if (loadFailed) {
            loadFailed = false;
            loadData();
        }
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onHidden() {
    }

    public void onShown() {
    }

    public void onDetach() {
    }
}
