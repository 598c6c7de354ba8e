/*
 * A general message dialog in the common frame, built from the texts and callbacks passed to it.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.garrilix.answer.mvvm.ui.dialog.base.AnswerCommonDialog

/** A message with one button, and optionally a second choice; closing counts as the second choice. */
@SuppressLint("ViewConstructor")
class AnswerTipDialog(
    activity: Activity,
    private val title: String,
    private val content: String,
    private val primary: String,
    private val secondary: String? = null,
    private val onSecondary: () -> Unit = {},
    private val onPrimary: () -> Unit = {}
) : AnswerCommonDialog(activity) {

    override fun initView() {
        super.initView()
        setTexts(title, content, primary, secondary)
        // The primary button closes the dialog before running its callback.
        primaryView.setOnClickListener {
            dismiss()
            onPrimary()
        }
        // The secondary link shares onCloseClick with the close link, so both run onSecondary.
        secondaryView.setOnClickListener { onCloseClick() }
    }

    // Overrides the frame's plain dismiss so that closing counts as the secondary choice.
    override fun onCloseClick() {
        dismiss()
        onSecondary()
    }
}
