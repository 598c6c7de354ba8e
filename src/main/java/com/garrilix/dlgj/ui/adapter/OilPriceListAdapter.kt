/*
 * Shows a table of oil prices, one city per row across five text cells, with colours picked by the
 * row's place in the list. Row 0 is styled like a header. After that, odd rows get translucent
 * green backgrounds and even rows solid green. Colours are set before the text on every bind, so
 * recycled rows never keep another row's style.
 */
package com.garrilix.dlgj.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolMainOilPriceModel
import com.garrilix.dlgj.R

/**
 * 油价查询列表适配器
 */
class OilPriceListAdapter : BaseQuickAdapter<ToolMainOilPriceModel.Result.OilPrice, BaseViewHolder>
    (R.layout.item_oil_price_list) {
    override fun convert(holder: BaseViewHolder, item: ToolMainOilPriceModel.Result.OilPrice) {
        // The position is found by searching the data list with equals, so equal items all get the
        // first match's index; an item not found gives -1.
        val position = getItemPosition(item)
        //颜色交替
        when(position) {
            // Row 0: white text on solid green in all five cells.
            0 -> {//0绿色，
                holder.setTextColor(R.id.itemText1, Color.parseColor("#ffffffff"))
                holder.setTextColor(R.id.itemText2, Color.parseColor("#ffffffff"))
                holder.setTextColor(R.id.itemText3, Color.parseColor("#ffffffff"))
                holder.setTextColor(R.id.itemText4, Color.parseColor("#ffffffff"))
                holder.setTextColor(R.id.itemText5, Color.parseColor("#ffffffff"))
                holder.setBackgroundColor(R.id.itemText1, Color.parseColor("#21CAB6"))
                holder.setBackgroundColor(R.id.itemText2, Color.parseColor("#21CAB6"))
                holder.setBackgroundColor(R.id.itemText3, Color.parseColor("#21CAB6"))
                holder.setBackgroundColor(R.id.itemText4, Color.parseColor("#21CAB6"))
                holder.setBackgroundColor(R.id.itemText5, Color.parseColor("#21CAB6"))

            }
            else -> when(position%2) {
                // Odd rows, checked after row 0: position 3 gives 3 % 2 = 1 and lands here,
                // position 4 gives 0 and goes to the else branch. A position of -1 gives -1 % 2 =
                // -1 in Kotlin, which also goes to the else branch.
                1 -> {//1浅绿色，
                    holder.setTextColor(R.id.itemText1, Color.parseColor("#333333"))
                    holder.setTextColor(R.id.itemText2, Color.parseColor("#006152"))
                    holder.setTextColor(R.id.itemText3, Color.parseColor("#006152"))
                    holder.setTextColor(R.id.itemText4, Color.parseColor("#006152"))
                    holder.setTextColor(R.id.itemText5, Color.parseColor("#006152"))

                    // The colours are 8-digit ARGB, so the first pair is alpha: the first cell
                    // gets the green at alpha 0x99, the others a fainter 0x24 tint.
                    holder.setBackgroundColor(R.id.itemText1, Color.parseColor("#9921CAB6"))
                    holder.setBackgroundColor(R.id.itemText2, Color.parseColor("#2421cab6"))
                    holder.setBackgroundColor(R.id.itemText3, Color.parseColor("#2421cab6"))
                    holder.setBackgroundColor(R.id.itemText4, Color.parseColor("#2421cab6"))
                    holder.setBackgroundColor(R.id.itemText5, Color.parseColor("#2421cab6"))

                }
                else -> {
                    // Even rows from 2 on: solid green backgrounds, white text in the first cell
                    // and dark green in the rest.
                    holder.setTextColor(R.id.itemText1, Color.parseColor("#FFFFFF"))
                    holder.setTextColor(R.id.itemText2, Color.parseColor("#006152"))
                    holder.setTextColor(R.id.itemText3, Color.parseColor("#006152"))
                    holder.setTextColor(R.id.itemText4, Color.parseColor("#006152"))
                    holder.setTextColor(R.id.itemText5, Color.parseColor("#006152"))

                    holder.setBackgroundColor(R.id.itemText1, Color.parseColor("#21CAB6"))
                    holder.setBackgroundColor(R.id.itemText2, Color.parseColor("#21CAB6"))
                    holder.setBackgroundColor(R.id.itemText3, Color.parseColor("#21CAB6"))
                    holder.setBackgroundColor(R.id.itemText4, Color.parseColor("#21CAB6"))
                    holder.setBackgroundColor(R.id.itemText5, Color.parseColor("#21CAB6"))
                }
            }
        }
        // city fills the first column, then h92, h95, h98 and h0 fill columns 2 to 5 in that
        // order.
        holder.setText(R.id.itemText1, item.city)
        holder.setText(R.id.itemText2, item.h92)
        holder.setText(R.id.itemText3, item.h95)
        holder.setText(R.id.itemText4, item.h98)
        holder.setText(R.id.itemText5, item.h0)

    }
}
