/*
 * This class keeps three text views in step with a ToolUserViewModel. setViewModel or a LiveData
 * change raises bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits, fetches only the LiveData whose bits are set, re-registers their observers in slots
 * 0 to 2, and writes the values to the views. onFieldChange routes a change event by its observer
 * slot to the handler that raises the matching bit. The field is only touched under the instance
 * lock, while the view writes happen outside it.
 */
package com.garrilix.dlgj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;

/**
 * Binds three LiveData strings of ToolUserViewModel to text views: dayCountText goes to mboundView3,
 * subtitle to tvSubtitle and name to tvTitle. Each mDirtyFlags bit, listed at the field, marks one
 * source as stale.
 */
public class ToolFragmentUserBindingImpl extends ToolFragmentUserBinding  {

    /**
     * No included layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to indexes in the bindings array. Indexes 0 to 3 have no entry here: those
        // views (root, tvTitle, tvSubtitle, mboundView3) are located by mapBindings through their
        // binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 4);
        sViewsWithIds.put(R.id.top_bg, 5);
        sViewsWithIds.put(R.id.flHead, 6);
        sViewsWithIds.put(R.id.ivHead, 7);
        sViewsWithIds.put(R.id.appCompatImageView7, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.rvUser, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept private because it has no entry among the id-mapped views.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ToolFragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-entry array, one for each view index 0 to 10 read
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ToolFragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots: 0 dayCountText, 1 subtitle, 2 name. Each
        // cast matches the index given in sViewsWithIds; for example, rvUser is index 10.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the binding tags leaves these views' tags free once mapping is done.
        this.tvSubtitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x20 alone satisfies every
                // mask in executeBindings; each mask includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, the full-rebind bit included, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than vm and click, so the caller can tell that the
        // variable does not belong to this layout.
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolUserViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxyClick((com.garrilix.dlgj.ui.fragment.ToolUserFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.garrilix.dlgj.ui.fragment.ToolUserFragment.ProxyClick ProxyClick) {
        // Only stored: it raises no dirty bit and requests no rebind, since executeBindings reads
        // nothing from it.
        this.mProxyClick = ProxyClick;
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the masks 0x29, 0x2a and 0x2c, so a new view model fetches all three
            // LiveData again and moves the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        // Listeners on this binding hear that vm changed; the rebind is requested separately
        // afterwards.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; an unknown slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDayCountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDayCountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDayCountText, int fieldId) {
        // Only a whole-value change (BR._all) marks the text stale; returning true makes the base
        // class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGetValue = null;
        java.lang.String viewModelDayCountTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDayCountText = null;
        java.lang.String viewModelNameGetValue = null;
        // Read once, so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        com.garrilix.dlgj.viewmodel.ToolUserViewModel viewModel = this.mViewModel;

        // 0x2f is 0x1 | 0x2 | 0x4 | 0x8 | 0x20. Every setText mask below is contained in it, so
        // when this block is skipped no view is written either.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 = dayCountText (0x1) | vm (0x8) | full rebind (0x20). For example, a subtitle-only
            // change (0x2) skips this block.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read vm.dayCountText
                        viewModelDayCountText = viewModel.getDayCountText();
                    }
                    // Moves slot 0 onto the current LiveData; a null value, when there is no view
                    // model, just drops the old observer.
                    updateLiveDataRegistration(0, viewModelDayCountText);


                    if (viewModelDayCountText != null) {
                        // read vm.dayCountText.getValue()
                        viewModelDayCountTextGetValue = viewModelDayCountText.getValue();
                    }
            }
            // 0x2a = subtitle (0x2) | vm (0x8) | full rebind (0x20).
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read vm.userId
                        viewModelSubtitle = viewModel.getUserId();
                    }
                    // The subtitle slot is filled from getUserId, so tvSubtitle ends up showing
                    // that LiveData's value.
                    updateLiveDataRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read vm.userId.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
            // 0x2c = name (0x4) | vm (0x8) | full rebind (0x20). For example, a name-only change
            // 0x4 runs just this block and the tvTitle write.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read vm.userName
                        viewModelName = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read vm.userName.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // Each view is written only when its own mask matched, so texts whose source did not
        // change are left as they are.
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // mboundView3 shows vm.dayCountText, while the field named tvTitle shows vm.userName below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDayCountTextGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // A null name, from a missing view model or a LiveData with no value, is passed on as
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dayCountText
        flag 1 (0x2L): vm.subtitle
        flag 2 (0x4L): vm.name
        flag 3 (0x8L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
