/*
 * Hosts the Me tab, whose layout is built by the view of a new HomeMePresenter made on each
 * onCreateView. Every onResume asks that view to refresh if synced. onDestroyView unregisters the
 * view before the fragment's own teardown.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.HomeMePresenter

/** The walk Me tab: hosts HomeMeView, whose settings entry opens the settings page. */
class HomeMeFragment : Fragment() {
    /**
     * The setter is private and this is reassigned in each onCreateView. Reading it before the
     * first view exists throws.
     */
    lateinit var presenter: HomeMePresenter
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter = HomeMePresenter(requireContext())
        presenter.view.initView(savedInstanceState)
        val root = presenter.view.rootView
        root.findViewById<View>(R.id.settingTv).setOnClickListener { presenter.view.openSettings() }
        return root
    }

    override fun onResume() {
        super.onResume()
        presenter.view.refreshIfSynced()
    }

    override fun onDestroyView() {
        presenter.view.unregister()
        super.onDestroyView()
    }
}
