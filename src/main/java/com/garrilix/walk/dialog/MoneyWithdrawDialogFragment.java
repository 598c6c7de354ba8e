/*
 * Shows a full-screen withdrawal dialog that displays the amounts in a HomeWithdrawMoneyInfo and
 * hands the user's choice to a WithdrawListener. A caller sets the listener and then calls
 * showWithMoneyInfo, which stores the data before showing so that initView can fill the views
 * through updateViews. Two places use the same 0.01 threshold: updateViews uses it to pick the
 * withdraw button's colors, and onClick uses it to decide whether a withdraw click goes to the
 * listener. The close button and the failed-withdraw path both post guide events on EventBus. show
 * removes this fragment before adding it again, and if that throws it falls back to
 * showAllowingStateLoss.
 */
package com.garrilix.walk.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainGuideEvent;
import com.garrilix.common.event.GuideCloseEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideMainUtils;
import com.garrilix.walk.utils.ToastUtils;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/**
 * 计步赚钱, 提现弹窗
 *
 */
public class MoneyWithdrawDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private View closeButton;
    private WithdrawListener listener;
    private TextView amountTv;
    private TextView moneyAmountTv;
    private ShapeTextView withdrawButton;
    private TextView timesTv;
    private TextView detailTv;
    /**
     * Set only by showWithMoneyInfo and read by updateViews and onClick; when it is null, a
     * withdraw click shows a failure toast and closes the dialog.
     */
    private HomeWithdrawMoneyInfo moneyInfo;

    /**
     * A null argument leaves every view as the layout defines it. The button's colors depend only
     * on getMoney: 0.05 gets the first color pair and 0.0 gets the second.
     */
    private void updateViews(HomeWithdrawMoneyInfo data) {
        if (data == null) {
            return;
        }
        if(amountTv!=null) {
            amountTv.setText(data.getHongbao() + "");
        }
        if(moneyAmountTv!=null) {
            // For example, a money value of 1.5 is shown as "≈1.5元".
            moneyAmountTv.setText("≈" + data.getMoney() + "元");
        }
        if (timesTv != null) {
            timesTv.setText(data.getTips() + "");
        }
        // The same threshold gates the withdraw click in onClick, so the two checks must change
        // together.
        if (data.getMoney() >= 0.01) {
            withdrawButton.setTextColor(Color.parseColor("#D54900"));
            ShapeDrawableBuilder builder = withdrawButton.getShapeDrawableBuilder();
            builder.setSolidGradientColors(Color.parseColor("#ffffe29a"), Color.parseColor("#ffffd262"));
            // Applies the new gradient to the button's background; setting the colors on the
            // builder alone does not change the drawn background.
            builder.intoBackground();
        } else {
            withdrawButton.setTextColor(Color.parseColor("#797979"));
            ShapeDrawableBuilder builder = withdrawButton.getShapeDrawableBuilder();
            builder.setSolidGradientColors(Color.parseColor("#E2E2E2"), Color.parseColor("#D9D9D9"));
            builder.intoBackground();
        }

    }

    /**
     * Becomes true in initView and false again in onDismiss; isViewCreated reports it.
     */
    private boolean viewCreated;


    public static MoneyWithdrawDialogFragment newInstance() {
        MoneyWithdrawDialogFragment dialog = new MoneyWithdrawDialogFragment();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The class name, used by showWithMoneyInfo as the fragment tag.
     */
    private final String tag = getClass().getName();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_money_withdraw;
    }

    @Override
    public boolean isViewCreated() {
        return viewCreated;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close button dismisses the dialog, ends the zero-threshold guide step, and posts
        // GuideCloseEvent only while the main guide should still be shown.
        if (id == R.id.closeIv1) {
            dismiss();
            // 关闭零门槛弹窗
            EventBus.getDefault().post(new MainGuideEvent(0, "零门槛弹窗关闭"));
            if (GuideMainUtils.shouldShowMainGuide()) {
                EventBus.getDefault().post(new GuideCloseEvent(true));
            }
        }
        if (id == R.id.withdrawDetailTv) {
            if (listener != null) {
                listener.onDetailClick();
            }
        } else if (id == R.id.withdraw_button) {
            // 提现
            if (moneyInfo != null && moneyInfo.getMoney() >= 0.01) {
                if (listener != null) {
                    listener.onWithdrawClick();
                }
                dismiss();
            } else if (moneyInfo == null) {
                ToastUtils.INSTANCE.showToast(activity, "提现失败");
                // 关闭零门槛弹窗
                EventBus.getDefault().post(new MainGuideEvent(0, "零门槛弹窗关闭"));
                dismiss();
            } else if (moneyInfo.getMoney() < 0.01) {
                ToastUtils.INSTANCE.showToast(activity, "不足0.01元");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen, no-title style is set in onCreate because it must be in place before
        // the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared so that isViewCreated reports false until initView runs again on a later show.
        viewCreated = false;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes any earlier add of this fragment so it can be added again. If the remove or the show
     * throws, the add is retried through showAllowingStateLoss.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * The data is stored before show because updateViews reads it only when initView builds the
     * view.
     */
    public void showWithMoneyInfo(FragmentManager fragmentManager, HomeWithdrawMoneyInfo data) {
        this.moneyInfo = data;
        show(fragmentManager, tag);
    }

    @Override
    protected void initView(View view) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Stretches the window to full screen behind a 0.7 dim.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setDimAmount(0.7f);
                window.setAttributes(layoutParams);
            }
        }
        viewCreated = true;
        closeButton = view.findViewById(R.id.closeIv1);
        amountTv = view.findViewById(R.id.withdraw_amount);
        moneyAmountTv = view.findViewById(R.id.withdraw_money_amount);
        withdrawButton = view.findViewById(R.id.withdraw_button);
        timesTv = view.findViewById(R.id.withdraw_times);
        detailTv = view.findViewById(R.id.withdrawDetailTv);
        updateViews(moneyInfo);
        closeButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        detailTv.setOnClickListener(this);
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe flags through reflection, as a
     * normal show would. It then adds the fragment with commitAllowingStateLoss, so the add still
     * goes through after the host has saved its state. If a reflection call fails, the stack trace
     * is printed and the add still proceeds.
     */
    @Override
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field mDismissField = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissField.setAccessible(true);
            mDismissField.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void setListener(WithdrawListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two actions: onWithdrawClick fires only for a withdraw that meets the
     * threshold, and onDetailClick fires for the detail text.
     */
    public interface WithdrawListener {
        void onWithdrawClick();

        void onDetailClick();
    }
}
