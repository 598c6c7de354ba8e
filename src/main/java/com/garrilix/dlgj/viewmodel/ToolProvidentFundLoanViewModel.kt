/*
 * Sends three input strings to the provident-fund loan calculation and publishes the result to
 * loanResult; the four text fields start empty and this request does not fill them.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolLoanCalcModel
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class ToolProvidentFundLoanViewModel : BaseViewModel() {
    val monthlyPayment = MutableLiveData("")
    val totalRepayment = MutableLiveData("")
    val totalInterest = MutableLiveData("")
    val repayment = MutableLiveData("")
    val loanResult = MutableLiveData<ToolLoanCalcModel.Result>()

    fun calculateProvidentFundLoan(money: String, year: String, active: String) {
        // The result is assigned even when null, replacing any earlier result.
        ApiRequest.create(this).providentFundLoan(money, year, active, ResultCallback2 { t ->
            loanResult.value = t
        })
    }
}
