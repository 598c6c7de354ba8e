/*
 * Binds each item's name1 and name2 to a title and a subtitle and loads its img with rounded
 * corners through ImageLoader, passing 16 as the rounding argument. Each bind sets all three
 * views.
 */
package com.garrilix.dlgj.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolMainConstellationModel
import com.garrilix.dlgj.R
import unnamed.ImageLoader

class ToolMainToolAdapter : BaseQuickAdapter<ToolMainConstellationModel.Result.Xia, BaseViewHolder>(R.layout.tool_item_main_tool) {

    override fun convert(helper: BaseViewHolder, item: ToolMainConstellationModel.Result.Xia) {
        helper.setText(R.id.tvTitle,item.name1)
        helper.setText(R.id.tvContent,item.name2)
        ImageLoader.loadRounded(context,item.img,helper.getView<ImageView>(R.id.ivMainTool),16)
    }

}
