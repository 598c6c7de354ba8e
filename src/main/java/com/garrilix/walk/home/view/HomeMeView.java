/*
 * Builds and drives the "me" tab screen: a pull-to-refresh RecyclerView whose MultiTypeAdapter
 * renders a mixed item list (user info, banners, tasks, features, dividers, company, image tasks)
 * through one binder per item class. initView must run first, since it creates the views, adapter
 * and features list, registers with EventBus and schedules the first refresh. A refresh asks the
 * presenter for data, and the presenter answers through showData or showError, which update the
 * shared items list, the page counter and the empty view. EventBus handlers patch the user's gold
 * in place or mark a WeChat sync, which a later refreshIfSynced call turns into one refresh.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.SynWeChatEvent;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.event.EventConstants;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.UserSettingActivity;
import com.garrilix.walk.home.presenter.HomeMePresenter;
import com.garrilix.walk.home.view.binder.BannerBinder;
import com.garrilix.walk.home.view.binder.FeatureBinder;
import com.garrilix.walk.home.view.binder.ImageAdTaskBinder;
import com.garrilix.walk.home.view.binder.CompanyBinder;
import com.garrilix.walk.home.view.binder.HomeImageTaskBinder;
import com.garrilix.walk.home.view.binder.MainStepPosition;
import com.garrilix.walk.home.view.binder.MeDividerBinder;
import com.garrilix.walk.home.view.binder.UserInfoBinder;
import com.garrilix.walk.utils.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Logger;
import unnamed.SpHelper;
import unnamed.ImageLoader;

public class HomeMeView implements PullRefreshLayout.OnRefreshListener {
    private static final String TAG = "\u07a1";
    private View rootView;
    private Context context;
    private HomeMePresenter presenter;
    /**
     * Next page to request: reset to 1 by onRefresh and advanced only after showData accepts a
     * non-empty list, so page 1 becomes 2.
     */
    private int page = 1;
    private XLinearLayoutManager layoutManager;
    private MultiTypeAdapter adapter;
    /**
     * Backing list handed to the adapter; showData rebuilds it and splitFeatures prunes it.
     */
    private List<Object> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView emptyView;
    private ImageLoader imageLoader;
    private RelativeLayout gamesCenterView;
    private PullRefreshLayout refreshLayout;
    private ProgressBar loadingBar;
    /**
     * Feature entries moved out of the list for the settings screen; null until initView creates
     * it.
     */
    private List<HomeMeFeatures.DataBean.ListBean> features;
    /**
     * Set by a sync event and consumed by refreshIfSynced, so several events before that call
     * still give one refresh.
     */
    private boolean synWeChatPending;

    public HomeMeView(Context context, HomeMePresenter presenter, ImageLoader imageLoader) {
        this.context = context;
        this.presenter = presenter;
        this.imageLoader = imageLoader;
    }

    private void showEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the five fixed entries (user agreement, privacy policy, about us, version update,
     * contact support) in the on-screen list and moves every other feature entry into features for
     * the settings screen.
     */
    private void splitFeatures() {
        if (items == null || items.isEmpty()) {
            return;
        }

        // Cleared first so repeated loads don't pile up duplicate entries.
        features.clear();

        // Iterates over a snapshot so that items.remove below doesn't disturb the loop.
        CopyOnWriteArrayList<Object> list = new CopyOnWriteArrayList<>(items);
        for (Object object : list) {
            if (object instanceof HomeMeFeatures.DataBean.ListBean) {
                HomeMeFeatures.DataBean.ListBean featureInfo = (HomeMeFeatures.DataBean.ListBean) object;
                String text = featureInfo.getText();

                if ("用户协议".equals(text)
                        || "隐私政策".equals(text)
                        || "关于我们".equals(text)
                        || "版本更新".equals(text)
                        || "联系客服".equals(text)) {
                    // Only the user-agreement entry is flagged as first of the kept group.
                    if ("用户协议".equals(text)) {
                        featureInfo.setFirst(true);
                    }
                    continue;
                }

                features.add(featureInfo);
                items.remove(object);
            }
        }
    }


    private void hideEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent event) {
        if (event == null) {
            return;
        }

        if (items == null || items.isEmpty()) {
            return;
        }

        // Gold lives only on a user-info item at position 0; any other first item leaves the
        // screen unchanged.
        final Object object = items.get(0);
        if (object instanceof HomeMeUserInfo) {
            final HomeMeUserInfo userInfo = (HomeMeUserInfo) object;
            final HomeMeUserInfo.DataBean data = userInfo.getData();
            if (data != null) {
                // Reads the stored gold string, defaulting to "0", and redraws only row 0.
                data.setGold(NumberUtils.parseLong(SpHelper.getString("KEY_USER_GOLD", "0")));
                if (adapter != null) {
                    adapter.notifyItemChanged(0);
                }
            }
        }
    }


    /**
     * Full reload: restarts paging at 1, asks the presenter for both the header data and that
     * page, and tells other listeners to reload the tab configuration.
     */
    @Override
    public void onRefresh() {
        page = 1;
        hideLoading();
        hideEmpty();
        if (presenter == null) {
            return;
        }
        presenter.loadData();
        presenter.loadPage(page);
        EventBus.getDefault().post(new TabConfigEvent());
    }

    public void onEmptyCallback() {
    }

    /**
     * Only records that a sync happened; the reload waits for refreshIfSynced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynWeChatEvent(SynWeChatEvent synWeChatEvent) {
        if (synWeChatEvent != null && synWeChatEvent.isSynWeChat()) {
            this.synWeChatPending = true;
            Logger.d(TAG, "onSynWeChatEvent");
        }
    }

    /**
     * Pairs with the register call at the end of initView.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Presenter callback; it always stops the refresh spinner, even when no adapter exists yet.
     */
    public void showData(List<Object> itemsList) {
        hideLoading();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            if (itemsList == null || itemsList.isEmpty()) {
                // An empty result shows the empty view only when the adapter holds a non-null
                // empty list; otherwise the current content stays.
                if (adapter.getItems() == null || !adapter.getItems().isEmpty()) {
                    return;
                }
                showEmpty();
            } else {
                // The new list replaces the old one wholesale rather than being appended.
                items.clear();
                items.addAll(itemsList);
                // Must run before setItems so moved feature entries never reach the adapter.
                splitFeatures();
                AppConfig.INSTANCE.setLeavingApp(false);
                hideEmpty();
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                page++;
            }
        }
    }

    /**
     * Passes the entries set aside by splitFeatures to the settings screen.
     */
    public void openSettings() {
        final Intent intent = new Intent(context, UserSettingActivity.class);
        // The cast holds because initView creates features as an ArrayList.
        intent.putExtra("HomeMeFeaturesList", (Serializable) features);
        context.startActivity(intent);
    }

    /**
     * Does nothing without a context, so every view field stays null and the null checks elsewhere
     * turn later calls into no-ops.
     */
    public void initView(Bundle savedInstanceState) {
        if (context == null) {
            return;
        }
        // Inflated without a parent; the caller obtains it via getRootView and attaches it.
        rootView = LayoutInflater.from(context).inflate(R.layout.home_me_view, null);
        features = new ArrayList<>();

        // Every class that can appear in items needs a binder registered here for the adapter to
        // draw it.
        adapter = new MultiTypeAdapter();
        adapter.register(HomeMeUserInfo.class, new UserInfoBinder(imageLoader));
        adapter.register(HomeBannerInfo.class, new BannerBinder());
        adapter.register(HomeTask.DataBean.ListBean.class, new MainStepPosition(EventConstants.HOME_ME_POSITION, 1));
        adapter.register(HomeMeFeatures.DataBean.ListBean.class, new FeatureBinder());
        adapter.register(HomeMeDivider.class, new MeDividerBinder());
        adapter.register(HomeMeCompany.class, new CompanyBinder());
        adapter.register(HomeImageTask.class, new HomeImageTaskBinder());
        adapter.register(HomeImageAdTask.class, new ImageAdTaskBinder());

        gamesCenterView = rootView.findViewById(R.id.games_center_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        loadingBar.setVisibility(View.GONE);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);

        layoutManager = new XLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);//禁止刷新的闪动
        refreshLayout.setOnRefreshListener(this);

        // The first load is delayed 200 ms after setup instead of running inside initView.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 200);

        // Tapping the empty view retries, throttled by ClickUtils to avoid repeated reloads.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.canClick()) {
                    onRefresh();
                }
            }
        });
        // Registered last, once the adapter and views the handlers touch exist.
        EventBus.getDefault().register(this);
    }

    /**
     * Intended to be called when the screen becomes active: a pending sync triggers a single
     * reload and clears the flag.
     */
    public void refreshIfSynced() {
        if (synWeChatPending) {
            synWeChatPending = false;
            onRefresh();
        }
    }

    public View getRootView() {
        return rootView;
    }

    public View getGamesCenterView() {
        return gamesCenterView;
    }

    /**
     * Keeps existing content on failure and shows the empty view only when nothing is displayed.
     */
    public void showError(String msg) {
        hideLoading();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                showEmpty();
            } else {
                hideEmpty();
            }
        }
        Logger.e(TAG, msg);
    }
}
