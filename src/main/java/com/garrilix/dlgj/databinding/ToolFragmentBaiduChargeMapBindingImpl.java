/*
 * Binds the charge-map layout. It shows the view model's cityName LiveData in addressText and
 * routes clicks on the ShapeLinearLayout in slot 1 to the proxy's showCityPicker. Setters and the
 * LiveData observer OR bits into mDirtyFlags and request a rebind. executeBindings then copies and
 * clears those bits under the lock and updates only the affected views. The included title bar
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed along
 * with this one.
 */
package com.garrilix.dlgj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.dlgj.BR;

import unnamed.ClickCallback;

public class ToolFragmentBaiduChargeMapBindingImpl extends ToolFragmentBaiduChargeMapBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the title_bar_white include lands in slot 3 under the root, and mapView,
        // which has no expression, is found by id and put in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_white"},
            new int[] {3},
            new int[] {com.example.library_mvvm.R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.dlgj.R.id.mapView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentBaiduChargeMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolFragmentBaiduChargeMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: 0 is the included title bar and 1 is vm.cityName.
        super(bindingComponent, root, 2
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[3]
            , (com.baidu.mapapi.map.MapView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Makes title bar changes arrive here as local field 0.
        setContainedBinding(this.includedTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and both masks tested in executeBindings include
                // it.
                mDirtyFlags = 0x10L;
        }
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolBaiDuChargeMapViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxy((com.garrilix.dlgj.ui.fragment.ToolBaiDuChargeMapFragment.MapProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolBaiDuChargeMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of the 0x16 mask, so a new view model makes the next pass re-read
            // cityName and re-register its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setProxy(@Nullable com.garrilix.dlgj.ui.fragment.ToolBaiDuChargeMapFragment.MapProxyClick Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // 0x8 is in no mask tested during a pass, because the click handler reads mProxy at
            // click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarWhiteBinding) object, fieldId);
            case 1 :
                return onChangeVmCityName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bar dirty; other property ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeVmCityName(androidx.lifecycle.MutableLiveData<java.lang.String> VmCityName, int fieldId) {
        // Sets 0x2 so that the next pass re-reads cityName into addressText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that the title bar's LiveData bindings can observe too.
        super.setLifecycleOwner(lifecycleOwner);
        includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during the pass set
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCityName = null;
        com.garrilix.dlgj.viewmodel.ToolBaiDuChargeMapViewModel vm = mViewModel;
        java.lang.String vmCityNameGetValue = null;

        // 0x16 combines full refresh (0x10), new view model (0x4) and cityName changed (0x2). For
        // example, if only setProxy was called, the flags are 0x8, the test fails, and nothing is
        // read or written.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.cityName
                    vmCityName = vm.getCityName();
                }
                // Registers the current cityName LiveData as local field 1, replacing any earlier
                // registration; it passes null when the view model is null.
                updateLiveDataRegistration(1, vmCityName);


                if (vmCityName != null) {
                    // read vm.cityName.getValue()
                    vmCityNameGetValue = vmCityName.getValue();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on a full refresh; it never needs replacing because it
            // delegates to mProxy.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // addressText gets the current cityName value, or null when the view model or its
            // LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, vmCityNameGetValue);
        }
        // Runs the title bar's own pending bindings after this layout's.
        executeBindingsOn(includedTitleBar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean proxyShowCityPickerJavaLangObjectNull = false;

        // localize variables for thread safety
        // proxy
        com.garrilix.dlgj.ui.fragment.ToolBaiDuChargeMapFragment.MapProxyClick proxy = mProxy;
        // proxy != null
        proxyShowCityPickerJavaLangObjectNull = (proxy) != (null);



        // If no proxy has been set, the click is dropped.
        if (proxyShowCityPickerJavaLangObjectNull) {


            proxy.showCityPicker();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
