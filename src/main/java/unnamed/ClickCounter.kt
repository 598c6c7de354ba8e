package unnamed

/** Counts taps for the wrong-click switch. */
object ClickCounter {
    @JvmStatic
    var count = 0
}
