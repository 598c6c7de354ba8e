/*
 * Shows video category chips, each with the item's name as its title. A selected item gets a
 * rounded selected background and white text; any other item gets no background and gray text.
 * Selection is read from isSelect on each bind, so the list changes only once a row is bound
 * again.
 */
package com.garrilix.dlgj.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.callshow.VideoTypeBean
import com.garrilix.dlgj.R

/**
 * 视频分类
 */
class ToolVideoTypeAdapter :
    BaseQuickAdapter<VideoTypeBean.Result.Data.Data_2.Col, BaseViewHolder>(R.layout.tool_item_video_type) {

    /**
     * Suppresses the lint warning about loading a drawable through resources instead of the compat
     * loader.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: VideoTypeBean.Result.Data.Data_2.Col) {
        val root = holder.getView<ConstraintLayout>(R.id.clToolVideoTypeRoot)
        val title = holder.getView<TextView>(R.id.tvToolVideoTypeTitle)
        title.text = item.name

        if (item.isSelect) {
            // Passing a null theme loads the drawable without theme attributes.
            root.background = context.resources.getDrawable(R.drawable.bg_tool_main_video_shape20_select, null)
            title.setTextColor(Color.WHITE)
        } else {
            // The background is cleared to null, so a recycled row does not keep the selected
            // shape of the item it showed before.
            root.background = null
            title.setTextColor(Color.GRAY)
        }
    }
}
