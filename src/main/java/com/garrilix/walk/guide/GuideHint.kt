/*
 * Builds a guide hint as an orange box of centred white text, anchored below the target, centred
 * on it and shifted 16 downward. Subclasses change the text or override getView.
 */
package com.garrilix.walk.guide

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component

/** A guide's hint: a text below the highlighted target. */
open class GuideHint(private val text: String) : Component {
    override fun getView(inflater: LayoutInflater): View = TextView(inflater.context).apply {
        text = this@GuideHint.text
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#FF5A00"))
        // These padding values are raw pixels, not dp.
        setPadding(24, 16, 24, 16)
    }

    override fun getAnchor() = Component.ANCHOR_BOTTOM

    override fun getFitPosition() = Component.FIT_CENTER

    override fun getXOffset() = 0

    override fun getYOffset() = 16
}
