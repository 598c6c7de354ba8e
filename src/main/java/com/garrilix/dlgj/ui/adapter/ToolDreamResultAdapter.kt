/*
 * Shows dream results as a title plus a body per row. The body joins the item's list entries, each
 * followed by a blank line, and falls back to des when that gives no text.
 */
package com.garrilix.dlgj.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolDreamResultModel
import com.garrilix.dlgj.R

class ToolDreamResultAdapter :
    BaseQuickAdapter<ToolDreamResultModel.Result.X, BaseViewHolder>(R.layout.tool_item_dream_result) {

    override fun convert(holder: BaseViewHolder, item: ToolDreamResultModel.Result.X) {
        holder.setText(R.id.tvTitle,item.title)
        val size = item.list.size
        var content = ""
        // For a list ["a", "b"], content becomes "a\n\nb\n\n".
        for (i in 0 until size) {
            content += item.list[i] +"\n\n"
        }
        // An empty list leaves content "", so des is shown.
        if(TextUtils.isEmpty(content)) {
            holder.setText(R.id.tvContent, item.des)
        }else {
            holder.setText(R.id.tvContent, content)
        }
    }
}
