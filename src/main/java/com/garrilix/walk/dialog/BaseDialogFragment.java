package com.garrilix.walk.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.ad.msdk.presenter.RewardSinglePresenter;
import com.garrilix.common.bean.RewardVideoParam;

/**
 * Base of the walk dialogs: shows getLayoutId(), handing it to initView once the dialog exists and
 * before the dialog takes it as its content. isDialogReady is true while the dialog is on screen.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Activity activity;
    protected String dialogName;
    protected String logTag = getClass().getSimpleName();
    protected View closeView;
    protected boolean isDialogReady;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public boolean isViewCreated() {
        return getView() != null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        isDialogReady = true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        isDialogReady = false;
        super.onDismiss(dialog);
    }

    /** Shows the dialog even after the host's state was saved. */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /** allowStateLoss also dismisses after the host's state was saved. */
    protected void dismissDialog(boolean allowStateLoss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** Plays the reward video of param's type for its task and position, through the reward-ad presenter. */
    protected void playRewardVideo(RewardVideoParam param) {
        RewardSinglePresenter presenter = RewardSinglePresenter.Companion.getInstance(activity);
        presenter.setPositionAndTask(param.getPosition(), param.getTaskId(), "");
        presenter.showRewardVideoByType(param.getType(), activity);
    }
}
