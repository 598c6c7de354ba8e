/*
 * Shows a bottom popup with a title and a scrolling text picker over valuesList, and reports the
 * chosen position, not the text, through confirmCallback on confirm. The picker's item-selected
 * listener keeps selectedIndex current, and cancel dismisses without calling back.
 */
package com.garrilix.dlgj.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.dlgj.R
import com.lxj.xpopup.core.BottomPopupView
import me.simple.picker.widget.TextPickerView

/**
 * 选择文本的dialog
 */
class SelectTextDialog(
    context: Context,
    private val title :String,
    private val valuesList:List<String>,
    private val preSelectText:String,
    private val confirmCallback: (Int) -> Unit
) : BottomPopupView(context) {
    /**
     * Changed only by the picker's selection listener; until that fires, confirm reports index 0.
     */
    private var selectedIndex:Int=0
    private fun onConfirmClick(v: View) {
        confirmCallback(selectedIndex)
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_text
    }

    override fun onCreate() {
        super.onCreate()

        val textPickerView = findViewById<TextPickerView>(R.id.textPickerView)
        findViewById<TextView>(R.id.tvTitle).text=title
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(this::onCancelClick)
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { v ->
            onConfirmClick(
                v
            )
        }
        textPickerView.setData(valuesList)
        textPickerView.setOnItemSelectedListener{
            selectedIndex=it
        }
        // With values ["A","B"] and preSelectText "C", nothing is preselected and the picker stays
        // as setData left it.
        if(valuesList.contains(preSelectText)){
            textPickerView.selectedItem=preSelectText
        }
    }

    /**
     * Same membership check as onCreate, so an unknown item is ignored; the safe call makes this a
     * no-op when the picker view is not found.
     */
    fun setSelectItem(item:String){
        if(valuesList.contains(item)){
            findViewById<TextPickerView>(R.id.textPickerView)?.selectedItem=item
        }
    }
}
