/*
 * Binds the dream-interpretation search screen: one click listener on shapeTextView calls the
 * click handler's search method. There are no observed fields. invalidateAll sets bit 2, and
 * executeBindings attaches the listener only when that bit is present. setClick marks bit 1 and
 * requests a rebind, but the listener is not reattached; instead the callback reads the current
 * mClick each time it fires. setViewModel only stores the view model and schedules nothing.
 */
package com.garrilix.dlgj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;

public class ToolFragmentDreamInterpretationBindingImpl extends ToolFragmentDreamInterpretationBinding implements unnamed.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // bit 1: click handler, bit 2: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes = null;

        // Untagged views are placed by id into slots 2 to 9; slot 0 is the root and slot 1 is the
        // tagged shapeTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 2);
        sViewsWithIds.put(R.id.appCompatImageView8, 3);
        sViewsWithIds.put(R.id.textView10, 4);
        sViewsWithIds.put(R.id.shapeTextView2, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.shapeView, 7);
        sViewsWithIds.put(R.id.textView11, 8);
        sViewsWithIds.put(R.id.labelsView, 9);
    }

    public ToolFragmentDreamInterpretationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array that matches the nine views passed to the parent
        // constructor plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToolFragmentDreamInterpretationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no LiveData or observable is watched, and that matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.donkingliang.labels.LabelsView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (com.hjq.shape.view.ShapeView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shapeTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 2, so the first pass attaches the
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false, and changes nothing, for any id other than vm or click.
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolDreamInterpretationViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.dlgj.ui.fragment.ToolDreamInterpretationFragment.SearchClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.dlgj.ui.fragment.ToolDreamInterpretationFragment.SearchClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 1 does not meet the 0x4 test in executeBindings. The pass clears it but binds
            // nothing, and a new handler still takes effect because the callback reads mClick at
            // tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolDreamInterpretationViewModel ViewModel) {
        // the layout binds nothing from the view model
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter call during the pass
            // schedules a later pass.
            mDirtyFlags = 0;
        }
        // Only a full invalidation reattaches the listener, since mCallback1 is fixed for the life
        // of the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.shapeTextView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garrilix.dlgj.ui.fragment.ToolDreamInterpretationFragment.SearchClickHandler click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        // Taps are ignored while no click handler is set.
        if (clickJavaLangObjectNull) {


            click.search();
        }
    }
}
