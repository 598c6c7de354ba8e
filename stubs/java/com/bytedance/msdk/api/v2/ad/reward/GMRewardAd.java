// Stand-in for the GroMore mediation ad SDK's reward video ad (com.bytedance.msdk), an ad service
// that is not rebuilt. Loading fills the ad from one network (pangle) on the main thread; showing
// it reports show, reward verified (unless a test called setPlaysVerified(false)), complete and
// close to the listener, and a click when a test called setPlaysClicked(true). An ad shows once;
// its eCPM info is known from its show on.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GMRewardAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int requests;
    private static boolean playsVerified = true;
    private static boolean playsClicked;

    private final String adUnitId;
    private GMAdEcpmInfo ecpmInfo;
    private boolean ready;
    private boolean shown;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Whether later plays earn their reward (a user who closes the video early does not). */
    public static void setPlaysVerified(boolean verified) {
        playsVerified = verified;
    }

    /** Whether the user taps the ad during later plays. */
    public static void setPlaysClicked(boolean clicked) {
        playsClicked = clicked;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        MAIN.post(() -> {
            ecpmInfo = new GMAdEcpmInfo(1, "pangle", adUnitId + "_pangle", "1200.00", "request" + ++requests);
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return ecpmInfo == null ? Collections.emptyList() : Collections.singletonList(ecpmInfo);
    }

    public List<GMAdEcpmInfo> getAdLoadInfoList() {
        return new ArrayList<>(getMultiBiddingEcpm());
    }

    /** The info of the ad that was shown; null before the show. */
    public GMAdEcpmInfo getShowEcpm() {
        return shown ? ecpmInfo : null;
    }

    public String getAdNetworkRitId() {
        return ecpmInfo == null ? "" : ecpmInfo.getAdNetworkRitId();
    }

    public int getAdNetworkPlatformId() {
        return ecpmInfo == null ? 0 : ecpmInfo.getAdNetworkPlatformId();
    }

    public String getPreEcpm() {
        return ecpmInfo == null ? "" : ecpmInfo.getPreEcpm();
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        GMRewardedAdListener target = listener;
        if (!ready) {
            MAIN.post(() -> target.onRewardedAdShowFail(new AdError(4001, "ad not ready")));
            return;
        }
        ready = false;
        boolean verified = playsVerified;
        boolean clicked = playsClicked;
        MAIN.post(() -> {
            shown = true;
            target.onRewardedAdShow();
            if (clicked) target.onRewardClick();
            if (verified) {
                target.onRewardVerify(new RewardItem());
                target.onVideoComplete();
            }
            target.onRewardedAdClosed();
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
