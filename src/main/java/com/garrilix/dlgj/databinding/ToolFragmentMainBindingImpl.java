/*
 * Keeps the main tool screen's views in step with three LiveData values from its view model.
 * Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the instance lock and updates only the views each bit covers.
 * The charging value is turned into a visibility before it is applied, while the two titles go
 * straight into text views.
 */
package com.garrilix.dlgj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;

/**
 * Binds the main tool screen: the title and constellation title texts, and the visibility of
 * appCompatImageView from the charging flag.
 */
public class ToolFragmentMainBindingImpl extends ToolFragmentMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        
        // Views reached only by id fill slots 4 to 16 of the bindings array. Slots 0 to 3 are the
        // root, the title text, the image whose visibility is bound and the constellation title
        // text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 4);
        sViewsWithIds.put(R.id.appCompatImageView2, 5);
        sViewsWithIds.put(R.id.appCompatImageView6, 6);
        sViewsWithIds.put(R.id.waveView, 7);
        sViewsWithIds.put(R.id.circularProgress, 8);
        sViewsWithIds.put(R.id.appCompatImageView5, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.shapeConstraintLayout, 11);
        sViewsWithIds.put(R.id.shapeView, 12);
        sViewsWithIds.put(R.id.rvConstellation, 13);
        sViewsWithIds.put(R.id.shapeView2, 14);
        sViewsWithIds.put(R.id.textView9, 15);
        sViewsWithIds.put(R.id.rvTool, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ToolFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one entry for each slot from 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Slot 0 is the root and is kept only in mboundView0. Slot 1 is passed to the superclass as
     * textView7 and is also kept here as mboundView1.
     */
    private ToolFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData slots: title, charging and constellation title.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[11]
            , (com.hjq.shape.view.ShapeView) bindings[12]
            , (com.hjq.shape.view.ShapeView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[10]
            , (com.yangp.ypwaveview.YPWaveView) bindings[7]
            );
        // Clears the tag each bound view carries for mapBindings to find it, once the view has
        // been picked out of the array.
        this.appCompatImageView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full rebind bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is part of every mask executeBindings tests, so it
                // alone redoes the texts and the visibility.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than vm or click. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.garrilix.dlgj.BR.vm == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolMainViewModel) variable);
        }
        else if (com.garrilix.dlgj.BR.click == variableId) {
            setClickProxy((com.garrilix.dlgj.ui.fragment.ToolMainFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolMainViewModel ViewModel) {
        // Bit 0x8 makes the next pass re-fetch and re-register all three LiveData from the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.garrilix.dlgj.BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.garrilix.dlgj.ui.fragment.ToolMainFragment.ClickHandler clickProxy) {
        // Stores the handler only. No dirty bit is set and no rebind is requested, so views change
        // only when some other bit schedules a pass.
        this.mClickProxy = clickProxy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 is title, 1 is
        // charging and 2 is constellation title. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCharging((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmConstellationTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // Only a change reported as BR.all marks the bit and returns true. The charging and
        // constellation handlers below use the same rule.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCharging(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCharging, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConstellationTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmConstellationTitle, int fieldId) {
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
        int vmChargingViewVISIBLEViewGONE = 0;
        java.lang.String vmConstellationTitleGetValue = null;
        java.lang.String vmTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmCharging = null;
        boolean vmChargingGetValue = false;
        com.garrilix.dlgj.viewmodel.ToolMainViewModel vm = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> vmConstellationTitle = null;

        // For example, when the charging LiveData changes, only 0x2 is set. That bit passes here,
        // skips the 0x29 title block and matches 0x2a, so the new value is read and turned into a
        // visibility. The 0x2c block is skipped, so the only view call is setVisibility on
        // appCompatImageView.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        vmTitle = vm.getTitle();
                    }
                    updateLiveDataRegistration(0, vmTitle);

                    if (vmTitle != null) {
                        vmTitleGetValue = vmTitle.getValue();
                    }
            }
            // 0x2a = full rebind 0x20 + vm 0x8 + charging 0x2.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (vm != null) {
                        vmCharging = vm.getCharging();
                    }
                    updateLiveDataRegistration(1, vmCharging);

                    if (vmCharging != null) {
                        // safeUnbox returns false for a null Boolean rather than throwing while
                        // unboxing it.
                        vmChargingGetValue = safeUnbox(vmCharging.getValue());
                    }
                // The branch bits 0x40 and 0x80 go into this pass's local copy of the flags only.
                // mDirtyFlags itself is not touched here.
                if((dirtyFlags & 0x2aL) != 0) {
                    if(vmChargingGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // Charging true gives View.VISIBLE (0); false or null gives View.GONE (8).
                    vmChargingViewVISIBLEViewGONE = ((vmChargingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2c = full rebind 0x20 + vm 0x8 + constellation title 0x4. With a null vm the slot
            // 2 registration is dropped and mboundView3 receives null text.
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (vm != null) {
                        vmConstellationTitle = vm.getConstellationTitle();
                    }
                    updateLiveDataRegistration(2, vmConstellationTitle);

                    if (vmConstellationTitle != null) {
                        vmConstellationTitleGetValue = vmConstellationTitle.getValue();
                    }
            }
        }
        // Visibility changes only with the charging bit, vm or full rebind. Title updates leave it
        // alone.
        if ((dirtyFlags & 0x2aL) != 0) {
            this.appCompatImageView.setVisibility(vmChargingViewVISIBLEViewGONE);
        }
        // The constellation title goes to the text view in slot 3.
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmConstellationTitleGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The slot 1 text view receives getTitle(), tracked as LiveData slot 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleGetValue);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20. Bits
     * 6 and 7 below are set only in the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getTitle()
        flag 1 (0x2L): vm.getCharging()
        flag 2 (0x4L): vm.getConstellationTitle()
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): full rebind
        flag 6 (0x40L): charging is false
        flag 7 (0x80L): charging is true
    flag mapping end*/
}
