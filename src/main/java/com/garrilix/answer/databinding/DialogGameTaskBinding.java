/*
 * The constructor looks up the dialog's views, and each setter pushes its variable straight into
 * them. The tab variable drives the selected state of the two tabs. The result variable shows or
 * hides a status line, and the stored listener is called when that line is tapped.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.databinding.ViewOnlyBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.BindResultListener;
import com.garrilix.common.network.Status;

/**
 * Binding of dialog_game_task. Variables: type (the selected tab, 1 or 2), tabHandler, listener
 * (retry), result (the task list's state) and viewModel.
 */
public class DialogGameTaskBinding extends ViewOnlyBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    private final TextView tab1;
    private final TextView tab2;
    private final TextView state;
    /**
     * Integer, so a null type is allowed and selects neither tab.
     */
    private Integer type;
    private BindResultListener listener;
    private AnswerHomeViewModel viewModel;

    public DialogGameTaskBinding(DataBindingComponent component, View root) {
        super(component, root);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        recyclerView = root.findViewById(R.id.recyclerView);
        tab1 = root.findViewById(R.id.tvTab1);
        tab2 = root.findViewById(R.id.tvTab2);
        state = root.findViewById(R.id.tvTaskState);
        // The click listener reads the field when the tap happens, so a listener set later still
        // takes effect; with none set, a tap does nothing.
        state.setOnClickListener(v -> {
            if (listener != null) listener.retry();
        });
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
        // For example, type 2 selects tab2 and deselects tab1, while any value other than 1 or 2
        // deselects both.
        tab1.setSelected(type != null && type == 1);
        tab2.setSelected(type != null && type == 2);
    }

    public void setTabHandler(GameTaskDialog.TabSwitchHandler handler) {
        // Each call replaces both tabs' click listeners with ones that call the given handler.
        tab1.setOnClickListener(v -> handler.selectTab1());
        tab2.setOnClickListener(v -> handler.selectTab2());
    }

    public void setListener(BindResultListener listener) {
        this.listener = listener;
    }

    public void setViewModel(AnswerHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** An empty list or a failed load shows a line; tapping it after a failure loads again. */
    public void setResult(ApiResponse<GameTaskBean.Result> result) {
        // A null result gives a null status, which hides the line.
        Status status = result == null ? null : result.getStatus();
        state.setVisibility(status == Status.EMPTY || status == Status.ERROR ? View.VISIBLE : View.GONE);
        // The text is set even while the line is hidden. ERROR gets the retry message, and every
        // other status gets the no-tasks message.
        state.setText(status == Status.ERROR ? "加载失败，点击重试" : "暂无任务");
    }
}
