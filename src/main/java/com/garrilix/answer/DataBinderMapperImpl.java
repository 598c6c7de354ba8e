/*
 * The answer module's mapper turns a layout id into a new binding for that view, and a layout tag
 * into the layout id. It extends the common module's mapper and covers the same seven layouts in
 * both lookups. Layouts outside this module get null from getDataBinder and 0 from getLayoutId.
 */
package com.garrilix.answer;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.databinding.DialogGameTaskBinding;
import com.garrilix.answer.databinding.DialogSecurityVerificationBinding;
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBinding;
import com.garrilix.answer.databinding.DialogSetupBinding;
import com.garrilix.answer.databinding.FragmentUserWalletBinding;
import com.garrilix.answer.databinding.FramentAnswerHomeBinding;
import com.garrilix.answer.databinding.ItemRollingInfoBinding;

/** The answer module's binding mapper: its seven data-binding layouts. */
public class DataBinderMapperImpl extends com.garrilix.common.DataBinderMapperImpl {
    /**
     * Ids are compared one by one, and the first match builds its binding around the given view;
     * no match returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.frament_answer_home) return new FramentAnswerHomeBinding(component, view);
        if (layoutId == R.layout.item_rolling_info) return new ItemRollingInfoBinding(component, view);
        if (layoutId == R.layout.fragment_user_wallet) return new FragmentUserWalletBinding(component, view);
        if (layoutId == R.layout.dialog_game_task) return new DialogGameTaskBinding(component, view);
        if (layoutId == R.layout.dialog_security_verification) return new DialogSecurityVerificationBinding(component, view);
        if (layoutId == R.layout.dialog_select_withdraw_way) return new DialogSelectWithdrawWayBinding(component, view);
        if (layoutId == R.layout.dialog_setup) return new DialogSetupBinding(component, view);
        return null;
    }

    /**
     * For example, "layout/dialog_setup_0" returns R.layout.dialog_setup. The suffix _0 is part of
     * the tag, so "layout/dialog_setup" alone falls through to 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The tag must be non-null, since a switch on a null String throws NullPointerException.
        switch (tag) {
            case "layout/frament_answer_home_0": return R.layout.frament_answer_home;
            case "layout/item_rolling_info_0": return R.layout.item_rolling_info;
            case "layout/fragment_user_wallet_0": return R.layout.fragment_user_wallet;
            case "layout/dialog_game_task_0": return R.layout.dialog_game_task;
            case "layout/dialog_security_verification_0": return R.layout.dialog_security_verification;
            case "layout/dialog_select_withdraw_way_0": return R.layout.dialog_select_withdraw_way;
            case "layout/dialog_setup_0": return R.layout.dialog_setup;
            default: return 0;
        }
    }
}
