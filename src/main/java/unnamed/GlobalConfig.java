package unnamed;

import com.garrilix.common.network.ApiRequest;
import java.util.Collections;

/**
 * The server's app config (endpoint ads/config), one object: GlobalConfig.config. It holds the
 * defaults until load() (run at start) gets the server's.
 */
public class GlobalConfig {
    public static GlobalConfig config = new GlobalConfig();

    /** 1: rewards are granted without a video. */
    private int rewardGoldAdSwitch;
    /** The ad SDK keeps its own cache, so the presenter does not reload after each show. */
    private boolean useRewardSdkCache;
    private int xxlWrongClickSwitch;
    private boolean rta_is_tx;
    private boolean zfb_rta_switch;
    private boolean is_rta_target;

    public static void load() {
        ApiRequest.call("ads/config", Collections.emptyMap(), GlobalConfig.class,
                (ResultCallback2<GlobalConfig>) loaded -> {
                    if (loaded != null) config = loaded;
                });
    }

    public int getRewardGoldAdSwitch() {
        return rewardGoldAdSwitch;
    }

    public boolean isUseRewardSdkCache() {
        return useRewardSdkCache;
    }

    public int getXxlWrongClickSwitch() {
        return xxlWrongClickSwitch;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public boolean isZfb_rta_switch() {
        return zfb_rta_switch;
    }

    public boolean isIs_rta_target() {
        return is_rta_target;
    }
}
