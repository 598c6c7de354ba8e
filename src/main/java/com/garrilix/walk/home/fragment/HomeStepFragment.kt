package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.garrilix.walk.home.presenter.HomePresenter

/**
 * The old walk home list tab: hosts HomeStepView (with HomePresenter), built and loaded when the
 * pager first shows the tab. Its header hands its taps on to the walk home's handlers, as the walk
 * home's own header does.
 */
class HomeStepFragment : Fragment() {
    var presenter: HomePresenter? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = showList()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        showList()
    }

    private fun showList() {
        val root = view as? FrameLayout ?: return
        if (!userVisibleHint || presenter != null) return
        val walkHome = parentFragmentManager.fragments.firstNotNullOf { it as? NewHomeStepFragment }
        presenter = HomePresenter(requireActivity(), walkHome.listener).apply {
            view.onCreate(null)
            root.addView(view.rootView)
        }
    }

    override fun onDestroyView() {
        presenter?.view?.onDestroy()
        presenter = null
        super.onDestroyView()
    }
}
