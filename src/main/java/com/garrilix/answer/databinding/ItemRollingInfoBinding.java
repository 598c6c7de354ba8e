/*
 * Binding for one rolling broadcast row whose root is itself the text view; setting the item
 * rewrites that text.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerRollingBean;
import com.garrilix.common.databinding.ViewOnlyBinding;

/** Binding of item_rolling_info: one broadcast row, variable item. */
public class ItemRollingInfoBinding extends ViewOnlyBinding {
    private AnswerRollingBean.Result.Item item;

    public ItemRollingInfoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ItemRollingInfoBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the returned root to a
        // container itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_rolling_info, null, false);
    }

    public AnswerRollingBean.Result.Item getItem() {
        return item;
    }

    public void setItem(AnswerRollingBean.Result.Item item) {
        // The cast requires the layout's root to be a TextView. Null clears the text; otherwise,
        // for example, nickname A and money 5 build a sentence saying A withdrew 5 yuan.
        this.item = item;
        ((TextView) getRoot()).setText(item == null ? "" : "恭喜 " + item.getNickname() + " 成功提现 " + item.getMoney() + " 元");
    }
}
