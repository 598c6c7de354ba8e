package unnamed

import com.garrilix.common.network.ApiRequest

/** The app's switches: the server's config (ads/config), fetched at start, and the RTA result. */
object GlobalConfig {
    @JvmField
    var config = Config()

    fun load() = ApiRequest.call("ads/config", emptyMap(), Config::class.java, ResultCallback2<Config?> { loaded ->
        if (loaded != null) config = loaded.also { it.isIs_rta_target = config.isIs_rta_target }
    })

    class Config {
        var xxlWrongClickSwitch = 0
        /** 1: reward gold is granted without a video. */
        var rewardGoldAdSwitch = 0
        /** 1: the step gold is claimed through a video. */
        var stepRewardAdSwitch = 0
        var isRta_is_tx = false
        var isZfb_rta_switch = false
        /** Set by the RTA check (RtaCheckRequest). */
        var isIs_rta_target = false
        /** The ad SDK keeps its own cache, so the reward presenter does not reload after each show. */
        var isUseRewardSdkCache = false
    }
}
