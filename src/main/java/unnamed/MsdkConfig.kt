package unnamed

/** Ad unit ids of the mediation ad SDK, and the old/new user split its statistics use. */
object MsdkConfig {
    /** Feed ad of the walk home header. */
    const val AD_ID = "102400001"

    /** Feed ad of the idiom page. */
    @JvmField
    val adSlotId = "102400002"

    private const val REWARD_VIDEO_ID = "102400003"

    fun getRewardVideoId() = REWARD_VIDEO_ID

    /** A user who has already been shown a reward video counts as old. */
    fun isOldUser() = SpHelper.getInt("KEY_SHOW_VIDEO_TIMES", 0) > 0
}
