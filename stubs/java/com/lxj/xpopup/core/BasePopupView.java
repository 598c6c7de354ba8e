// Stand-in for XPopup's BasePopupView (com.lxj.xpopup), which Maven Central does not serve:
// a popup whose implementation layout is shown in an android.app.Dialog over the activity, on a
// dimmed full-window backdrop. It is a LifecycleOwner: created on first show, resumed while shown,
// destroyed with its activity (or on dismiss when the builder asked for isDestroyOnDismiss).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    public PopupInfo popupInfo = new PopupInfo();
    protected View popupImplView;
    private final int gravity;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private Dialog dialog;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) destroy();
    };

    protected BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Width of the content in pixels; 0 leaves it to PopupInfo.popupWidth or the layout. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Height of the content in pixels; 0 leaves it to the layout. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Called once the implementation layout is in place, before the first show. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public Window getHostWindow() {
        return dialog == null ? null : dialog.getWindow();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (isShow() || activity == null || activity.isFinishing()) return this;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (dialog == null) create(activity);
        if (callback != null) callback.beforeShow(this);
        // The dialog appears at once, with no show animation, so onShow follows straight away,
        // whereas XPopup first runs its show animation and only then calls onShow.
        dialog.show();
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!isShow()) return;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        // The dialog closes at once, with no dismiss animation, so onDismiss runs straight away,
        // whereas XPopup first runs its dismiss animation.
        dialog.dismiss();
        onDialogDismissed();
    }

    private void create(Activity activity) {
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        if (popupImplView == null) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        }
        ViewGroup.LayoutParams source = popupImplView.getLayoutParams();
        LayoutParams params = source instanceof LayoutParams ? (LayoutParams) source
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        if (gravity == Gravity.FILL) {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
        }
        int width = getPopupWidth() > 0 ? getPopupWidth() : popupInfo.popupWidth;
        if (width > 0) params.width = width;
        if (getPopupHeight() > 0) params.height = getPopupHeight();
        // The content swallows its own touches; a touch on the backdrop around it dismisses.
        popupImplView.setClickable(true);
        addView(popupImplView, params);
        if (gravity != Gravity.FILL) setBackgroundColor(Color.parseColor("#80000000"));
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });

        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                XPopupCallback callback = popupInfo.xPopupCallback;
                if (callback != null && callback.onBackPressed(BasePopupView.this)) return;
                if (popupInfo.isDismissOnBackPressed) BasePopupView.this.dismiss();
            }
        };
        dialog.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if (popupInfo.autoOpenSoftInput) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        if (popupInfo.isMoveUpToKeyboard) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(hostObserver);
        }
        onCreate();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
    }

    private void onDialogDismissed() {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Ends the popup's life; a later show() builds it again from its layout. */
    private void destroy() {
        if (dialog == null) return;
        Dialog ended = dialog;
        dialog = null;
        if (ended.isShowing()) {
            ended.dismiss();
            onDialogDismissed();
        }
        Activity activity = findActivity(getContext());
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(hostObserver);
        }
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        onDestroy();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        removeAllViews();
        popupImplView = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
