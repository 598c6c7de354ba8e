/*
 * Holds the theme section of the feed settings as plain read-only data. There are four nested
 * classes (colour strings, channels, integer sizes and style values) and two extra int fields.
 * Nothing here has setters, parsing or defaults beyond Java's own, which are null for objects and
 * 0 for ints. So every getter returns its field exactly as stored, and only Channel has a
 * constructor that fills its fields.
 */
package unnamed;

import java.util.List;

/** Theme section of the feed settings: colours, channels, sizes and card style. */
public class ThemeSettings {
    /**
     * Any of these four parts may be null when the settings carry no such part; callers must check
     * before reading into them.
     */
    private Colors colors;
    private List<Channel> channels;
    private Sizes sizes;
    private Style style;
    /**
     * Plain ints, not booleans or counts checked here; an unset value reads as 0.
     */
    private int showBadge;
    private int loadedCount;

    public Colors getColors() {
        return colors;
    }

    /**
     * Returns the held list itself, not a copy, so a caller that changes it changes these
     * settings; the order is the order stored.
     */
    public List<Channel> getChannels() {
        return channels;
    }

    public Sizes getSizes() {
        return sizes;
    }

    public Style getStyle() {
        return style;
    }

    public int getShowBadge() {
        return showBadge;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    /** Colours as #rrggbb or #aarrggbb. */
    public static class Colors {
        /**
         * Kept as raw strings; nothing in this class parses or checks them, so a malformed or
         * missing colour reaches the caller unchanged or as null.
         */
        private String brandColor;
        private String primaryColor;
        private String titleColorSelected;
        private String backgroundColor;
        private String titleColor;
        private String textColorLight;
        private String shadowColor;
        private String textColorWhite;
        private String textColorHighlight;
        private String textColorPrimary;
        private String textColorMuted;
        private String textColorSecondary;
        private String accentColor;

        public String getBrandColor() {
            return brandColor;
        }

        public String getPrimaryColor() {
            return primaryColor;
        }

        public String getTitleColorSelected() {
            return titleColorSelected;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getTextColorLight() {
            return textColorLight;
        }

        public String getShadowColor() {
            return shadowColor;
        }

        public String getTextColorWhite() {
            return textColorWhite;
        }

        public String getTextColorHighlight() {
            return textColorHighlight;
        }

        public String getTextColorPrimary() {
            return textColorPrimary;
        }

        public String getTextColorMuted() {
            return textColorMuted;
        }

        public String getTextColorSecondary() {
            return textColorSecondary;
        }

        public String getAccentColor() {
            return accentColor;
        }
    }

    /**
     * Integer sizes with no unit given by this class; each absent value reads as 0, so a caller
     * using one as a size must allow for zero.
     */
    public static class Sizes {
        private int titleSize;
        private int tabTextSize;
        private int smallCardPadding;
        private int detailTextSize;
        private int descTextSize;
        /**
         * Stored among the sizes although it is read as a threshold, not a dimension; like the
         * rest it is 0 when unset.
         */
        private int preloadThreshold;
        private int itemSpacing;
        private int cardPaddingWide;
        private int titleTextSize;

        public int getTitleSize() {
            return titleSize;
        }

        public int getTabTextSize() {
            return tabTextSize;
        }

        public int getSmallCardPadding() {
            return smallCardPadding;
        }

        public int getDetailTextSize() {
            return detailTextSize;
        }

        public int getDescTextSize() {
            return descTextSize;
        }

        public int getPreloadThreshold() {
            return preloadThreshold;
        }

        public int getItemSpacing() {
            return itemSpacing;
        }

        public int getCardPaddingWide() {
            return cardPaddingWide;
        }

        public int getTitleTextSize() {
            return titleTextSize;
        }
    }

    /**
     * Card style values; cardStyle and labelFlag are ints whose meaning this class doesn't define,
     * and textColorBlack is a colour string like those of Colors.
     */
    public static class Style {
        private int bannerPadding;
        private int cardStyle;
        private int labelFlag;
        private String textColorBlack;

        public int getBannerPadding() {
            return bannerPadding;
        }

        public int getCardStyle() {
            return cardStyle;
        }

        public int getLabelFlag() {
            return labelFlag;
        }

        public String getTextColorBlack() {
            return textColorBlack;
        }
    }

    /** A feed channel: its shown name and its category key. */
    public static class Channel {
        /**
         * Both fields are final and set only by the constructor, so a Channel never changes after
         * it is made; either may still be null if passed as null.
         */
        private final String name;
        private final String category;

        public Channel(String name, String category) {
            this.name = name;
            this.category = category;
        }

        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }
    }
}
