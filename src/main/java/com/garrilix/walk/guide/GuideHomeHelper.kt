package com.garrilix.walk.guide

import android.app.Activity
import com.garrilix.common.event.GuideEnableEvent
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityUtils

/** Starts the walk home's guides for an activity when any of them is still due. */
class GuideHomeHelper private constructor(private val activity: Activity) {

    fun refresh() {
        if (ActivityUtils.isAlive(activity) && isNeedShowHomeGuide) {
            EventBus.getDefault().post(GuideEnableEvent(true))
        }
    }

    companion object {
        operator fun get(activity: Activity) = GuideHomeHelper(activity)

        val isNeedShowHomeGuide: Boolean
            get() = GuideMainUtils.shouldShowMainGuide() || GuideMainUtils.shouldShowGuide6()
    }
}
