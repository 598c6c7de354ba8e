/*
 * Binds each video type entry into a tool_item_video_type_list row: the title from nm, store_num
 * followed by "w" in the like field, and the pvurl image through ImageLoader.loadRounded with 24.
 */
package com.garrilix.dlgj.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.dlgj.R
import unnamed.ImageLoader

class ToolVideoTypeListAdapter :
    BaseQuickAdapter<VideoTypeListBean.Result.Data.Data_2, BaseViewHolder>(R.layout.tool_item_video_type_list) {
    override fun convert(holder: BaseViewHolder, item: VideoTypeListBean.Result.Data.Data_2) {
        holder.setText(R.id.tvVideoTypeListTitle, item.nm)
        holder.setText(R.id.tvVideoTypeListLike, "${item.store_num}w")
        ImageLoader.loadRounded(context, item.pvurl, holder.getView(R.id.ivVideoTypeListPic), 24)
    }

}
