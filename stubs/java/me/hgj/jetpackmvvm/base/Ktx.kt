// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the application context holder.
package me.hgj.jetpackmvvm.base

import android.app.Application

/** Set once by the application at start-up. */
lateinit var appContext: Application
