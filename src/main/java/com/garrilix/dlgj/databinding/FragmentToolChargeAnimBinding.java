/*
 * Gives typed access to the single SurfaceView of the fragment_tool_charge_anim layout. inflate()
 * builds the binding through the data binding runtime, which creates the concrete subclass, and
 * that subclass hands the looked-up surface to the protected constructor.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dlgj.R;

/** Base binding for fragment_tool_charge_anim: the surface the charging video plays on. */
public abstract class FragmentToolChargeAnimBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and fixed for the life of the binding.
     */
    @NonNull
    public final SurfaceView surfaceView;

    protected FragmentToolChargeAnimBinding(Object _bindingComponent, View _root, int _localFieldCount, SurfaceView surfaceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.surfaceView = surfaceView;
    }

    @NonNull
    public static FragmentToolChargeAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil currently holds as its default; with
        // attachToRoot false the caller adds the root view itself.
        return ViewDataBinding.<FragmentToolChargeAnimBinding>inflateInternal(inflater, R.layout.fragment_tool_charge_anim, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
