package unnamed

/**
 * Per-show state of the reward ad, cleared when a show starts and at its impression. The app keeps
 * that state in AppConfig's reward flags, which the presenters set themselves, so there is nothing
 * more to clear.
 */
object AdStateHelper {
    fun reset() {}
}
