/*
 * This binding's two setters do the work. setClick wires the close, WeChat, Alipay and confirm
 * views to the handler. setSelectedWay marks the matching option as selected.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog;
import com.garrilix.common.databinding.ViewOnlyBinding;

/** Binding of dialog_select_withdraw_way. Variables: click and selectedWay (-1 none, 0 WeChat, 1 Alipay). */
public class DialogSelectWithdrawWayBinding extends ViewOnlyBinding {
    private final View wx;
    private final View ali;
    private SelectWithdrawWayDialog.WithdrawWayClickHandler click;
    /**
     * -1 is the initial value, with neither option selected.
     */
    private int selectedWay = -1;

    public DialogSelectWithdrawWayBinding(DataBindingComponent component, View root) {
        super(component, root);
        wx = root.findViewById(R.id.tvWayWx);
        ali = root.findViewById(R.id.tvWayAli);
    }

    public SelectWithdrawWayDialog.WithdrawWayClickHandler getClick() {
        return click;
    }

    public void setClick(SelectWithdrawWayDialog.WithdrawWayClickHandler click) {
        this.click = click;
        getRoot().findViewById(R.id.tvWayClose).setOnClickListener(v -> click.close());
        wx.setOnClickListener(v -> click.onWxClick());
        ali.setOnClickListener(v -> click.onAliClick());
        // The confirm and close views are looked up from the root on each call.
        getRoot().findViewById(R.id.stvWayConfirm).setOnClickListener(v -> click.onConfirm());
    }

    public int getSelectedWay() {
        return selectedWay;
    }

    public void setSelectedWay(int selectedWay) {
        this.selectedWay = selectedWay;
        // For example, 1 selects the Alipay view and deselects the WeChat one; -1 or any other
        // value deselects both.
        wx.setSelected(selectedWay == 0);
        ali.setSelected(selectedWay == 1);
    }
}
