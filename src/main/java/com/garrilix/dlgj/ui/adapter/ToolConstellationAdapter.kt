/*
 * Binds each item's name to a text view and loads its img into an image view through ImageLoader.
 * It keeps no state of its own, and every bind sets both views, so recycled rows show only the new
 * item.
 */
package com.garrilix.dlgj.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolMainConstellationModel
import com.garrilix.dlgj.R
import unnamed.ImageLoader

class ToolConstellationAdapter : BaseQuickAdapter<ToolMainConstellationModel.Result.XingZ, BaseViewHolder>(R.layout.tool_item_constellation) {

    override fun convert(helper: BaseViewHolder, item: ToolMainConstellationModel.Result.XingZ) {
        helper.setText(R.id.tvConstellation,item.name)
        ImageLoader.loadImage(context,item.img,helper.getView<ImageView>(R.id.ivConstellation))
    }
}
