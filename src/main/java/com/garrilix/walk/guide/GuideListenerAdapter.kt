package com.garrilix.walk.guide

import android.graphics.RectF
import android.view.MotionEvent
import com.binioter.guideview.GuideBuilder

/** A guide listener whose callbacks do nothing unless overridden. */
open class GuideListenerAdapter : GuideBuilder.OnVisibilityChangedListener {
    override fun onShown() {}

    override fun onDismiss() {}

    override fun onSkip() {}

    override fun onTargetTouch(guideRectF: RectF?, event: MotionEvent?) {}
}
