package unnamed

/** Whether the idiom game's key guide is showing. */
class GuideStateEvent(val showing: Boolean)
