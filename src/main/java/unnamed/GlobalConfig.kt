package unnamed

/** The app's switches. */
object GlobalConfig {
    @JvmField
    val config = Config()

    class Config {
        var xxlWrongClickSwitch = 0
        /** 1: reward gold is granted without a video. */
        var rewardGoldAdSwitch = 0
        /** 1: the step gold is claimed through a video. */
        var stepRewardAdSwitch = 0
        var isRta_is_tx = false
        var isZfb_rta_switch = false
        /** Set by the RTA check (TimerTask). */
        var isIs_rta_target = false
    }
}
