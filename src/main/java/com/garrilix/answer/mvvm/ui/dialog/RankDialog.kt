/*
 * Shows the ranking by observing the view model's rank data while the popup's lifecycle is active,
 * then asking for the list.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.answer.mvvm.ui.dialog.base.AnswerCommonDialog

/** 排行榜: the players with the most levels, and the user's own place. */
@SuppressLint("ViewConstructor")
class RankDialog(activity: Activity, private val viewModel: AnswerHomeViewModel) : AnswerCommonDialog(activity) {

    override fun initView() {
        super.initView()
        setTexts("排行榜", "", "知道了")
        primaryView.setOnClickListener { dismiss() }
        // The observer is added before the request so the answer is caught; a list kept from an
        // earlier request may show first and then be replaced. A null result leaves the dialog
        // unchanged.
        viewModel.rankLiveData.observe(this) { result ->
            result ?: return@observe
            contentView.text = "我的排名：第${result.my_rank}名（${result.my_num}关）"
            // Clearing on each update keeps a repeated answer from stacking rows.
            bodyView.removeAllViews()
            result.rank_list?.forEach { item ->
                bodyView.addView(TextView(context).apply { text = "${item.rank}. ${item.nickname}  ${item.num}关" })
            }
        }
        viewModel.getRankList()
    }
}
