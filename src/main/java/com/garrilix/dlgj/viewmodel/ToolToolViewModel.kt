/*
 * Holds form state: an enabled flag starting false, an empty quota limit and preset Chinese labels
 * for repayment type, term and interest rate.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolToolViewModel : BaseViewModel() {

    val enabled = MutableLiveData(false)
    val quotaLimit = MutableLiveData("")
    val repaymentType = MutableLiveData("等额本息（每月等额还款）")
    val repaymentYearNum = MutableLiveData("30年（360个月）")
    val repaymentInterestRate = MutableLiveData("基准利率（3.25%）")

}
