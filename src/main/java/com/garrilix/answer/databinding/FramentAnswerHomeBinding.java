/*
 * Holds the answer home layout's views, each looked up once by id in the constructor, and routes
 * the three bound variables to the views they drive. The click handler becomes the ranking view's
 * click listener. The retry listener and the home response go to the nested state binding, which
 * shows or hides itself from the response. Three nested bindings wrap the included layouts so
 * their children can be reached through this one object. The setters may be called in any order
 * and again later, and each call replaces what the previous one installed.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.common.bean.qcjb.AnswerHomeBean;
import com.garrilix.common.databinding.ViewOnlyBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.BindResultListener;

/**
 * Binding of frament_answer_home. Variables: click (the ranking entry), listener (retry of the
 * state layout) and response (the home data's state).
 */
public class FramentAnswerHomeBinding extends ViewOnlyBinding {
    /**
     * Built from the include's root view, so the state overlay's visibility and texts follow
     * setResponse and setListener below.
     */
    public final IncludeAnswerStateBinding includeState;
    public final View flStatusBar;
    public final IncludeAnswerHomeTopBarBinding includeHomeTopBar;
    public final IncludeAnswerPassProgressBinding includePassProgressBar;
    public final ImageView ivStartButton;
    public final View ivStartTarget;
    public final View animStartView;
    public final TextView tvThousandsYuanTip;
    public final TextView tvNoticeInfo;
    public final SwipeRefreshLayout refreshLayout;
    public final NestedScrollView scrollView;
    public final ViewFlipper vfRollingInfo;
    public final Group gpNoWithdraw;
    public final View lavUnWithdraw;
    public final View lavTask;
    public final View lavTaskLookup;
    public final View lavTaskTakeAward;
    /**
     * Private, so the ranking view is reached only through setClick.
     */
    private final View tvRanking;
    private AnswerHomeFragment.RankingClickHandler click;
    private BindResultListener listener;
    private ApiResponse<AnswerHomeBean.Result> response;

    /**
     * Each lookup runs once. A missing id leaves a plain view field null, but for a nested binding
     * the constructor throws a NullPointerException when it searches inside a null root.
     */
    public FramentAnswerHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        includeState = new IncludeAnswerStateBinding(root.findViewById(R.id.includeState));
        flStatusBar = root.findViewById(R.id.flStatusBar);
        includeHomeTopBar = new IncludeAnswerHomeTopBarBinding(root.findViewById(R.id.includeHomeTopBar));
        includePassProgressBar = new IncludeAnswerPassProgressBinding(root.findViewById(R.id.includePassProgressBar));
        ivStartButton = root.findViewById(R.id.ivStartButton);
        ivStartTarget = root.findViewById(R.id.ivStartTarget);
        animStartView = root.findViewById(R.id.animStartView);
        tvThousandsYuanTip = root.findViewById(R.id.tvThousandsYuanTip);
        tvNoticeInfo = root.findViewById(R.id.tvNoticeInfo);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        scrollView = root.findViewById(R.id.scrollView);
        vfRollingInfo = root.findViewById(R.id.vfRollingInfo);
        gpNoWithdraw = root.findViewById(R.id.gpNoWithdraw);
        lavUnWithdraw = root.findViewById(R.id.lavUnWithdraw);
        lavTask = root.findViewById(R.id.lavTask);
        lavTaskLookup = root.findViewById(R.id.lavTaskLookup);
        lavTaskTakeAward = root.findViewById(R.id.lavTaskTakeAward);
        tvRanking = root.findViewById(R.id.tvRanking);
    }

    public AnswerHomeFragment.RankingClickHandler getClick() {
        return click;
    }

    public void setClick(AnswerHomeFragment.RankingClickHandler click) {
        this.click = click;
        // A null handler clears the listener instead of installing a lambda over null; otherwise
        // every tap calls onRankingClick.
        tvRanking.setOnClickListener(click == null ? null : v -> click.onRankingClick());
    }

    public BindResultListener getListener() {
        return listener;
    }

    public void setListener(BindResultListener listener) {
        this.listener = listener;
        // Only the retry control changes here; the overlay's visibility is left to setResponse.
        includeState.setListener(listener);
    }

    public ApiResponse<AnswerHomeBean.Result> getResponse() {
        return response;
    }

    public void setResponse(ApiResponse<AnswerHomeBean.Result> response) {
        this.response = response;
        // A null response hides the overlay and any status other than SUCCESS shows it, so the
        // page's state can be pushed here on every change.
        includeState.setResponse(response);
    }
}
