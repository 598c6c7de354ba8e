/*
 * Wires the page's inputs and buttons to a WithdrawPresenter and exposes the callbacks through
 * which results come back, mostly as toasts or text set on views looked up in root. onCreateView
 * has to run before any callback, because every callback uses the lateinit root or presenter.
 * After a bind or a withdrawal the user info is asked for again, so the balance and the account
 * shown follow the server. Config loading chains on to requestAccount, and the loaded account
 * chains on to refreshUserInfo.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.walk.UserInfo
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.WithdrawPresenter

/**
 * The withdraw page: the offer and balance, an Alipay account bound with an SMS code, and an
 * amount withdrawn to it, confirmed by an SMS code.
 */
class AtmWithDrawFragment : Fragment() {
    private lateinit var presenter: WithdrawPresenter
    private lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_atm_withdraw, container, false)
        presenter = WithdrawPresenter(requireActivity(), this)
        // The code is sent to whatever is in the phone field; an empty field is passed on as "".
        root.findViewById<View>(R.id.atmSendCodeTv).setOnClickListener { presenter.sendVerifyCode(input(R.id.atmPhoneEt)) }
        root.findViewById<View>(R.id.atmBindTv).setOnClickListener {
            presenter.bindAlipayAccount(input(R.id.atmAccountEt), input(R.id.atmCodeEt))
        }
        root.findViewById<View>(R.id.atmWithdrawTv).setOnClickListener {
            presenter.submitWithdrawInfo(input(R.id.atmPhoneEt), "", "", input(R.id.atmCodeEt), input(R.id.atmAmountEt))
        }
        // These two requests start as soon as the view exists.
        presenter.loadSignupInfo()
        presenter.refreshUserInfo()
        return root
    }

    /**
     * Reads an input field by id and trims surrounding whitespace, so " 10 " is sent as "10".
     */
    private fun input(id: Int) = root.findViewById<EditText>(id).text.toString().trim()

    /**
     * This also works for EditText fields, since EditText is a TextView; showSignupInfo uses it to
     * prefill the amount.
     */
    private fun show(id: Int, text: CharSequence) {
        root.findViewById<TextView>(id).text = text
    }

    fun showSignupInfo(result: SignupActivityBean.Result) {
        show(R.id.atmRuleTv, result.rule)
        // Prefills the first amount offered, or clears the field when the list is empty.
        show(R.id.atmAmountEt, result.amounts.firstOrNull() ?: "")
    }

    fun showUserInfo(info: UserInfo) {
        show(R.id.atmBalanceTv, "${info.money}元")
        // An empty account string shows "未绑定支付宝" instead.
        show(R.id.atmAccountTv, info.alipay_account.ifEmpty { "未绑定支付宝" })
    }

    /**
     * Unlike onBindSuccess, this also reloads the user info so the new account appears.
     */
    fun onAccountBound() {
        ToastUtils.show("绑定成功")
        presenter.refreshUserInfo()
    }

    fun onBindSuccess() = ToastUtils.show("绑定成功")

    fun showWithdrawResult(code: Int, result: WithdrawResult) {
        // The code is not used; the balance is reloaded after the result text is set.
        show(R.id.atmResultTv, "提现成功：${result.money}元")
        presenter.refreshUserInfo()
    }

    fun showFailure(code: Int, msg: String?) = ToastUtils.show(msg)

    fun showToast(msg: String, code: Int) = ToastUtils.show(msg)

    fun showNotice(msg: String, code: Int) = ToastUtils.showLong(msg)

    fun showVerifyError(bean: YiDunVerifyErrorBean?) = ToastUtils.show(bean?.msg)

    fun onVerifySuccess() = presenter.startVerify()

    fun onConfigLoaded() = presenter.requestAccount()

    fun onAccountLoaded() = presenter.refreshUserInfo()

    fun setLoading(loading: Boolean) {
        // Disabling the withdraw button while loading keeps repeat taps from submitting again.
        root.findViewById<View>(R.id.atmWithdrawTv).isEnabled = !loading
    }
}
