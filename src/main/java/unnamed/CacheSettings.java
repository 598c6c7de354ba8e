/*
 * Holds cache and card values of the feed settings behind getters; nothing in the class assigns
 * its fields, so each reads Java's default (0, 0.0 or null) unless something outside writes the
 * private fields.
 */
package unnamed;

import java.util.Map;

/** Cache section of the feed settings (sizes in KB). */
public class CacheSettings {
    private int version;
    private int mode;
    private int cardSpacing;
    private String policy;
    private int diskCacheKb;
    private int memCacheKb;
    private int imageCacheKb;
    private int cacheSizeKb;
    private int videoCacheKb;
    private int maxPageHeight;
    private int showStatusFlag;
    private int pageLimit;
    private int cardMaxWidth;
    /**
     * The only floating-point value here; an unset ratio reads 0.0.
     */
    private double ratio;
    private ChannelConfig channelConfig;

    public int getVersion() {
        return version;
    }

    public int getMode() {
        return mode;
    }

    public int getCardSpacing() {
        return cardSpacing;
    }

    public String getPolicy() {
        return policy;
    }

    public int getDiskCacheKb() {
        return diskCacheKb;
    }

    public int getMemCacheKb() {
        return memCacheKb;
    }

    public int getImageCacheKb() {
        return imageCacheKb;
    }

    public int getCacheSizeKb() {
        return cacheSizeKb;
    }

    public int getVideoCacheKb() {
        return videoCacheKb;
    }

    public int getMaxPageHeight() {
        return maxPageHeight;
    }

    public int getShowStatusFlag() {
        return showStatusFlag;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int getCardMaxWidth() {
        return cardMaxWidth;
    }

    public double getRatio() {
        return ratio;
    }

    /**
     * Null when the channel block is unset, so check it before calling getPageChannels.
     */
    public ChannelConfig getChannelConfig() {
        return channelConfig;
    }

    /** Page-specific channel lists by page type. */
    public static class ChannelConfig {
        /**
         * Values are typed Object, so callers must check or cast each entry; a page type missing
         * from the map reads as null.
         */
        private Map<String, Object> pageChannels;

        /**
         * Returns the stored map itself, so a change made by one caller is seen by every other
         * reader.
         */
        public Map<String, Object> getPageChannels() {
            return pageChannels;
        }
    }

}
