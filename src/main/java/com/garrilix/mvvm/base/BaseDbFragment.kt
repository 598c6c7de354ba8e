package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The tool pages' base. Every child page opens in its own BaseReplaceFragmentActivity with the
 * Bundle as its arguments, so a page's back simply finishes its activity.
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    fun startFragment(fragment: Fragment, args: Bundle? = null) {
        BaseReplaceFragmentActivity.startFragment(fragment, activity, args)
    }
}
