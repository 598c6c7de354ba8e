/*
 * Binds a user screen layout to a view model and a click handler. It keeps three text views in
 * step with the view model's day count, user id and user name LiveData, and routes taps on three
 * row views to the handler. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * updates only the views that each bit covers. Click listeners are ClickCallback objects that call
 * back into _internalCallbackOnClick with a source id, and the handler is read at tap time.
 */
package com.garrilix.dlgj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;

import unnamed.ClickCallback;

/**
 * Acts as its own ClickCallback.ClickListener, so all three callbacks made in the constructor lead
 * back to _internalCallbackOnClick on this instance.
 */
public class ToolFragmentHuaweiUserBindingImpl extends ToolFragmentHuaweiUserBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        
        // Views reached only by id fill slots 7 to 14 of the bindings array. Slots 0 to 6 hold the
        // root and the views the layout binds values or clicks to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 7);
        sViewsWithIds.put(R.id.top_bg, 8);
        sViewsWithIds.put(R.id.flHead, 9);
        sViewsWithIds.put(R.id.ivHead, 10);
        sViewsWithIds.put(R.id.appCompatImageView7, 11);
        sViewsWithIds.put(R.id.linearLayout2, 12);
        sViewsWithIds.put(R.id.shapeLinearLayout, 13);
        sViewsWithIds.put(R.id.rvUser, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentHuaweiUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-element array, one entry for each slot from 0 to 14, before the
        // private constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludedLayouts, sViewsWithIds));
    }
    private ToolFragmentHuaweiUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots: 0 is day count text, 1 is user id and 2
        // is user name. These are the same numbers passed to updateLiveDataRegistration and
        // switched on in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag each bound view carries for mapBindings to find it, once the view has
        // been picked out of the array.
        this.textView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // The field initializer leaves mDirtyFlags all ones. This call narrows it to the full
        // rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is part of every mask executeBindings
                // tests, so this bit alone redoes all three texts and the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than vm or click, so the caller can tell the
        // value was ignored. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.garrilix.dlgj.BR.vm == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolUserViewModel) variable);
        }
        else if (com.garrilix.dlgj.BR.click == variableId) {
            setFragment((com.garrilix.dlgj.ui.fragment.ToolHuaWeiUserFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolUserViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the next pass reads the new view
        // model. Bit 0x8 re-fetches and re-registers all three LiveData from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.garrilix.dlgj.BR.vm);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.garrilix.dlgj.ui.fragment.ToolHuaWeiUserFragment.ClickHandler Fragment) {
        // Views need no update for a new handler: callbacks read mFragment when tapped, and bit
        // 0x10 lies outside the 0x2f mask, so executeBindings changes nothing for it alone.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.garrilix.dlgj.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateLiveDataRegistration. An unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDayCountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUserId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDayCountText(androidx.lifecycle.MutableLiveData<java.lang.String> VmDayCountText, int fieldId) {
        // Only a change reported as BR.all marks the bit and returns true. Any other field id
        // leaves the flags alone; the same rule holds in the two handlers below.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserId(androidx.lifecycle.MutableLiveData<java.lang.String> VmUserId, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserName(androidx.lifecycle.MutableLiveData<java.lang.String> VmUserName, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDayCountTextGetValue = null;
        java.lang.String vmUserNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmDayCountText = null;
        java.lang.String vmUserIdGetValue = null;
        com.garrilix.dlgj.viewmodel.ToolUserViewModel vm = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> vmUserId = null;
        androidx.lifecycle.LiveData<java.lang.String> vmUserName = null;

        // 0x2f covers the three LiveData bits, the vm bit and full rebind. For example, a user
        // name change sets 0x4, which passes here, skips the 0x29 and 0x2a blocks and matches
        // 0x2c, so only titleView gets new text.
        if ((dirtyFlags & 0x2fL) != 0) {
            // 0x29 = full rebind 0x20 + vm 0x8 + day count text 0x1.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        vmDayCountText = vm.getDayCountText();
                    }
                    // This runs even when vmDayCountText is null, so the observer on an earlier
                    // view model's LiveData is dropped.
                    updateLiveDataRegistration(0, vmDayCountText);

                    if (vmDayCountText != null) {
                        vmDayCountTextGetValue = vmDayCountText.getValue();
                    }
            }
            // 0x2a = full rebind 0x20 + vm 0x8 + user id 0x2.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (vm != null) {
                        // Slot 1 holds getUserId(); its value goes to textView.
                        vmUserId = vm.getUserId();
                    }
                    updateLiveDataRegistration(1, vmUserId);

                    if (vmUserId != null) {
                        vmUserIdGetValue = vmUserId.getValue();
                    }
            }
            // 0x2c = full rebind 0x20 + vm 0x8 + user name 0x4. With a null vm the slot 2
            // registration is dropped and titleView receives null text.
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (vm != null) {
                        vmUserName = vm.getUserName();
                    }
                    updateLiveDataRegistration(2, vmUserName);

                    if (vmUserName != null) {
                        vmUserNameGetValue = vmUserName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, vmUserIdGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDayCountTextGetValue);
        }
        // Listeners are attached only on a full rebind, because the three callbacks are fixed at
        // construction and never change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmUserNameGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The handler is read into a local once. If no handler has been set, the tap does
                // nothing; cases 2 and 3 follow the same rule.
                com.garrilix.dlgj.ui.fragment.ToolHuaWeiUserFragment.ClickHandler fragment = mFragment;
                if (fragment != null) {
                    fragment.navigateToFavoriteVoice();
                }
                break;
            }
            case 2: {
                com.garrilix.dlgj.ui.fragment.ToolHuaWeiUserFragment.ClickHandler fragment = mFragment;
                if (fragment != null) {
                    fragment.navigateToVoiceSetting();
                }
                break;
            }
            case 3: {
                com.garrilix.dlgj.ui.fragment.ToolHuaWeiUserFragment.ClickHandler fragment = mFragment;
                if (fragment != null) {
                    fragment.navigateToChargeMap();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20. The
     * bits follow the mapping below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getDayCountText()
        flag 1 (0x2L): vm.getUserId()
        flag 2 (0x4L): vm.getUserName()
        flag 3 (0x8L): vm
        flag 4 (0x10L): fragment
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
