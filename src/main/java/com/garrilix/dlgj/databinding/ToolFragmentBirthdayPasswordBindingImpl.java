/*
 * Binds the birthday-password screen: it shows the view model's birthday text in a TextView and
 * sends taps on two views to the fragment's click proxy. The setters, the single LiveData observer
 * and the constructor all record work as bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes those bits and updates only the affected views. The view model's birthday LiveData
 * is watched through local field slot 0, and a change there marks bit 0 so the text is refreshed
 * on the next pass.
 */
package com.garrilix.dlgj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;

public class ToolFragmentBirthdayPasswordBindingImpl extends ToolFragmentBirthdayPasswordBinding implements unnamed.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // bit 0: birthday text, bit 1: view model, bit 2: click handler, bit 3: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has a layout id rather than a binding tag, so it is placed in slot 4 of
        // the bindings array; slots 0 to 3 hold the tagged views.
        sViewsWithIds.put(R.id.contentRv, 4);
    }

    public ToolFragmentBirthdayPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 is the root layout, 1 to 3 are tagged views and 4
        // is contentRv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolFragmentBirthdayPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed-field slot, used for the birthday LiveData at id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.selectBirthdayView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickCallback(this, 2);
        mCallback2 = new unnamed.ClickCallback(this, 1);
        // Sets bit 3 so the first pass both attaches the listeners and binds the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 left by invalidateAll, counts as unbound work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than vm and click leave the binding unchanged and return false.
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolBirthdayPasswordViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.dlgj.ui.fragment.ToolBirthdayPasswordFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolBirthdayPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 falls inside the 0xb mask, so a new view model re-reads and re-registers the
            // birthday LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.garrilix.dlgj.ui.fragment.ToolBirthdayPasswordFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 2 lies outside both masks in executeBindings, so nothing is redrawn; the new
            // handler is picked up because clicks read mClick when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so every other id reports no change.
                return onChangeViewModelBirthdayText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBirthdayText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthdayText, int fieldId) {
        // Only a BR.all change marks the text dirty; any other field id is ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        com.garrilix.dlgj.viewmodel.ToolBirthdayPasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelBirthdayTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBirthdayText = null;

        // 0xb covers bits 0, 1 and 3. For example, a LiveData change (0x1) passes this test, but a
        // click-only change (0x4) does not.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    viewModelBirthdayText = viewModel.getBirthdayText();
                }
                // The LiveData is registered even when it is null, so slot 0 always follows the
                // current view model or nothing.
                updateLiveDataRegistration(0, viewModelBirthdayText);


                if (viewModelBirthdayText != null) {
                    viewModelBirthdayTextGetValue = viewModelBirthdayText.getValue();
                }
        }
        // Listeners are attached only on a full invalidation, because the callback objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.selectBirthdayView.setOnClickListener(mCallback1);
            this.confirmView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBirthdayTextGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickJavaLangObjectNull = false;
        com.garrilix.dlgj.ui.fragment.ToolBirthdayPasswordFragment.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        // With no click proxy set, taps are dropped.
        if (clickJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    // Source 2 is mCallback1, attached to selectBirthdayView.
                    click.showBirthdayPicker();
                    break;
                }
                case 1: {
                    // Source 1 is mCallback2, attached to confirmView.
                    click.queryBirthdayPassword();
                    break;
                }
            }
        }
    }
}
