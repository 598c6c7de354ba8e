/*
 * Fills each withdraw rule row with its amount after ¥, its description and a status button text.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean

/** One withdraw rule: its amount, its condition and "去答题" (1) or "提现" (2). */
class WithdrawTaskAdapter : BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseViewHolder>(R.layout.item_withdraw_task) {
    override fun convert(holder: BaseViewHolder, item: AnswerWithdrawBean.Result.Rule_list) {
        // Only withdraw_status 2 shows 提现; every other value, not just 1, falls back to 去答题.
        holder.setText(R.id.tvRuleMoney, "¥${item.money}")
            .setText(R.id.tvRuleDesc, item.desc)
            .setText(R.id.stv_status_btn, if (item.withdraw_status == 2) "提现" else "去答题")
    }
}
