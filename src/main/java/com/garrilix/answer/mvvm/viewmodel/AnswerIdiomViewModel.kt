package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ccy.AnswerPageBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

/** The idiom game: questions, finished levels, red packs and the user's balance and energy. */
class AnswerIdiomViewModel : BaseViewModel() {
    val questionLiveData = MutableLiveData<QuestionIdiomBean?>()
    val answerResultLiveData = MutableLiveData<AnswerResultBean>()
    val redPackLiveData = MutableLiveData<RedPackageBean>()
    val pageInfoLiveData = MutableLiveData<AnswerPageBean?>()
    val dailyTaskLiveData = MutableLiveData<DailyTaskResultBean.Result?>()
    val takeFreeEnergyResult = MutableLiveData<TakeLivesBean.Result?>()

    /** A failed request's code and message (3002: out of energy). */
    val errorLiveData = MutableLiveData<Pair<Int, String>>()

    /** A failed load hands on null, on which the game closes; out of energy (3002) is an error instead. */
    fun loadQuestion() = ApiRequest.call("answer/question", emptyMap(), QuestionIdiomBean::class.java,
        object : ResultCallback<QuestionIdiomBean?> {
            override fun onSuccess(t: QuestionIdiomBean?, code: Int) {
                questionLiveData.value = t
            }

            override fun onFailure(msg: String, code: Int) {
                if (code == 3002) errorLiveData.value = code to msg else questionLiveData.value = null
            }
        })

    fun reportProgress(questionNum: String, type: String) =
        call("reportProgress", mapOf("question_num" to questionNum, "type" to type), AnswerResultBean::class.java) {
            if (it != null) answerResultLiveData.value = it
        }

    /** stage: the lucky-pack level the red pack is for (99999999: the first-time red pack, -1: the ad red pack). */
    fun redPack(stage: Int) = call("redPack", mapOf("stage" to stage), RedPackageBean::class.java) {
        if (it != null) redPackLiveData.value = it
    }

    fun loadPageInfo() = answerCall<AnswerPageBean>("pageInfo") { pageInfoLiveData.value = it }

    fun loadDailyTask() = answerCall<DailyTaskResultBean.Result>("dailyTask") { dailyTaskLiveData.value = it }

    fun takeFreeEnergy() = answerCall<TakeLivesBean.Result>("takeLives") { takeFreeEnergyResult.value = it }

    private fun <T> call(path: String, params: Map<String, Any?>, type: Class<T>, onResult: (T?) -> Unit) =
        ApiRequest.call("answer/$path", params, type, object : ResultCallback<T?> {
            override fun onSuccess(t: T?, code: Int) = onResult(t)

            override fun onFailure(msg: String, code: Int) {
                errorLiveData.value = code to msg
                onResult(null)
            }
        })
}
