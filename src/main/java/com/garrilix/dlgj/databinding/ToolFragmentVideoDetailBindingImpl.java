/*
 * This class drives the video detail screen from a ToolVideoDetailViewModel. Four LiveData values,
 * two Boolean and two String, are observed in slots 0 to 3, and each change or setter call raises
 * a bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits, fetches
 * the affected LiveData again, turns the Booleans into VISIBLE or INVISIBLE and the strings into
 * text, and applies them to the views. Four click callbacks are built once and attached on the
 * full pass. They report back through _internalCallbackOnClick with their source id, which reads
 * mProxyClick at click time and calls the matching method.
 */
package com.garrilix.dlgj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;

/**
 * Implementing ClickCallback.ClickListener lets this binding be the one target for all four click
 * callbacks.
 */
public class ToolFragmentVideoDetailBindingImpl extends ToolFragmentVideoDetailBinding implements unnamed.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only videoSurfaceView has an id entry, at index 9; the views at indexes 0 to 8 are
        // located by mapBindings through their binding tags.
        sViewsWithIds.put(R.id.videoSurfaceView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Clicking it calls toggleSound(false), and it is VISIBLE only when the getSoundOnLiveData
     * value is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Takes the same visibility as flControls, which is VISIBLE unless the getSoundOnLiveData
     * value is true; it gets no click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-entry array, indexes 0 to 9, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToolFragmentVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observer slots: 0 playing, 1 fullscreen, 2 title, 3
        // description, matching the cases of onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.SurfaceView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.flControls.setTag(null);
        this.llPrev.setTag(null);
        this.llNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDescription.setTag(null);
        this.ivPlay.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new unnamed.ClickCallback(this, 4);
        mCallback2 = new unnamed.ClickCallback(this, 2);
        mCallback3 = new unnamed.ClickCallback(this, 3);
        mCallback1 = new unnamed.ClickCallback(this, 1);
        // Runs after the callbacks exist, because the full pass it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask of executeBindings, so this single bit forces all view
                // updates, including the listener attachment that is guarded by 0x40 alone.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable is not one of this layout's
        // two.
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolVideoDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxyClick((com.garrilix.dlgj.ui.fragment.ToolVideoDetailFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolVideoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the masks 0x51, 0x52, 0x54 and 0x58, so a new view model fetches all four
            // LiveData again and moves their observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.garrilix.dlgj.ui.fragment.ToolVideoDetailFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // 0x20 is in no mask of executeBindings, so the rebind that follows changes no view;
            // the callbacks pick up the new mProxyClick on their next click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number is the one used with updateLiveDataRegistration: 0 getPausedLiveData, 1
        // getSoundOnLiveData, 2 getTitleText, 3 getDescriptionText. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFullscreen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlaying, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true makes the base class schedule
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullscreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFullscreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and zeroed under the lock, so a change that lands during the view
        // writes raises fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFullscreenViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFullscreen = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPlaying = null;
        java.lang.String viewModelDescriptionGetValue = null;
        java.lang.Boolean viewModelFullscreenGetValue = null;
        int viewModelFullscreenViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelPlayingGetValueBoolean0 = false;
        java.lang.Boolean viewModelPlayingGetValue = null;
        int viewModelPlayingViewVISIBLEViewINVISIBLE = 0;
        // Read once, so every block in this pass sees the same view model.
        com.garrilix.dlgj.viewmodel.ToolVideoDetailViewModel viewModel = this.mViewModel;
        boolean viewModelFullscreenGetValue1 = false;
        java.lang.String viewModelTitleGetValue1 = null;

        // 0x5f is 0x1 | 0x2 | 0x4 | 0x8 | 0x10 | 0x40 and leaves out 0x20, so a pass triggered
        // only by setProxyClick skips every read.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 = playing (0x1) | vm (0x10) | full rebind (0x40).
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read vm.playing
                        viewModelPlaying = viewModel.getPausedLiveData();
                    }
                    // vm.playing comes from getPausedLiveData and is observed in slot 0; with no
                    // view model, null is passed and the old observer is dropped.
                    updateLiveDataRegistration(0, viewModelPlaying);


                    if (viewModelPlaying != null) {
                        // read vm.playing.getValue()
                        viewModelPlayingGetValue = viewModelPlaying.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.playing.getValue())
                    viewModelPlayingGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayingGetValue);
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelPlayingGetValueBoolean0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.playing.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelPlayingViewVISIBLEViewINVISIBLE = ((viewModelPlayingGetValueBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x52 = fullscreen (0x2) | vm (0x10) | full rebind (0x40).
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read vm.fullscreen
                        viewModelFullscreen = viewModel.getSoundOnLiveData();
                    }
                    // vm.fullscreen comes from getSoundOnLiveData and is observed in slot 1.
                    updateLiveDataRegistration(1, viewModelFullscreen);


                    if (viewModelFullscreen != null) {
                        // read vm.fullscreen.getValue()
                        viewModelFullscreenGetValue = viewModelFullscreen.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.fullscreen.getValue())
                    viewModelFullscreenGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFullscreenGetValue);
                if((dirtyFlags & 0x52L) != 0) {
                    if(viewModelFullscreenGetValue1) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.fullscreen.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelFullscreenViewVISIBLEViewINVISIBLE = ((viewModelFullscreenGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.fullscreen.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelFullscreenViewINVISIBLEViewVISIBLE = ((viewModelFullscreenGetValue1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // 0x54 = title (0x4) | vm (0x10) | full rebind (0x40).
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read vm.title
                        viewModelTitle = viewModel.getTitleText();
                    }
                    // Slot 2 follows getTitleText; a null LiveData leaves viewModelTitleGetValue1
                    // null.
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read vm.title.getValue()
                        viewModelTitleGetValue1 = viewModelTitle.getValue();
                    }
            }
            // 0x58 = description (0x8) | vm (0x10) | full rebind (0x40). For example, a
            // description-only change 0x8 runs just this block and the tvDescription write.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read vm.description
                        viewModelDescription = viewModel.getDescriptionText();
                    }
                    updateLiveDataRegistration(3, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read vm.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
        }
        // Only a full pass attaches listeners, because the callbacks are final objects that read
        // mProxyClick at click time and never need replacing.
        if ((dirtyFlags & 0x40L) != 0) {

            this.flControls.setOnClickListener(mCallback3);
            this.llPrev.setOnClickListener(mCallback1);
            this.llNext.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback4);
        }
        // One Boolean drives three views. True gives flControls INVISIBLE, mboundView7 VISIBLE and
        // mboundView8 INVISIBLE; false or null, which safeUnbox turns into false, gives the
        // reverse.
        if ((dirtyFlags & 0x52L) != 0) {

            this.flControls.setVisibility(viewModelFullscreenViewINVISIBLEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelFullscreenViewVISIBLEViewINVISIBLE);
            this.mboundView8.setVisibility(viewModelFullscreenViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // A null description, from a missing view model or an unset LiveData, is passed
            // through as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // ivPlay is VISIBLE when the getPausedLiveData value is true; a null value unboxes to
            // false and gives INVISIBLE.
            this.ivPlay.setVisibility(viewModelPlayingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Written only when the title, the view model or the full-rebind bit changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxyClick != null
        boolean proxyClickJavaLangObjectNull = false;
        // proxyClick
        com.garrilix.dlgj.ui.fragment.ToolVideoDetailFragment.ProxyClick proxyClick = this.mProxyClick;
        // proxyClickToSetSound()
        boolean proxyClickJavaLangObjectNull2 = false;
        // proxyClickApplyBatteryAnim()
        boolean proxyClickJavaLangObjectNull1 = false;
        // proxyClickToggleSound(true)
        boolean proxyClickJavaLangObjectNull3 = false;



        // When no ProxyClick has been set, a click on any of the four views does nothing.
        proxyClickJavaLangObjectNull = (proxyClick) != (null);
        if (proxyClickJavaLangObjectNull) {



            // sourceId is the number given to each ClickCallback in the constructor; an id outside
            // 1 to 4 matches no case and calls nothing.
            switch(sourceId) {
                case 2: {
                    // proxyClick.applyBatteryAnim()
                    proxyClickJavaLangObjectNull1 = (proxyClick) != (null);
                    if (proxyClickJavaLangObjectNull1) {
                        // llNext (source 2) leads here.
                        proxyClick.applyBatteryAnim();
                    }
                    break;
                }
                case 3: {
                    // proxyClick.toggleSound(true)
                    proxyClickJavaLangObjectNull3 = (proxyClick) != (null);
                    if (proxyClickJavaLangObjectNull3) {
                        // flControls (source 3) passes true, while mboundView7 (source 4) below
                        // passes false to the same method.
                        proxyClick.toggleSound(true);
                    }
                    break;
                }
                case 1: {
                    // proxyClick.toSetSound()
                    proxyClickJavaLangObjectNull2 = (proxyClick) != (null);
                    if (proxyClickJavaLangObjectNull2) {
                        // llPrev (source 1) leads here.
                        proxyClick.toSetSound();
                    }
                    break;
                }
                case 4: {
                    // proxyClick.toggleSound(false)
                    proxyClickJavaLangObjectNull = (proxyClick) != (null);
                    if (proxyClickJavaLangObjectNull) {
                        proxyClick.toggleSound(false);
                    }
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.playing
        flag 1 (0x2L): vm.fullscreen
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): vm.description
        flag 4 (0x10L): vm
        flag 5 (0x20L): click
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.fullscreen
        flag 8 (0x100L): vm.fullscreen
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vm.fullscreen.getValue())
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(vm.fullscreen.getValue())
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(vm.playing.getValue())
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.playing.getValue())
    flag mapping end*/
}
