/*
 * Holds layout values of the feed settings, including spans per item kind and screen class;
 * nothing in the class assigns its fields, so unset ints read 0 and nested objects null.
 */
package unnamed;

/** Layout section of the feed settings. */
public class LayoutSettings {
    /**
     * Null when unset, and so is each Span inside it, so a lookup such as
     * getSpans().getGrid().getPhone() needs a null check at every level.
     */
    private Spans spans;
    /**
     * pageSize and minPageSize are independent; nothing here keeps minPageSize at or below
     * pageSize.
     */
    private int pageSize;
    private int cacheEnabled;
    private int displayMode;
    private int gridStyle;
    private int layoutMode;
    private int extraFlag;
    private int maxCardCount;
    private int videoPreloadCount;
    private int showAuthor;
    private int refreshInterval;
    /**
     * maxCacheCount and cacheKeyLimit carry no bounds check here, and an unset value reads 0.
     */
    private int maxCacheCount;
    private int cacheKeyLimit;
    private int minPageSize;
    private int detailSpan;
    private int coverSpacing;
    private int avatarSize;
    private int rowSpacing;
    private int displayStyleIndex;
    private int showCardTitle;
    private int retainDays;
    /**
     * An int like the other switches, not a boolean; the class defines no meaning for its values.
     */
    private int twoColumns;

    public Spans getSpans() {
        return spans;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCacheEnabled() {
        return cacheEnabled;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getGridStyle() {
        return gridStyle;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public int getExtraFlag() {
        return extraFlag;
    }

    public int getMaxCardCount() {
        return maxCardCount;
    }

    public int getVideoPreloadCount() {
        return videoPreloadCount;
    }

    public int getShowAuthor() {
        return showAuthor;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public int getMaxCacheCount() {
        return maxCacheCount;
    }

    public int getCacheKeyLimit() {
        return cacheKeyLimit;
    }

    public int getMinPageSize() {
        return minPageSize;
    }

    public int getDetailSpan() {
        return detailSpan;
    }

    public int getCoverSpacing() {
        return coverSpacing;
    }

    public int getAvatarSize() {
        return avatarSize;
    }

    public int getRowSpacing() {
        return rowSpacing;
    }

    public int getDisplayStyleIndex() {
        return displayStyleIndex;
    }

    public int getShowCardTitle() {
        return showCardTitle;
    }

    public int getRetainDays() {
        return retainDays;
    }

    public int getTwoColumns() {
        return twoColumns;
    }

    /** Grid spans of one kind of item on a phone, a pad and a wide screen. */
    public static class Span {
        /**
         * The caller picks phone, pad or wide; this class does not measure the screen.
         */
        private int phone;
        private int pad;
        private int wide;

        public int getPhone() {
            return phone;
        }

        public int getPad() {
            return pad;
        }

        public int getWide() {
            return wide;
        }
    }

    /**
     * Holds one Span per item kind; any kind may be absent and read null apart from the others.
     */
    public static class Spans {
        private Span grid;
        private Span smallCard;
        private Span largeCard;
        private Span tab;
        private Span banner;
        private Span title;
        private Span comment;

        public Span getGrid() {
            return grid;
        }

        public Span getSmallCard() {
            return smallCard;
        }

        public Span getLargeCard() {
            return largeCard;
        }

        public Span getTab() {
            return tab;
        }

        public Span getBanner() {
            return banner;
        }

        public Span getTitle() {
            return title;
        }

        public Span getComment() {
            return comment;
        }
    }

}
