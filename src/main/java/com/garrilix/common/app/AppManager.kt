package com.garrilix.common.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process

/** The stack of live activities. */
class AppManager private constructor() {
    private val activities = ArrayList<Activity>()

    /** Starts tracking activities; the Application calls this once when it is created. */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** The activity created last that is still alive. */
    fun currentActivity(): Activity? = activities.lastOrNull()

    fun finishAllActivity() {
        activities.toList().forEach { it.finish() }
    }

    /** Finishes every activity and ends the process. */
    fun exitApp() {
        finishAllActivity()
        Process.killProcess(Process.myPid())
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
