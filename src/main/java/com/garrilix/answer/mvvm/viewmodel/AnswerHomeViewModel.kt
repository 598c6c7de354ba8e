/*
 * Keeps the home page's server calls and one live data per result. Most methods hand an endpoint
 * name and parameters to answerCall or answerPage, and their lambda writes the answer into the
 * matching live data for the home fragment and its dialogs to observe. answerPage serves the
 * results wrapped in ApiResponse, which the state overlay reads by status, while answerCall serves
 * plain values. bindWx instead starts WeChat authorization, whose code comes back through
 * bindWxCode.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.event.EventConstants
import com.garrilix.common.network.ApiResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.WxAuthHelper

/** The challenge home and its dialogs: home data, sign-up, sign-in, tasks, ranking and withdraw. */
class AnswerHomeViewModel : BaseViewModel() {
    /** The home data, which also brings the user's accounts and rules link. */
    val answerHomeLiveData = MutableLiveData<ApiResponse<AnswerHomeBean.Result>>()
    /**
     * Each live data keeps its last value, so an observer attached again, for example after a
     * configuration change, receives it once more.
     */
    val bmCgLiveData = MutableLiveData<String?>()
    val signInListLiveData = MutableLiveData<AnswerSignInBean.Result?>()
    val signInResultLiveData = MutableLiveData<SignInResultBean.Result?>()
    val rollingLiveData = MutableLiveData<AnswerRollingBean.Result?>()
    val qyResultLiveData = MutableLiveData<AnswerQYResultBean.Result?>()
    val alipayAuthLiveData = MutableLiveData<AlipayAuthBean.Result?>()
    val takeLivesLiveData = MutableLiveData<TakeLivesBean.Result?>()
    /**
     * Fed from withdraw: true only when the server answered true; null and false both become
     * false.
     */
    val withdrawLiveData = MutableLiveData<Boolean>()
    val bindPhoneLiveData = MutableLiveData<Boolean>()
    val sendCodeLiveData = MutableLiveData<Any?>()
    val phoneLiveData = MutableLiveData<String>()
    val codeLiveData = MutableLiveData<String>()
    val taskListLiveData = MutableLiveData<ApiResponse<GameTaskBean.Result>>()
    val taskMap = HashMap<Int?, List<GameTaskBean.Result.TaskItemBean>?>()
    val takeResultLiveData = MutableLiveData<GameTaskBean.TakeResult?>()
    val wxBindResultLiveData = MutableLiveData<Boolean>()
    val aliBindResultLiveData = MutableLiveData<Boolean>()

    /** The phone bound for withdrawing, the account the withdraw is paid to. */
    val accountLiveData = MutableLiveData<String?>()
    val rankLiveData = MutableLiveData<RankBean.Result?>()

    /**
     * Passes the result class and the ApiResponse live data, so the home page gets a
     * status-bearing response instead of a bare value.
     */
    fun getAnswerHome() = answerPage("home", AnswerHomeBean.Result::class.java, answerHomeLiveData)

    fun applyChallenge() = answerCall<String>("applyChallenge") { bmCgLiveData.value = it }

    fun getSignInInfo() = answerCall<AnswerSignInBean.Result>("signInList") { signInListLiveData.value = it }

    fun signIn() = answerCall<SignInResultBean.Result>("signIn") { signInResultLiveData.value = it }

    fun getRollingInfo() = answerCall<AnswerRollingBean.Result>("rolling") { rollingLiveData.value = it }

    fun getQYResult() = answerCall<AnswerQYResultBean.Result>("qyResult") { qyResultLiveData.value = it }

    /**
     * RankDialog calls this each time it opens.
     */
    fun getRankList() = answerCall<RankBean.Result>("rank") { rankLiveData.value = it }

    fun takeLives() = answerCall<TakeLivesBean.Result>("takeLives") { takeLivesLiveData.value = it }

    /** type "1" pays to WeChat, "2" to Alipay. */
    fun withdraw(account: String, type: String) =
        answerCall<Boolean>("withdraw", mapOf("account" to account, "type" to type)) { withdrawLiveData.value = it == true }

    fun sendCode(phone: String) = answerCall<Any>("sendCode", mapOf("phone" to phone)) { sendCodeLiveData.value = it }

    /**
     * The account changes only on a true answer, and it is set before bindPhoneLiveData, so an
     * observer of the bind result already sees the new phone.
     */
    fun bindPhone(phone: String, code: String) = answerCall<Boolean>("bindPhone", mapOf("phone" to phone, "code" to code)) {
        if (it == true) accountLiveData.value = phone
        bindPhoneLiveData.value = it == true
    }

    /**
     * The trailing lambda is true when taskList is null or empty; getAnswerHome passes no such
     * check.
     */
    fun loadTaskList(type: String) =
        answerPage("taskList", GameTaskBean.Result::class.java, taskListLiveData, mapOf("type" to type)) { it.taskList.isNullOrEmpty() }

    fun takeTask(id: String) = answerCall<GameTaskBean.TakeResult>("takeTask", mapOf("id" to id)) { takeResultLiveData.value = it }

    /** Starts the WeChat authorization; its code comes back as a BindWXEvent for this dialog. */
    fun bindWx(context: Context) = WxAuthHelper.authorize(context, EventConstants.WITHDRAW_BIND_WX)

    /**
     * The WeChat code may be null and is put into the parameter map as it is.
     */
    fun bindWxCode(code: String?) = answerCall<Boolean>("bindWx", mapOf("code" to code)) { wxBindResultLiveData.value = it == true }

    /**
     * Only stores the Alipay authorization data; starting anything with it is left to the
     * observer.
     */
    fun bindAli() = answerCall<AlipayAuthBean.Result>("aliAuth") { alipayAuthLiveData.value = it }
}
