package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garrilix.answer.R

/**
 * The answer dialogs' common frame (dialog_answer_common): a close link, a title, a text, a body
 * that each dialog fills, a primary button and an optional secondary link.
 */
abstract class AnswerCommonDialog(context: Context) : BaseCenterPopupView(context) {
    protected val titleView: TextView get() = popupImplView.findViewById(R.id.tvDialogTitle)
    protected val contentView: TextView get() = popupImplView.findViewById(R.id.tvDialogContent)
    protected val bodyView: LinearLayout get() = popupImplView.findViewById(R.id.llDialogBody)
    protected val primaryView: TextView get() = popupImplView.findViewById(R.id.tvDialogPrimary)
    protected val secondaryView: TextView get() = popupImplView.findViewById(R.id.tvDialogSecondary)

    override fun getImplLayoutId() = R.layout.dialog_answer_common

    override fun initView() {
        popupImplView.findViewById<View>(R.id.tvDialogClose).setOnClickListener { onCloseClick() }
    }

    protected open fun onCloseClick() = dismiss()

    /** Fills the frame; a null secondary text leaves the link hidden. */
    protected fun setTexts(title: CharSequence, content: CharSequence, primary: String, secondary: String? = null) {
        titleView.text = title
        contentView.text = content
        primaryView.text = primary
        secondaryView.text = secondary
        secondaryView.visibility = if (secondary == null) View.GONE else View.VISIBLE
    }
}
