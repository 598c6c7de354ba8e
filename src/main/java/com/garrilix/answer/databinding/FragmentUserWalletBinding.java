/*
 * The wallet fragment's views are looked up once and exposed as public fields for the fragment to
 * fill and wire. The title bar row is wrapped in the nested TitleBar. setStatus writes a failed
 * load's message into the balance view. setClick only stores the fragment.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.databinding.ViewOnlyBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.Status;

/** Binding of fragment_user_wallet. Variables: status (the wallet data's state) and click. */
public class FragmentUserWalletBinding extends ViewOnlyBinding {
    /**
     * This is the nested TitleBar below, which only wraps the row's view.
     */
    public final TitleBar titleBar;
    public final View flStatusBar;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView tvMoney;
    public final TextView tvLevelName;
    public final TextView tvLevelDesc;
    public final View clLltRoot;
    public final TextView tvNoData;
    public final RecyclerView rvTasks;
    public final View ivBack;
    public final View tvWithdrawDetail;
    public final View tvBtnWithdraw;
    private ApiResponse<AnswerWithdrawBean.Result> status;
    private UserWalletFragment click;

    public FragmentUserWalletBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The wrapper holds the view found by the titleBar id.
        titleBar = new TitleBar(root.findViewById(R.id.titleBar));
        flStatusBar = root.findViewById(R.id.flStatusBar);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        tvMoney = root.findViewById(R.id.tvMoney);
        tvLevelName = root.findViewById(R.id.tvLevelName);
        tvLevelDesc = root.findViewById(R.id.tvLevelDesc);
        clLltRoot = root.findViewById(R.id.clLltRoot);
        tvNoData = root.findViewById(R.id.tvNoData);
        rvTasks = root.findViewById(R.id.rvTasks);
        ivBack = root.findViewById(R.id.ivBack);
        tvWithdrawDetail = root.findViewById(R.id.tvWithdrawDetail);
        tvBtnWithdraw = root.findViewById(R.id.tvBtnWithdraw);
    }

    public ApiResponse<AnswerWithdrawBean.Result> getStatus() {
        return status;
    }

    /** A failed load shows its message where the balance goes. */
    public void setStatus(ApiResponse<AnswerWithdrawBean.Result> status) {
        this.status = status;
        // A null status or any non-error status leaves tvMoney as it was, so a successful load
        // does not write the balance here.
        if (status != null && status.getStatus() == Status.ERROR) tvMoney.setText(status.getMessage());
    }

    public UserWalletFragment getClick() {
        return click;
    }

    public void setClick(UserWalletFragment click) {
        this.click = click;
    }

    /** The title bar row. */
    public static class TitleBar {
        public final View root;

        TitleBar(View root) {
            // The wrapped view is held as given, with no type check.
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }
}
