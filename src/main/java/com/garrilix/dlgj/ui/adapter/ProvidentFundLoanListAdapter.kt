/*
 * Shows a provident-fund loan table of four text columns per row. Row 0, found by looking the item
 * up in the data list, gets white text on solid green in every cell. Every other row keeps the
 * first column green with white text and shows the other three cells as dark text on white.
 * Colours are set on every bind, so recycled rows are restyled.
 */
package com.garrilix.dlgj.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.dlgj.R

/**
 * 公积金贷款列表适配器
 */
class ProvidentFundLoanListAdapter : BaseQuickAdapter<ProvidentFundLoanListAdapter.ProvidentFundLoanItem,
        BaseViewHolder>
    (R.layout.item_provident_fund_loan_list) {
    override fun convert(holder: BaseViewHolder, item: ProvidentFundLoanItem) {
        //颜色交替
        when(getItemPosition(item)) {
            0 -> {//0绿色，
                holder.setTextColor(R.id.itemText1, Color.parseColor("#ffffffff"))
                holder.setTextColor(R.id.itemText2, Color.parseColor("#ffffffff"))
                holder.setTextColor(R.id.itemText3, Color.parseColor("#ffffffff"))
                holder.setTextColor(R.id.itemText4, Color.parseColor("#ffffffff"))
                holder.setBackgroundColor(R.id.itemText1, Color.parseColor("#21CAB6"))
                holder.setBackgroundColor(R.id.itemText2, Color.parseColor("#21CAB6"))
                holder.setBackgroundColor(R.id.itemText3, Color.parseColor("#21CAB6"))
                holder.setBackgroundColor(R.id.itemText4, Color.parseColor("#21CAB6"))
            }
            else -> {
                    // The style is the same for every row after row 0.
                    holder.setTextColor(R.id.itemText1, Color.parseColor("#ffffffff"))
                    holder.setTextColor(R.id.itemText2, Color.parseColor("#1D1D1D"))
                    holder.setTextColor(R.id.itemText3, Color.parseColor("#1D1D1D"))
                    holder.setTextColor(R.id.itemText4, Color.parseColor("#1D1D1D"))
                    holder.setBackgroundColor(R.id.itemText1, Color.parseColor("#21CAB6"))
                    holder.setBackgroundColor(R.id.itemText2, Color.parseColor("#ffffffff"))
                    holder.setBackgroundColor(R.id.itemText3, Color.parseColor("#ffffffff"))
                    holder.setBackgroundColor(R.id.itemText4, Color.parseColor("#ffffffff"))
            }
        }
        holder.setText(R.id.itemText1, item.value1)
        holder.setText(R.id.itemText2, item.value2)
        holder.setText(R.id.itemText3, item.value3)
        holder.setText(R.id.itemText4, item.value4)


    }

    /**
     * Equality is by all four values; that equality is what the position lookup in convert relies
     * on.
     */
    data class ProvidentFundLoanItem(val value1: String,
                        val value2: String,
                        val value3: String,
                        val value4: String)
}
