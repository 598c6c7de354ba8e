/*
 * Holds the feed's display and loading switches behind getters; nothing in the class assigns its
 * fields, so unset numbers read 0, booleans false and lists null.
 */
package unnamed;

import java.util.List;

/** General section of the feed settings: what the feed shows. */
public class GeneralSettings {
    /**
     * Like most show* and *Enabled values this is an int, not a boolean; the class gives no
     * mapping, so callers decide which numbers mean on.
     */
    private int showSimilar;
    private int showNewsInfo;
    private int showCover;
    private int showInfo;
    private int showPlayCount;
    private int showVideoIcon;
    private int showSource;
    private int showLabel;
    private int showTabs;
    private int showStatus;
    private int showTimestamp;
    private int showVideoDuration;
    private int showLocal;
    private int noRecommendFlag;
    private int showRedDot;
    /**
     * List getters return the stored list itself, so a caller's change alters what every other
     * reader sees, and an unset list is null, not empty.
     */
    private List<String> blockedWords;
    private List<String> rawChannels;
    private int preloadCount;
    private int loopPlayCount;
    private long loadTimeoutMs;
    private int fontSize;
    /**
     * channelList, channelNames and rawChannels are separate lists; nothing here keeps them the
     * same length or order, so a caller pairing them by index must compare sizes first.
     */
    private List<String> channelList;
    private List<String> channelNames;
    private int shareEnabled;
    private int prefetchEnabled;
    private int adEnabled;
    /**
     * staticAds, autoPlayEnabled and preloadEnabled are true booleans, unlike int switches such as
     * adEnabled and prefetchEnabled, so the two kinds cannot be tested the same way.
     */
    private boolean staticAds;
    private boolean autoPlayEnabled;
    private boolean preloadEnabled;
    private int debugMode;
    private int strictMode;

    public int getShowSimilar() {
        return showSimilar;
    }

    public int getShowNewsInfo() {
        return showNewsInfo;
    }

    public int getShowCover() {
        return showCover;
    }

    public int getShowInfo() {
        return showInfo;
    }

    public int getShowPlayCount() {
        return showPlayCount;
    }

    public int getShowVideoIcon() {
        return showVideoIcon;
    }

    public int getShowSource() {
        return showSource;
    }

    public int getShowLabel() {
        return showLabel;
    }

    public int getShowTabs() {
        return showTabs;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getShowTimestamp() {
        return showTimestamp;
    }

    public int getShowVideoDuration() {
        return showVideoDuration;
    }

    public int getShowLocal() {
        return showLocal;
    }

    public int getNoRecommendFlag() {
        return noRecommendFlag;
    }

    public int getShowRedDot() {
        return showRedDot;
    }

    /**
     * Null when unset; check before iterating.
     */
    public List<String> getBlockedWords() {
        return blockedWords;
    }

    public List<String> getRawChannels() {
        return rawChannels;
    }

    public int getPreloadCount() {
        return preloadCount;
    }

    public int getLoopPlayCount() {
        return loopPlayCount;
    }

    public long getLoadTimeoutMs() {
        return loadTimeoutMs;
    }

    public int getFontSize() {
        return fontSize;
    }

    public List<String> getChannelList() {
        return channelList;
    }

    public List<String> getChannelNames() {
        return channelNames;
    }

    public int getShareEnabled() {
        return shareEnabled;
    }

    public int getPrefetchEnabled() {
        return prefetchEnabled;
    }

    public int getAdEnabled() {
        return adEnabled;
    }

    public boolean isStaticAds() {
        return staticAds;
    }

    public boolean isAutoPlayEnabled() {
        return autoPlayEnabled;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public int getDebugMode() {
        return debugMode;
    }

    public int getStrictMode() {
        return strictMode;
    }

}
