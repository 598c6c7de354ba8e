package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View

/** The red-packet guide's hint beside the header slot; a tap on it runs the click. */
class GuideMainWalk3(private val target: View) : GuideHint("点这里领红包") {
    private var onClick: (() -> Unit)? = null

    fun setOnClick(onClick: () -> Unit) {
        this.onClick = onClick
    }

    override fun getView(inflater: LayoutInflater): View = super.getView(inflater).apply {
        setOnClickListener { onClick?.invoke() }
    }
}
