/*
 * Shows an account-deletion notice in a WebView and handles confirming the deletion. initView
 * binds the view model and click proxy and styles the status and title bars. initData then loads a
 * URL kept in SpHelper and marks pageLoaded when the page finishes. Confirming in the tips dialog
 * sends requestClearUser. Any clearResult emission shows a success dialog, and closing it clears
 * the stored user and finishes every activity.
 */
package com.garrilix.dlgj.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.AppManager
import com.garrilix.dlgj.databinding.FragmentLogOutBinding
import com.garrilix.dlgj.ui.dialog.LogOutSuccessDialog
import com.garrilix.dlgj.ui.dialog.LogOutTipsDialog
import com.garrilix.dlgj.viewmodel.LogOutViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.SpHelper
import unnamed.StatusBarHelper
import unnamed.UserManager
import unnamed.WebLoadingListener
import java.util.Objects

class LogOutFragment :
    BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>(), WebLoadingListener {
    inner class ProxyClick {
        fun toggleAgreed() {
            // A null value counts as not agreed, so the first tap sets agreed to true.
            mViewModel.agreed.value = mViewModel.agreed.value != true
        }

        /**
         * The clear request is sent only from the dialog's confirm callback, not when the button
         * is tapped.
         */
        fun showClearUserDialog() {
            activity?.let {
                LogOutTipsDialog(it) {
                    mViewModel.requestClearUser()
                }.show()
            }
        }

    }


    /**
     * The emitted value is ignored. The user is cleared and the activities are finished only when
     * the success dialog's callback runs.
     */
    private fun onLogOutResult(objects: Objects?) {
        activity?.let {
            LogOutSuccessDialog(it) {
                UserManager.getInstance().clearUser()
                AppManager.getInstance().finishAllActivity()
            }.show()
        }
    }


    override fun createObserver() {
        super.createObserver()
        // Tied to viewLifecycleOwner so the observer is removed when the fragment's view is
        // destroyed.
        mViewModel.clearResult.observe(viewLifecycleOwner) {
            onLogOutResult(it)
        }
    }

    override fun initData() {
        super.initData()

        // The page URL is read from stored preferences under the given key rather than from this
        // class.
        mDatabind.webView.loadUrl(SpHelper.getString("注销", ""))
        mDatabind.webView.setWebLoadingListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = ProxyClick()
        activity?.let {
            it.window.setStatusBarColor(Color.parseColor("#171720"))
            StatusBarHelper.fitStatusBar(it)
        }
        mDatabind.titleBarLayout.titleBar.setTitle("注销提醒")
        mDatabind.titleBarLayout.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {


    }

    /**
     * Only this callback changes state. Errors and progress updates leave pageLoaded as it is.
     */
    override fun onPageFinished(webView: WebView?, url: String?) {
        mViewModel.pageLoaded.value = true
    }

    override fun onProgressChanged(webView: WebView?, newProgress: Int) {

    }

    override fun onReceivedHttpError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceResponse: WebResourceResponse?
    ) {

    }

    override fun onReceivedTitle(webView: WebView?, title: String?) {

    }

    override fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceError: WebResourceError?
    ) {

    }
}
