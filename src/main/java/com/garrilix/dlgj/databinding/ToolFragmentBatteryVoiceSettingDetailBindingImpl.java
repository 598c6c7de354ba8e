/*
 * Binds the use-default row of the battery voice detail screen. A click on the row calls the click
 * proxy, and an in-use mark follows the view model's usingDefault LiveData. Setting the view model
 * sets its dirty bit and asks for a rebind, while a LiveData change arrives through onFieldChange.
 * executeBindings takes and clears the flags under lock, re-reads the LiveData when the mark might
 * change, and attaches the click listener only on a full invalidation.
 */
package com.garrilix.dlgj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolBatteryVoiceSettingDetailFragment;
import com.garrilix.dlgj.viewmodel.ToolBatteryVoiceSettingDetailViewModel;

import unnamed.ClickCallback;

/**
 * Slots: 0 the root, 1 the "use default" row (click.onUseDefaultClick()), 2 its in-use mark (shown
 * while vm.usingDefault is true), 3 the list. Dirty bits: 0x1 vm.usingDefault, 0x2 the view model, 0x4 the
 * click proxy, 0x8 everything.
 */
public class ToolFragmentBatteryVoiceSettingDetailBindingImpl extends ToolFragmentBatteryVoiceSettingDetailBinding
        implements ClickCallback.ClickListener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvBatteryVoice, 3);
    }
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    /**
     * Created once in the constructor; it relays clicks to _internalCallbackOnClick with source id
     * 1.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ToolFragmentBatteryVoiceSettingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the row, the mark and the list; the row and the mark are not in
        // sViewsWithIds, so mapBindings finds them by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ToolFragmentBatteryVoiceSettingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        mboundView1 = (View) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (View) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        // Created after the views are assigned, and attached to the row on the first rebind, when
        // bit 0x8 is set.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them; 0x8 alone makes executeBindings redo both
            // blocks, because 0x8 falls inside the 0xb mask.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ToolBatteryVoiceSettingDetailViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((ToolBatteryVoiceSettingDetailFragment.DetailClickProxy) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ToolBatteryVoiceSettingDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORing keeps any bits already pending, so a LiveData change marked earlier is not
            // lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable ToolBatteryVoiceSettingDetailFragment.DetailClickProxy click) {
        // Sets no dirty bit and requests no rebind: the click handler reads mClick at click time,
        // so a new proxy applies from the next click.
        this.mClick = click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the usingDefault LiveData; marking 0x1 makes the next executeBindings
        // re-read it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xb is 0x1|0x2|0x8: a LiveData change, a new view model or a full invalidation. Example:
        // after setViewModel alone the flags are 0x2, and 0x2 & 0xb is non-zero, so the mark is
        // updated while the listener block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
            MutableLiveData<Boolean> vmLoading = mViewModel != null ? mViewModel.getUsingDefault() : null;
            // Re-registering moves the observer to the current model's LiveData, or drops it when
            // the model is null.
            updateLiveDataRegistration(0, vmLoading);
            boolean loading = safeUnbox(vmLoading != null ? vmLoading.getValue() : null);
            // A false or null value hides the mark with INVISIBLE, so it keeps its space in the
            // row.
            mboundView2.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached on each full invalidation, reusing the same callback object each time.
            mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ToolBatteryVoiceSettingDetailFragment.DetailClickProxy click = mClick;
        // A click that comes before any proxy is set does nothing.
        if (click != null) {
            click.onUseDefaultClick();
        }
    }
}
