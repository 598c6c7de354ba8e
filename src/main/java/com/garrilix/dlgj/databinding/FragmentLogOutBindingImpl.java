/*
 * Keeps three views and the title bar in step with LogOutViewModel, and routes two taps to
 * LogOutFragment.ProxyClick. Setters and LiveData changes only set dirty bits and request a
 * rebind. executeBindings later takes and clears the bits under the lock, re-registers the
 * LiveData it reads and updates only the views whose bits are set. Taps come back through
 * ClickCallback to _internalCallbackOnClick, which reads the proxy at that moment.
 */
package com.garrilix.dlgj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.LogOutFragment;
import com.garrilix.dlgj.viewmodel.LogOutViewModel;

import unnamed.ClickCallback;

/**
 * Binds fragment_log_out. Slot 1 is the agree toggle (selected while vm.agreed is
 * true), slot 2 the cancel-account button (enabled while agreed), slot 3 the bar holding both (shown
 * once vm.pageLoaded says the notice page finished). Dirty bits: 0x1 vm.agreed, 0x2 vm.pageLoaded,
 * 0x4 the view model, 0x8 the click proxy, 0x10 a full rebind.
 */
public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the root in 0, the three bound views in 1 to 3, the included title
        // bar in 4 and the web view in 5. The include sits inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"tool_title_bar"}, new int[] {4},
            new int[] {com.example.library_mvvm.R.layout.tool_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The web view has no binding expression, so it is found by its id and stored in slot 5.
        sViewsWithIds.put(R.id.webView, 5);
    }
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows this to the
     * full-rebind bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLogOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentLogOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData fields watched: local id 0 for agreed and 1 for pageLoaded.
        super(bindingComponent, root, 2, (ToolTitleBarBinding) bindings[4], (JLWebView) bindings[5]);
        // Registers the included bar's binding as contained in this one.
        setContainedBinding(this.titleBarLayout);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The source ids 1 and 2 come back to _internalCallbackOnClick, telling the agree toggle
        // from the cancel button.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because the full-rebind bit 0x10 is part of both masks 0x15
            // and 0x16 and so already covers the other bits.
            mDirtyFlags = 0x10L;
        }
        // The included bar is invalidated as well, so a full rebind reaches it.
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in the included bar counts as pending here too.
        return titleBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the vm and click ids are taken. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.vm == variableId) {
            setViewModel((LogOutViewModel) variable);
        } else if (BR.click == variableId) {
            setProxyClick((LogOutFragment.ProxyClick) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable LogOutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in both 0x15 and 0x16, so a new view model makes both LiveData branches
            // re-read and re-register from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setProxyClick(@Nullable LogOutFragment.ProxyClick proxyClick) {
        // The listeners read mProxyClick when tapped, so no view needs rebinding.
        this.mProxyClick = proxyClick;
        notifyPropertyChanged(BR.click);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included bar's LiveData is observed with the same owner.
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (_all) of the two LiveData are handled. Example: pageLoaded
        // changing arrives with local id 1 and sets 0x2, so the next executeBindings runs only the
        // 0x16 branches.
        if (fieldId != BR._all) return false;
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Bits are read and cleared under the lock. A change that arrives during binding then
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogOutViewModel vm = mViewModel;
        boolean agreed = false;
        boolean pageLoaded = false;
        // Runs when agreed, the view model or everything changed. With a null model, or a LiveData
        // that holds no value, safeUnbox turns the null into false.
        if ((dirtyFlags & 0x15L) != 0) {
            MutableLiveData<Boolean> vmAgreed = vm == null ? null : vm.getAgreed();
            // Registration follows the current model: passing null drops the watch on an earlier
            // model's LiveData.
            updateLiveDataRegistration(0, vmAgreed);
            agreed = safeUnbox(vmAgreed == null ? null : vmAgreed.getValue());
        }
        if ((dirtyFlags & 0x16L) != 0) {
            MutableLiveData<Boolean> vmPageLoaded = vm == null ? null : vm.getPageLoaded();
            updateLiveDataRegistration(1, vmPageLoaded);
            pageLoaded = safeUnbox(vmPageLoaded == null ? null : vmPageLoaded.getValue());
        }
        // Listeners are set only on a full rebind, since they depend on no variable.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: agreed true selects the toggle and enables the button; false or unset
            // deselects the toggle and disables the button.
            this.mboundView1.setSelected(agreed);
            this.mboundView2.setEnabled(agreed);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The bar stays gone until pageLoaded holds true.
            this.mboundView3.setVisibility(pageLoaded ? View.VISIBLE : View.GONE);
        }
        // The included bar binds after this layout's own views, on every pass.
        executeBindingsOn(titleBarLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LogOutFragment.ProxyClick proxyClick = mProxyClick;
        // A tap before setProxyClick, or after the proxy was set to null, does nothing.
        if (proxyClick == null) return;
        // Source 1 is the toggle. Any other id, and only 2 is created, opens the clear-user
        // dialog.
        if (sourceId == 1) {
            proxyClick.toggleAgreed();
        } else {
            proxyClick.showClearUserDialog();
        }
    }
}
