/*
 * Binds a layout with three clickable rows, two text views and an included title bar. Two LiveData
 * fields of the view model drive the views: its text fills textFirst and its notVivo flag sets
 * layoutThird's visibility. Setters and LiveData observers OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose bits are set. The included title bar binding is carried along at each step:
 * invalidation, pending checks, lifecycle owner and execution.
 */
package com.garrilix.dlgj.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.helper.IcpNumberHelper;
import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.ui.fragment.ToolAboutUsFragment;
import com.garrilix.dlgj.viewmodel.ToolAboutUsViewModel;

import unnamed.ClickCallback;
import unnamed.ViewClickExt;

public class ToolAboutUsFragmentBindingImpl extends ToolAboutUsFragmentBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table covers 9 bound slots, and the title bar layout included under the root
        // (slot 0) lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"tool_title_bar"},
            new int[] {6},
            new int[] {com.example.library_mvvm.R.layout.tool_title_bar});
        // Views with no binding expression are found by id: appCompatImageView4 goes into slot 7
        // and view2 into slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.dlgj.R.id.appCompatImageView4, 7);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.view2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ToolAboutUsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolAboutUsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are tracked for change events: 0 is the title bar binding, 1 is
        // vm.notVivo and 2 is vm.text, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.example.library_mvvm.databinding.ToolTitleBarBinding) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // Registers the included binding so that its changes reach this binding as local field 0.
        setContainedBinding(this.titleBar);
        // Clearing the tags removes the markers used to locate these views while mapping.
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 3);
        mCallback2 = new ClickCallback(this, 1);
        mCallback3 = new ClickCallback(this, 2);
        // Sets bit 0x20 so that the first pass attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 alone stands for everything: every mask
                // tested in executeBindings (0x2e, 0x2a, 0x2c, 0x20) includes it.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or if the title bar still has
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.vm and BR.click, which tells the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolAboutUsViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxyClick((com.garrilix.dlgj.ui.fragment.ToolAboutUsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolAboutUsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x2a and 0x2c masks, so a new view model makes the next pass
            // re-read notVivo and text and re-register their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.garrilix.dlgj.ui.fragment.ToolAboutUsFragment.ProxyClick ProxyClick) {
        this.mProxy = ProxyClick;
        synchronized(this) {
            // Bit 0x10 is in no mask tested by executeBindings, because the click handlers read
            // mProxy when a click arrives and nothing needs redrawing.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id matches the slot given to setContainedBinding or
        // updateLiveDataRegistration; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.ToolTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeVmNotVivo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.ToolTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bar dirty; a specific property id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeVmNotVivo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotVivo, int fieldId) {
        // Sets bit 0x2 so that the next pass recomputes layoutThird's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeVmText(androidx.lifecycle.MutableLiveData<java.lang.String> VmText, int fieldId) {
        // Sets bit 0x4 so that the next pass resets textFirst.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to the title bar so that its LiveData bindings can observe too;
        // LiveData fields in this layout are also observed only once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a change that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTextGetValue = null;
        java.lang.Boolean vmNotVivoGetValue = null;
        int layoutThirdVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmText = null;
        ToolAboutUsViewModel vm = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotVivo = null;
        boolean safeUnboxVmNotVivoGetValue = false;

        // 0x2e combines full refresh (0x20), new view model (0x8), text changed (0x4) and notVivo
        // changed (0x2); otherwise the view model is not read.
        if ((dirtyFlags & 0x2eL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read vm.notVivo
                    vmNotVivo = vm.getNotVivo();
                }
                // Observes the current notVivo LiveData as local field 1, replacing any earlier
                // registration; it passes null when the view model is null.
                updateLiveDataRegistration(1, vmNotVivo);


                if (vmNotVivo != null) {
                    // read vm.notVivo.getValue()
                    vmNotVivoGetValue = vmNotVivo.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.notVivo.getValue())
                safeUnboxVmNotVivoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmNotVivoGetValue);
                // Example: a null or false notVivo unboxes to false, which sets 0x40 and gives
                // INVISIBLE; true sets 0x80 and gives VISIBLE.
                if((dirtyFlags & 0x2aL) != 0) {
                    if(safeUnboxVmNotVivoGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // shown when vm.notVivo is true, otherwise invisible
                layoutThirdVisibility = ((safeUnboxVmNotVivoGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (vm != null) {
                    // read vm.text
                    vmText = vm.getText();
                }
                // Observes vm.text as local field 2; its current value, or null, is what textFirst
                // receives.
                updateLiveDataRegistration(2, vmText);


                if (vmText != null) {
                    // read vm.text.getValue()
                    vmTextGetValue = vmText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners and textSecond are set only on a full refresh (0x20), since they
            // depend on no variable or LiveData.
            this.layoutFirst.setOnClickListener(mCallback2);
            this.layoutSecond.setOnClickListener(mCallback3);
            this.layoutThird.setOnClickListener(mCallback1);
            // textSecond shows a fixed prefix followed by whatever IcpNumberHelper.getIcpNumber()
            // returns at bind time; that value is not observed, so a change appears only after
            // invalidateAll.
            TextViewBindingAdapter.setText(this.textSecond, ("APP\u5907\u6848\u53f7\uff1a" + IcpNumberHelper.getIcpNumber()));
            // The view is enabled only when that value is non-null and non-zero-length, as
            // TextUtils.isEmpty treats both cases alike.
            ViewClickExt.setEnabled(this.textSecond, !TextUtils.isEmpty(IcpNumberHelper.getIcpNumber()));
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // INVISIBLE rather than GONE, so the hidden row still takes its space in the layout.
            this.layoutThird.setVisibility(layoutThirdVisibility);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.textFirst, vmTextGetValue);
        }
        // Runs the title bar's own pending bindings after this layout's views are set.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean proxyClickIsNotNull = false;

        // Each case copies mProxy to a local once and calls it only if it is non-null, so a click
        // with no proxy set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ToolAboutUsFragment.ProxyClick proxyClick = mProxy;
                // proxy != null
                proxyClickIsNotNull = proxyClick != null;
                // proxy.showWithdrawPrivacyDialog()
                if (proxyClickIsNotNull) {
                    // Source id 1 comes from mCallback2 on layoutFirst.
                    proxyClick.showWithdrawPrivacyDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ToolAboutUsFragment.ProxyClick proxyClick = mProxy;
                // proxy != null
                proxyClickIsNotNull = proxyClick != null;
                // proxy.openThirdPartySdkList()
                if (proxyClickIsNotNull) {
                    // Source id 2 comes from mCallback3 on layoutSecond.
                    proxyClick.openThirdPartySdkList();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ToolAboutUsFragment.ProxyClick proxyClick = mProxy;
                // proxy != null
                proxyClickIsNotNull = proxyClick != null;
                // proxy.openLogOutPage()
                if (proxyClickIsNotNull) {
                    // Source id 3 comes from mCallback1 on layoutThird.
                    proxyClick.openLogOutPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
