/*
 * Fills each task row from its item: the title with finished and needed counts, the reward, and a
 * button text chosen by status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.GameTaskBean

/** One game task: its title and progress, its reward, and the button for its status. */
class GameTaskAdapter : BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseViewHolder>(R.layout.item_game_task) {
    override fun convert(holder: BaseViewHolder, item: GameTaskBean.Result.TaskItemBean) {
        holder.setText(R.id.tvTaskTitle, "${item.title}（${item.finish}/${item.need}）")
            .setText(R.id.tvTaskRed, "+${item.red}元")
            .setText(R.id.stv_btn, STATUS_TEXT[item.status ?: 0])
    }

    private companion object {
        /**
         * Indexed by status, with null read as 0; for example, status 1 shows 领取. Only statuses 0
         * to 2 have an entry.
         */
        val STATUS_TEXT = arrayOf("去完成", "领取", "已领取")
    }
}
