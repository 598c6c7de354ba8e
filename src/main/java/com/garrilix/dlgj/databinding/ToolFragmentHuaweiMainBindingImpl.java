/*
 * Connects the Huawei main tool screen to a ToolMainViewModel and a ToolNavigator. The setters
 * record which input changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * consumes those bits: it copies the view model's constellationTitle LiveData value into textView
 * and attaches mCallback to shapeLayout. Changes to that LiveData come back through onFieldChange,
 * which sets bit 0x1 so the next pass rereads the value. _internalCallbackOnClick reads the
 * navigator at call time and calls openChargeMap only when one is set.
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

public class ToolFragmentHuaweiMainBindingImpl extends ToolFragmentHuaweiMainBinding implements ClickCallback.ClickListener {

    /**
     * Null because the layout has no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 3 to 14 are found by id;
        // slots 0 to 2 (root scroll view, shapeLayout, textView) are absent from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.appCompatImageView2, 4);
        sViewsWithIds.put(R.id.appCompatImageView6, 5);
        sViewsWithIds.put(R.id.textView13, 6);
        sViewsWithIds.put(R.id.textView14, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.shapeConstraintLayout, 9);
        sViewsWithIds.put(R.id.shapeView, 10);
        sViewsWithIds.put(R.id.rvConstellation, 11);
        sViewsWithIds.put(R.id.shapeView2, 12);
        sViewsWithIds.put(R.id.textView9, 13);
        sViewsWithIds.put(R.id.rvTool, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.TextView textView;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ToolFragmentHuaweiMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, one slot for each index from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ToolFragmentHuaweiMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which executeBindings and
        // onFieldChange use for the constellationTitle LiveData. Each cast picks a view by its
        // slot number.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[9]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (com.hjq.shape.view.ShapeView) bindings[10]
            , (com.hjq.shape.view.ShapeView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[8]
            );
        // The root, textView and shapeLayout tags are cleared once each view has been taken from
        // the array.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        this.shapeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, because bit 0x8 alone drives every branch of
        // executeBindings: both of its masks, 0xb and 0x8, contain 0x8.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.vm and BR.click. Any other id changes nothing and returns
        // false, so the caller can tell that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolMainViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickHandler((com.garrilix.dlgj.ui.fragment.ToolHuaWeiMainFragment.ToolNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolMainViewModel ViewModel) {
        // Bit 0x2 is inside the 0xb mask, so the next executeBindings rereads constellationTitle
        // from the new view model and re-registers it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.dlgj.ui.fragment.ToolHuaWeiMainFragment.ToolNavigator ClickHandler) {
        // Bit 0x4 is in neither mask of executeBindings. Setting only the handler leaves flags at
        // 0x4; then 0x4 & 0xb = 0 and 0x4 & 0x8 = 0, so no view is touched. The handler is read at
        // click time instead.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one passed to updateLiveDataRegistration. Any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConstellationTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConstellationTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConstellationTitle
, int fieldId) {
        // Only BR.all sets bit 0x1 and returns true, marking that a rebind is needed. Other field
        // ids are ignored.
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
        // Flags are copied and cleared under the lock, so setters that run during this pass set
        // fresh bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConstellationTitleGetValue = null;
        com.garrilix.dlgj.viewmodel.ToolMainViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelConstellationTitle = null;

        // 0xb = 0x1 | 0x2 | 0x8: the title value changed, the view model was replaced, or
        // everything was invalidated. For example, after setViewModel the flags are 0x2, and 0x2 &
        // 0xb = 0x2, so this branch runs.
        if ((dirtyFlags & 0xbL) != 0) {



                // With a null view model, viewModelConstellationTitle stays null. Null is then
                // registered in slot 0 and the text becomes null.
                if (viewModel != null) {
                    // read viewModel.constellationTitle
                    viewModelConstellationTitle = viewModel.getConstellationTitle();
                }
                // Registering on every pass keeps slot 0 tied to the current view model's
                // LiveData, so later changes to it reach onFieldChange.
                updateLiveDataRegistration(0, viewModelConstellationTitle);


                if (viewModelConstellationTitle != null) {
                    // read viewModel.constellationTitle.getValue()
                    viewModelConstellationTitleGetValue = viewModelConstellationTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelConstellationTitleGetValue);
        }
        // The listener is attached only on a full invalidation, meaning the constructor's first
        // pass or a later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.shapeLayout.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.dlgj.ui.fragment.ToolHuaWeiMainFragment.ToolNavigator clickHandler = this.mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // With no handler set, the click does nothing. sourceId and the view argument are not
        // read.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.openChargeMap();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.constellationTitle
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): invalidateAll

        flag mapping end*/
}
