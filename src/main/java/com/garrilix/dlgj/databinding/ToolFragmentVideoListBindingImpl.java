/*
 * Concrete binding for the video feed. It finds the refresh layout and pager by id and takes the
 * ivSelect text and the exit view from tagged slots 1 and 2. Both clicks go through one
 * ClickCallback listener to the stored click handler. The view model's exit LiveData is observed
 * as local field 0. A LiveData change, a new view model or invalidateAll sets dirty bits, and
 * executeBindings then re-registers the LiveData and sets the exit view's visibility.
 */
package com.garrilix.dlgj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolVideoListFragment;
import com.garrilix.dlgj.viewmodel.ToolVideoDetailViewModel;

/**
 * binding_1 (ivSelect) calls click.toggleState(); binding_2, the exit button, calls
 * click.exitActivity() and shows only while vm.showExitLiveData is true (a feed opened on a given
 * list). Bit 0x1 is vm.showExitLiveData, 0x2 the view model, 0x4 a full rebind.
 */
public class ToolFragmentVideoListBindingImpl extends ToolFragmentVideoListBinding implements unnamed.ClickCallback.ClickListener {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 come after the three tagged views: the root, ivSelect and the exit view.
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    @NonNull
    private final View mboundView2;
    /**
     * Every bit starts set, so a pass is pending from construction; the constructor's
     * invalidateAll then narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ToolFragmentVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no includes, hence null; five slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToolFragmentVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the exit LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.ivSelect.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source id 1 marks the ivSelect click and 2 the exit view; _internalCallbackOnClick
        // branches on this id.
        this.ivSelect.setOnClickListener(new unnamed.ClickCallback(this, 1));
        this.mboundView2.setOnClickListener(new unnamed.ClickCallback(this, 2));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; any nonzero value is enough, because
            // executeBindings tests all three bits together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nothing else is tracked, so any set bit means a pass is due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((ToolVideoDetailViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((ToolVideoListFragment.ProxyClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable ToolVideoDetailViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that vm changed, then schedules a pass that reads the
        // new view model.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable ToolVideoListFragment.ProxyClickHandler click) {
        // Read at click time, so no pass is needed.
        this.mClick = click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the exit LiveData, counts; returning true tells the library to schedule a
        // rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes during the pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three causes lead to the same work, so they are tested as one mask.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<Boolean> loading = mVm == null ? null : mVm.getShowExitLiveData();
            // Moves the observation to the current view model's LiveData, or drops it when that is
            // null, so the old LiveData no longer reaches onFieldChange.
            updateLiveDataRegistration(0, loading);
            // safeUnbox turns a missing LiveData or a null value into false. For example, vm null
            // gives loading null, shown false and the exit view GONE; a value of true gives
            // VISIBLE.
            boolean shown = safeUnbox(loading == null ? null : loading.getValue());
            this.mboundView2.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The field is read once, so the null check and the call use the same handler.
        ToolVideoListFragment.ProxyClickHandler click = this.mClick;
        if (click == null) return;
        // Any id other than 1 is treated as the exit view.
        if (sourceId == 1) {
            click.toggleState();
        } else {
            click.exitActivity();
        }
    }
}
