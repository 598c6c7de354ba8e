/*
 * Shows a provident-fund loan result screen: a summary of total repayment, total interest and
 * monthly payment, plus a month-by-month list. The static start packs principal, years, the active
 * string and loan type into a Bundle, and initView reads them back. createObserver attaches a
 * listener to the view model's loanResult and then starts the calculation with those arguments.
 * Each result rebuilds the row list from either the bj or the bx part of the result, depending on
 * loanType, and hands it to the adapter.
 */
package com.garrilix.dlgj.ui.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.dlgj.databinding.ToolFragmentProvidentFundLoanBinding
import com.garrilix.dlgj.ui.adapter.ProvidentFundLoanListAdapter
import com.garrilix.dlgj.viewmodel.ToolProvidentFundLoanViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import java.math.BigDecimal
import unnamed.PaddingUtils
import unnamed.StatusBarUtils

/**
 * 公积金贷款计算结果页
 * 显示详细的逐月还款明细表。
 */
class ToolProvidentFundLoanFragment : BaseDbFragment<ToolProvidentFundLoanViewModel, ToolFragmentProvidentFundLoanBinding>() {

    private val proxyClick by lazy { ProxyClick() }
    private val listAdapter by lazy { ProvidentFundLoanListAdapter() }
    /**
     * Rebuilt on every result: cleared, then a header row, then one row per month, so a repeated
     * result never appends to old rows.
     */
    private val listItems = mutableListOf<ProvidentFundLoanListAdapter.ProvidentFundLoanItem>()

    private var money: String = ""           // 贷款本金
    private var loanYears: Int = 0           // 贷款年限
    private var active: String = ""
    /**
     * Only the value 1 selects the bj branch in createObserver; every other value, including the
     * default 0, takes the bx branch.
     */
    private var loanType: Int = 0            // 贷款方式：1=等额本金，其他=等额本息

    companion object {
        fun start(activity: Activity, type: Int, money: String, loanYears: Int, active: String) {
            val bundle = Bundle().apply {
                putString("FRAGMENT_KEY_MONEY", money)
                putInt("FRAGMENT_KEY_YEAR", loanYears)
                putString("FRAGMENT_KEY_ACTIVE", active)
                putInt("FRAGMENT_KEY_TYPE", type)
            }
            // The bundle keys written here must match the keys read in initView.
            BaseReplaceFragmentActivity.startFragment(ToolProvidentFundLoanFragment(), activity, bundle)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = proxyClick

        // 获取传入参数
        arguments?.let {
            money = it.getString("FRAGMENT_KEY_MONEY") ?: ""
            // getInt yields 0 when the key is absent, which makes the bx branch produce no month
            // rows.
            loanYears = it.getInt("FRAGMENT_KEY_YEAR")
            active = it.getString("FRAGMENT_KEY_ACTIVE") ?: ""
            loanType = it.getInt("FRAGMENT_KEY_TYPE")
        }

        setupTitleBar()
        setupRecyclerView()

        // 设置标题
        mViewModel.repayment.value = "${loanYears}年贷款明细"
    }

    private fun setupTitleBar() {
        StatusBarUtils.setTransparent(mActivity)
        PaddingUtils.setHeight(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))
        mDatabind.titleBar.titleBar.setTitle("计算结果")
        mDatabind.titleBar.titleBar.setBackgroundColor(Color.WHITE)
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
    }

    private fun setupRecyclerView() {
        mDatabind.loanList.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        }
    }

    /**
     * The request at the end is issued only after the loanResult observer is attached.
     */
    override fun createObserver() {
        super.createObserver()

        // 监听计算结果，填充明细列表
        mViewModel.loanResult.observe(this) { result ->
            listItems.clear()
            listItems.add(ProvidentFundLoanListAdapter.ProvidentFundLoanItem(
                "月份", "本期本金", "本期利息", "月供"
            ))

            // 根据贷款方式填充概要信息和明细
            if (loanType == 1) {
                // 等额本金
                mViewModel.totalRepayment.value = result?.j_list?.bj?.bxTotal ?: "0"
                mViewModel.totalInterest.value = result?.j_list?.bj?.lxTotal ?: "0"
                // getOrNull keeps an empty perMonth list from throwing and falls back to "0".
                mViewModel.monthlyPayment.value = (result?.j_list?.bj?.perMonth?.getOrNull(0) ?: "0")

                val capitalRepayment = result?.j_list?.bj?.capital ?: "0"
                // BigDecimal throws NumberFormatException if capital is not a numeric string, and
                // the same holds for each perMonth entry below.
                val capitalAmount = BigDecimal(capitalRepayment)
                var monthIndex = 1
                // Each row repeats the same capital and derives interest as payment minus capital;
                // for example, capital "2000" and payment "3500" give interest "1500".
                result?.j_list?.bj?.perMonth?.forEach { monthlyPayment ->
                    val interest = BigDecimal(monthlyPayment).subtract(capitalAmount).toString()
                    listItems.add(ProvidentFundLoanListAdapter.ProvidentFundLoanItem(
                        "第${monthIndex}个月", capitalRepayment, interest, monthlyPayment
                    ))
                    monthIndex++
                }
            } else {
                // 等额本息
                mViewModel.totalRepayment.value = result?.j_list?.bx?.bxTotal ?: "0"
                mViewModel.totalInterest.value = result?.j_list?.bx?.lxTotal ?: "0"
                mViewModel.monthlyPayment.value = result?.j_list?.bx?.bxPerMonth ?: "0"

                val monthlyPayment = result?.j_list?.bx?.bxPerMonth ?: "0"
                val interestPerMonth = result?.j_list?.bx?.lxPerMonth ?: "0"
                // The principal is derived once, for example 5000 minus 1200 gives "3800", and
                // repeated in every row.
                val capitalPerMonth = BigDecimal(monthlyPayment).subtract(BigDecimal(interestPerMonth)).toString()

                // Row count comes from loanYears, not from the result: 30 years gives 360
                // identical rows, and 0 years makes 1..0 empty, leaving only the header.
                for (i in 1..loanYears * 12) {
                    listItems.add(ProvidentFundLoanListAdapter.ProvidentFundLoanItem(
                        "第${i}个月", capitalPerMonth, interestPerMonth, monthlyPayment
                    ))
                }
            }

            // 提交明细数据
            listAdapter.setList(listItems)
        }

        // 执行计算请求
        mViewModel.calculateProvidentFundLoan(money, loanYears.toString(), active)
    }

    inner class ProxyClick
}
