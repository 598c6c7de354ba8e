/*
 * Shows password-book rows of a title and a description, parsing the description as HTML so tags
 * in it render as styled text, not as literal markup.
 */
package com.garrilix.dlgj.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.dlgj.R

/**
 * 密码本列表适配器
 */
class BirthdayPasswordListAdapter : BaseQuickAdapter<BirthdayPasswordListAdapter.BirthdayPasswordItem,
        BaseViewHolder>(R.layout.item_birthday_password_list) {
    override fun convert(holder: BaseViewHolder, item: BirthdayPasswordItem) {
        holder.setText(R.id.titleTv,item.title)
        // The flags overload of fromHtml exists from API 24; legacy mode puts two newlines between
        // block-level elements.
        holder.setText(R.id.descTv, Html.fromHtml(item.desc, Html.FROM_HTML_MODE_LEGACY))
    }

    data class BirthdayPasswordItem(val title:String, val desc:String)
}
