/*
 * Connects the charge map layout to a ToolBaiDuChargeMapViewModel and a CityPickerHelper. The
 * setters set bits in mDirtyFlags and request a rebind, and executeBindings consumes the bits. It
 * observes the view model's cityName LiveData through slot 0, writes its value into textView, and
 * attaches mCallback to containerLayout on a full invalidation. When called,
 * _internalCallbackOnClick reads the current helper and calls showCityPicker.
 */
package com.garrilix.dlgj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dlgj.R;
import com.garrilix.dlgj.BR;

import unnamed.ClickCallback;

public class ToolFragmentHuaweiMainChargeMapBindingImpl extends ToolFragmentHuaweiMainChargeMapBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are found by id. Slots 0 to 2 (rootLayout, containerLayout, textView) are
        // not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.textView18, 4);
        sViewsWithIds.put(R.id.mapView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ToolFragmentHuaweiMainChargeMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array length, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolFragmentHuaweiMainChargeMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, index 0, used for cityName. The views are cast by
        // slot number, and slot 4 is textView18.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.baidu.mapapi.map.MapView) bindings[5]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept privately, and the tags of the three views taken from slots 0 to 2 are
        // cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // Sets the flags to 0x8, so the first pass both sets the text and attaches the listener
        // created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it, because 0x8 is inside both masks that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout variable BR.click feeds setFragment, and setFragment notifies BR.click.
        // Unknown ids return false and change nothing.
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolBaiDuChargeMapViewModel) variable);
        }
        else if (BR.click == variableId) {
            setFragment((com.garrilix.dlgj.ui.fragment.ToolHuaWeiMainChargeMapFragment.CityPickerHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolBaiDuChargeMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x2 falls inside the 0xb mask, so the next pass fetches cityName from the new view
        // model.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.garrilix.dlgj.ui.fragment.ToolHuaWeiMainChargeMapFragment.CityPickerHelper fragment) {
        this.mFragment = fragment;
        // Bit 0x4 is outside both masks. Flags of 0x4 give 0x4 & 0xb = 0 and 0x4 & 0x8 = 0, so the
        // pass updates nothing, and the helper is read only when a click arrives.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCityName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCityName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCityName
, int fieldId) {
        // Bit 0x1 is set and true is returned only for BR.all.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by setters during this pass survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCityNameGetValue = null;
        com.garrilix.dlgj.viewmodel.ToolBaiDuChargeMapViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCityName = null;

        // 0xb covers cityName changes (0x1), view model replacement (0x2) and full invalidation
        // (0x8). Flags of 0x1 from onChangeViewModelCityName give 0x1 & 0xb = 1, so the value is
        // reread.
        if ((dirtyFlags & 0xbL) != 0) {



                // With a null view model, slot 0 is registered with null and textView gets null.
                if (viewModel != null) {
                    // read viewModel.cityName
                    viewModelCityName = viewModel.getCityName();
                }
                updateLiveDataRegistration(0, viewModelCityName);


                if (viewModelCityName != null) {
                    // read viewModel.cityName.getValue()
                    viewModelCityNameGetValue = viewModelCityName.getValue();
                }
        }
        // The listener is attached only when bit 0x8 is set. This branch and the text branch below
        // do not depend on each other.
        if ((dirtyFlags & 0x8L) != 0) {

            this.containerLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelCityNameGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.dlgj.ui.fragment.ToolHuaWeiMainChargeMapFragment.CityPickerHelper fragment = this.mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // With no helper set, the click is dropped. sourceId and the view argument are not read.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.showCityPicker();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cityName
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): invalidateAll

        flag mapping end*/
}
