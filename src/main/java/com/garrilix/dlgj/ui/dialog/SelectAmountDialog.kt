/*
 * Shows a picker over valuesList with a title and subtitle, and passes the chosen position to
 * confirmCallback on confirm. selectedIndex starts at 0 and follows the picker's selection events.
 * preSelectText and setSelectItem move the picker only when their string is in the list.
 */
package com.garrilix.dlgj.ui.dialog

import android.content.Context
import android.widget.TextView
import com.garrilix.dlgj.R
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.widget.TextPickerView

class SelectAmountDialog(
    context: Context,
    private val title: String,
    private val subTitle: String,
    private val valuesList: List<String>,
    private val preSelectText: String,
    private val confirmCallback: (Int) -> Unit,
) : CenterPopupView(context) {

    /**
     * 选择的第几个
     */
    private var selectedIndex = 0
    override fun getImplLayoutId(): Int = R.layout.dialog_select_amount


    override fun onCreate() {
        super.onCreate()
        val textPickerView = findViewById<TextPickerView>(R.id.textPickerView)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.subTitleTv).text = subTitle
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Sends a position in valuesList rather than the string; for example, the third entry
            // gives 2.
            confirmCallback.invoke(selectedIndex)
            dismiss()
        }
        textPickerView.setData(valuesList)
        textPickerView.setOnItemSelectedListener {
            selectedIndex = it
        }
        if (valuesList.contains(preSelectText)){
            textPickerView.selectedItem = preSelectText
        }
    }

    /**
     * 选中
     */
    fun setSelectItem(item: String) {
        if (valuesList.contains(item)){
            // The ?. skips the update when findViewById returns null.
            findViewById<TextPickerView>(R.id.textPickerView)?.selectedItem = item
        }
    }
}
