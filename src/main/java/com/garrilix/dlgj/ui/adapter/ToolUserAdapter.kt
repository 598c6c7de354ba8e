/*
 * Shows the user-page menu: each row binds the item's title and loads its icon URL into
 * ivUserSetting through ImageLoader; nothing is kept between binds.
 */
package com.garrilix.dlgj.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.dlgj.R
import unnamed.ImageLoader

class ToolUserAdapter :
    BaseQuickAdapter<ToolWalkUserModel.Result.MyList, BaseViewHolder>(R.layout.tool_item_user) {

    override fun convert(holder: BaseViewHolder, item: ToolWalkUserModel.Result.MyList) {
        holder.setText(R.id.tvUserTitle, item.title)
        ImageLoader.loadImage(context, item.icon, holder.getView<ImageView>(R.id.ivUserSetting))
    }
}
