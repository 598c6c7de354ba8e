/*
 * Bridges the idiom game view and its view model. The view asks for data through the callback
 * object, which forwards each request to the view model, and the view model's live data is pushed
 * back into the view. The fragment is also the view's host, opening dialogs and reward videos when
 * the view calls its HostCallback methods. Two fields carry state between these paths:
 * awaitingNext marks an answer result not yet followed by a new question, and redPackStage keeps
 * the stage of the last red-pack request. EventBus registration spans onCreate to onDestroy, so
 * reward events arrive while the fragment exists.
 */
package com.garrilix.answer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.ad.msdk.presenter.RewardSinglePresenter
import com.garrilix.answer.mvvm.ui.dialog.AnswerTipDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomViewModel
import com.garrilix.answer.view.AnswerIdiomView
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.event.EventConstants
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.utils.MoneyUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnswerCallback
import unnamed.HostCallback
import unnamed.SpHelper

/**
 * 成语闯关: hosts AnswerIdiomView and answers its requests through the view model; the game's
 * dialogs (withdraw target, help, energy, red packs) are shown here.
 */
class AnswerIdiomNewFragment : Fragment(), HostCallback {

    private val viewModel by lazy { ViewModelProvider(this).get(AnswerIdiomViewModel::class.java) }
    private var idiomView: AnswerIdiomView? = null
    /**
     * Created on the first openLive and reused afterwards, so the free-energy result can dismiss
     * whichever prompt is showing.
     */
    private var energyDialog: BasePopupView? = null

    /** Set while a finished level's result waits for the game to go on to the next question. */
    private var awaitingNext = false
    private var redPackStage = 0

    /**
     * Page and user info requests both go to loadPageInfo, and every question request, reloads
     * included, goes to loadQuestion whatever next says.
     */
    private val callback = object : AnswerCallback() {
        override fun loadUserInfo() = viewModel.loadPageInfo()

        override fun refreshPage(reason: String) = viewModel.loadPageInfo()

        override fun onReload() = viewModel.loadQuestion()

        override fun reportProgress(questionNum: String, type: String) = viewModel.reportProgress(questionNum, type)

        override fun onIdiomReady() {
            // The guide flag is read with false as default, so the answer keys stay highlighted
            // until something stores true.
            if (!SpHelper.getBoolean("KEY_ANSWER_GUIDE_2", false)) idiomView?.highlightAnswerKey()
        }

        override fun hideLoading() {}

        override fun loadQuestion(next: Boolean) = viewModel.loadQuestion()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = AnswerIdiomView(requireActivity(), callback, this)
        idiomView = view
        observe(view)
        view.createView(savedInstanceState)
        view.trackPageView()
        return view.rootView
    }

    private fun observe(view: AnswerIdiomView) {
        // Observers use the view lifecycle, so they stop with the view and are added again for
        // each new view.
        viewModel.questionLiveData.observe(viewLifecycleOwner) {
            // A new question clears awaitingNext, so closing a withdraw dialog afterwards does not
            // request another question.
            awaitingNext = false
            view.onQuestionLoaded(it)
        }
        viewModel.answerResultLiveData.observe(viewLifecycleOwner) {
            // Set before the view handles the result, so continueAfterTxDialog sees it even when
            // the withdraw dialog opens during that call.
            awaitingNext = true
            view.onAnswerResult(it)
            viewModel.loadDailyTask()
        }
        // The flag is false only when the last requested stage was FIRST_RED_PACK.
        viewModel.redPackLiveData.observe(viewLifecycleOwner) { view.onRedPackReceived(it, redPackStage != FIRST_RED_PACK) }
        viewModel.pageInfoLiveData.observe(viewLifecycleOwner) { view.onPageUpdate(it) }
        viewModel.dailyTaskLiveData.observe(viewLifecycleOwner) { view.checkWithdrawTask(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { view.onError(it.first, it.second) }
        viewModel.takeFreeEnergyResult.observe(viewLifecycleOwner) {
            // Any result closes the energy dialog, null included; only a non-null result counts as
            // success and reloads the question.
            energyDialog?.dismiss()
            if (it != null) {
                ToastUtils.show("免费领能量成功")
                viewModel.loadQuestion()
            }
        }
    }

    private fun show(popup: BasePopupView) = XPopup.Builder(context).asCustom(popup).show()

    /** Goes on after the withdraw dialog: the level red pack held back for it, or the next question. */
    private fun continueAfterTxDialog() {
        // Neither dialog button acts unless an answer result is waiting.
        if (!awaitingNext) return
        val result = viewModel.answerResultLiveData.value
        // The callback's pendingRedPack is cleared before reporting, so a second close cannot
        // request the same red pack; the result's level_rate_start serves as the stage.
        if (callback.pendingRedPack && result != null) {
            callback.pendingRedPack = false
            reportRedPack(result.level_rate_start, result.isIs_first_get_question_red)
        } else {
            idiomView?.requestNextQuestion()
        }
    }

    override fun showTxDialog() {
        // The first lambda is onSecondary, which the close link also runs; the trailing lambda is
        // onPrimary.
        show(AnswerTipDialog(requireActivity(), "恭喜达成提现条件", "闯关进度已满，可以去钱包提现了", "去提现", "继续闯关",
            { continueAfterTxDialog() }) {
            // Opening the wallet also continues the game, so the red pack or next question is
            // already under way on return.
            BaseReplaceFragmentActivity.startFragment(UserWalletFragment(), activity)
            continueAfterTxDialog()
        })
    }

    /** Offers the pass red pack's reward video; a verified play posts the RewardEvent below. */
    override fun onAdRedPack() {
        RewardSinglePresenter.getInstance(requireActivity()).run {
            // onRewardEvent checks this same position and type 5000; both must match for the
            // reward to count.
            setPositionAndTask(EventConstants.POSITION_QUIZ_PASS_RED_PACKET, "", "")
            showRewardVideoByType(5000, requireActivity())
        }
    }

    /** The ad red pack, shown as the red pack before it was. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardEvent(event: RewardEvent) {
        if (event.type != 5000 || event.position != EventConstants.POSITION_QUIZ_PASS_RED_PACKET) return
        // redPackStage is left unchanged, so the shown red pack's flag still follows the last real
        // stage.
        viewModel.redPack(AD_RED_PACK)
    }

    override fun openHelp() {
        show(AnswerTipDialog(requireActivity(), "玩法说明", "点击空格选中它，再点击下方的文字填入；每个成语都填对即可过关，每闯3关得一个红包。", "知道了"))
    }

    override fun reportRedPack(stage: Int, isFirst: Boolean) {
        // Stored before the request, so the redPackLiveData observer reads the stage this pack was
        // asked for.
        redPackStage = stage
        viewModel.redPack(stage)
    }

    override fun openLive(live: AnswerHomeBean.Live) {
        val dialog = energyDialog ?: EnergyOverDialog(requireActivity()) { viewModel.takeFreeEnergy() }.also { energyDialog = it }
        show(dialog)
    }

    override fun showRedPackDialog(result: RedPackageBean) {
        // Both buttons run the same action, so closing also shows the money; ?: Unit keeps the
        // lambda's type when idiomView is null.
        val open = { idiomView?.showRedMoney(result) ?: Unit }
        show(AnswerTipDialog(requireActivity(), "新人红包", "恭喜获得${MoneyUtils.formatMoneyFen(result.red)}元", "开心收下", null, open, open))
    }

    private companion object {
        /** The stage of the first-time red pack, which opens with a dialog. */
        const val FIRST_RED_PACK = 99999999

        /** The stage that asks for the ad red pack. */
        const val AD_RED_PACK = -1
    }
}
