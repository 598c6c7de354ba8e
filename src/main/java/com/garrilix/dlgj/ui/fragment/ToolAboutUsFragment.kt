/*
 * Shows the about screen. initView binds the view model and a ProxyClick handler to the layout and
 * sets the title bar, whose left button closes the host activity. initData puts the app name into
 * the view model's text. Layout clicks go through ProxyClick, which opens a web page, a
 * withdraw-privacy dialog or the log-out fragment.
 */
package com.garrilix.dlgj.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.dlgj.databinding.ToolAboutUsFragmentBinding
import com.garrilix.dlgj.ui.dialog.WithdrawPrivacyDialog
import com.garrilix.dlgj.viewmodel.ToolAboutUsViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import unnamed.SpHelper

class ToolAboutUsFragment : BaseDbFragment<ToolAboutUsViewModel, ToolAboutUsFragmentBinding>()  {



    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.apply {
            //赋值
            viewModel = mViewModel
            proxyClick = ProxyClick()
            titleBar.titleBar.setTitle("关于我们")
            titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                   activity?.finish()
                }
            })
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initData() {
        activity?.apply {
            mViewModel.text.value = "电量管家"

        }
    }



    inner class ProxyClick {
        fun openThirdPartySdkList() {
            // The page address is whatever SpHelper has stored under the same key that is used as
            // the title, read again on each click.
            WebViewActivity.start(mActivity, SpHelper.getString("第三方SDK列表"), "第三方SDK列表",true)
        }
        fun showWithdrawPrivacyDialog() {
            // Returns early when ClickUtils.canClick() is false, so a rejected tap builds no
            // dialog.
            if (!ClickUtils.canClick()) return
            val builder = XPopup.Builder(activity)
            // The callback, run by the dialog, opens the system app-details settings screen for
            // this app, addressed by a package: URI built from packageName.
            val withdrawPrivacyDialog = WithdrawPrivacyDialog(mActivity) {
                var intent = Intent()
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                var uri = Uri.parse("package:" + mActivity.packageName)
                intent.setData(uri)
                mActivity.startActivity(intent)
            }
            builder.asCustom(withdrawPrivacyDialog)
            withdrawPrivacyDialog.show()
        }

        fun openLogOutPage(){
            startFragment(LogOutFragment())
        }
    }

}
