package unnamed

/** A job for [UiHandler]; Kotlin callers may pass a lambda. */
fun interface DelayedTask : Runnable
