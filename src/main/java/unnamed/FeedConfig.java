/*
 * Holds one process-wide set of feed display settings: grid spans per device class, colours,
 * sizes, cache limits, feature flags and channel lists. They start from built-in defaults and are
 * overwritten by update, which hands each section of a SettingsBundle to its own apply method in a
 * fixed order. A null section is skipped, so its fields keep whatever they held before. Most
 * getters return the stored field as is; colour getters pass the value to ColorStrings.orDefault,
 * byte getters convert KB with a 500 MiB fallback for negatives, and the is... getters turn int
 * flags into booleans. getChannelsFor chooses between per-page channel JSON from the cache section
 * and the shared channel list kept by the theme section.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.bytedance.sdk.dp.proguard.event.PersonalRecEvent;
import com.bytedance.sdk.dp.utils.ColorStrings;
import com.bytedance.sdk.dp.utils.PrefStore;

/**
 * Feed 配置类，管理 Feed 流的所有配置参数
 * 包括：网格布局跨度、卡片样式、颜色主题、功能开关等
 */
public class FeedConfig {

    // 单例实例
    private static volatile FeedConfig instance;

    // ========== 布局跨度配置（网格系统）==========
    // 网格布局跨度
    private int gridSpanPhone = 4;      // 手机端网格跨度
    /**
     * Each element has a phone, pad and wide span; applyLayoutConfig replaces a triple together,
     * and only when that span group is present in the bundle, otherwise these defaults stay.
     */
    private int gridSpanPad = 5;        // 平板端网格跨度
    private int gridSpanWide = 5;       // 宽屏端网格跨度

    // 小卡片跨度
    private int smallCardSpanPhone = 4;
    private int smallCardSpanPad = 5;
    private int smallCardSpanWide = 5;

    // 大卡片跨度
    private int largeCardSpanPhone = 4;
    private int largeCardSpanPad = 5;
    private int largeCardSpanWide = 5;

    // 标签页跨度
    private int tabSpanPhone = 3;
    private int tabSpanPad = 3;
    private int tabSpanWide = 3;

    // 横幅跨度
    private int bannerSpanPhone = 4;
    private int bannerSpanPad = 5;
    private int bannerSpanWide = 5;

    // 标题跨度
    private int titleSpanPhone = 1;
    /**
     * Title is the one span group whose phone default (1) differs from its pad and wide defaults
     * (3).
     */
    private int titleSpanPad = 3;
    private int titleSpanWide = 3;

    // 评论区跨度
    private int commentSpanPhone = 3;
    private int commentSpanPad = 3;
    private int commentSpanWide = 3;

    // ========== 缓存限制配置 ==========
    private int diskCacheKb = -1;       // 磁盘缓存大小限制(KB)
    /**
     * Cache limits are in KB and the byte getters multiply by 1024, so 800 gives 819,200 bytes; a
     * negative value, such as the disk default of -1, makes the getter return 524,288,000 bytes
     * (500 MiB) instead.
     */
    private int memCacheKb = 800;       // 内存缓存大小限制
    private int imageCacheKb = 800;     // 图片缓存大小限制
    private int cacheSizeKb = 800;      // 文件缓存大小限制
    private int videoCacheKb = 800;     // 视频缓存大小限制

    // ========== 页面布局配置 ==========
    private int maxPageHeight = 1440;   // 最大页面高度
    /**
     * isTwoColumns is true only when layoutMode is 2, so the default of 1 reports false.
     */
    private int layoutMode = 1;         // 布局模式
    private int pageLimit = 25;         // 页面数量限制
    private int cardMaxWidth = 400;     // 卡片最大宽度
    /**
     * Kept within (0, 1] by applyCacheConfig, which falls back to this 0.4 for anything outside
     * that range.
     */
    private double ratio = 0.4;
    private long loadTimeoutMs = 3000L; // 加载超时(毫秒)

    // ========== 颜色主题配置 ==========
    private String brandColor = "#f04142";           // 品牌色
    private String primaryColor = "#f04142";         // 主色
    private String titleColorSelected = "#f04142";   // 选中状态标题色
    private String backgroundColor = "#fff2f2";      // 背景色
    private String titleColor = "#f04142";           // 标题色
    private String textColorLight = "#222222";       // 浅色文字
    private String shadowColor = "#0a202225";        // 阴影色
    private String textColorWhite = "#ffffff";       // 白色文字
    private String textColorHighlight = "#ec494c";   // 高亮文字色
    private String textColorPrimary = "#222222";     // 主要文字色
    private String textColorMuted = "#999999";       // 次要文字色
    private String textColorSecondary = "#999999";   // 辅助文字色
    private String accentColor = "#FA3E40";          // 强调色
    private String textColorBlack = "#000000";       // 黑色文字

    // ========== 文字样式配置 ==========
    private int fontSize = 24;              // 字体大小
    /**
     * Read by isCacheCapped, which is true only at 1; setCacheEnabled and setCacheMode ignore
     * negative input.
     */
    private int cacheEnabled = 0;
    /**
     * isShowBanner is true only when this is 1; setDisplayMode ignores negative values.
     */
    private int displayMode = 0;
    private int pageSize = 60;
    private int gridStyle = 2;
    private int showCardTitle = 1;
    private int retainDays = 0;
    /**
     * getPageCacheMs multiplies this by 1000, so the default of 2 yields 2000 ms.
     */
    private int twoColumns = 2;
    /**
     * Negative values here and in the next three fields are stored and returned unchanged; no
     * getter substitutes a default for them.
     */
    private int maxCacheCount = -1;
    private int cacheKeyLimit = -1;
    private int maxCardCount = -1;
    private int videoPreloadCount = -1;
    private int showAuthor = 1;
    private int refreshIntervalSec = 60;    // 刷新间隔(秒)
    private int minPageSize = 0;
    private int detailSpan = -1;
    private int coverSpacing = 60;

    // ========== 尺寸配置 ==========
    private int avatarSize = 30;
    private int titleSize = 17;
    private int tabTextSize = 12;
    private int smallCardPadding = 15;
    private int preloadThreshold = 15;
    private int detailTextSize = 13;
    private int descTextSize = 14;
    private int itemSpacing = 17;
    private int cardPaddingWide = 12;
    private int titleTextSize = 12;

    // ========== 其他配置 ==========
    private Map<String, String> customParams = new HashMap<>();
    private Map<String, String> cacheParams = new HashMap<>();
    /**
     * Loaded from PrefStore under the key personalRec when the singleton is built, defaulting to
     * 1; setPersonalRecommend writes back to the same key, so the choice is what a later
     * construction reads.
     */
    private int personalRec = PrefStore.getDefault().getInt("personalRec", 1);
    private int showBadge = 0;
    private int loadedCount = 0;
    private int showSimilar = 1;
    private int showNewsInfo = 1;
    private int showCover = 1;
    private int showInfo = 1;
    private int showPlayCount = 1;
    private int showSource = 1;
    private int showVideoIcon = 1;
    private int showLabel = 0;
    private int showTabs = 1;
    private int labelFlag = 0;
    private int showStatus = 0;
    private int showTimestamp = 0;
    private int showVideoDuration = 1;
    private int showLocal = 1;
    private int noRecommendFlag = 1;
    private int showRedDot = 0;
    private int showStatusFlag = 0;
    private int bannerPadding = 4;
    private int cardStyle = 4;
    private int cardSpacing = 8;
    private int coverWidth = 70;
    private int coverWidthPad = 70;
    private int imageHeight = 50;
    private int preloadCount = 1;
    private int loopPlayCount = 1;
    private int prefetchEnabled = 1;
    private int shareEnabled = 1;
    private int adEnabled = 1;
    private int rowSpacing = 1;
    private int displayStyleIndex = 1;

    // 频道相关
    private List<String> channelList = Collections.emptyList();
    /**
     * channelList and channelNames start as Collections.emptyList(), which rejects add and remove,
     * until applyGeneralConfig assigns the bundle's lists.
     */
    private List<String> channelNames = Collections.emptyList();
    /**
     * Filled by the constructor and cleared and refilled, never reassigned, by applyThemeConfig,
     * so a list already returned by getChannelsFor reflects later theme updates.
     */
    private List<ThemeSettings.Channel> channels = new ArrayList<>();

    // 扩展配置
    private Map<String, Object> pageChannels = new HashMap<>();
    /**
     * Replaced by reference from the general section rather than copied into.
     */
    private List<String> blockedWords = new ArrayList<>();
    private List<String> rawChannels = new ArrayList<>();

    // 布尔标志
    private boolean staticAds = true;           // 静态广告
    private boolean autoPlayEnabled = true;     // 自动播放
    private boolean preloadEnabled = true;      // 预加载

    /**
     * Both are read as booleans that are true only at 1.
     */
    private int debugMode = 0;                  // 调试模式
    private int strictMode = 0;                 // 严格模式

    // ==================== 构造函数 ====================

    private FeedConfig() {
        // Runs once, when the singleton is first created, so the default channel list exists
        // before any update call.
        initDefaultChannels();
    }

    /**
     * 获取单例实例（双重检查锁定）
     */
    public static FeedConfig getInstance() {
        // Double-checked locking: the unsynchronized null test keeps later calls lock-free, the
        // second test inside the lock stops two threads that both saw null from building two
        // instances, and the volatile field publishes the fully constructed object to other
        // threads.
        if (instance == null) {
            synchronized (FeedConfig.class) {
                if (instance == null) {
                    instance = new FeedConfig();
                }
            }
        }
        return instance;
    }

    // ==================== 私有初始化方法 ====================

    private void initDefaultChannels() {
        // The first entry uses the id __all__ and the rest use per-topic ids; all 30 entries are
        // discarded as soon as a theme section supplies its own channels.
        channels.add(new ThemeSettings.Channel("推荐", "__all__"));
        channels.add(new ThemeSettings.Channel("视频", "video"));
        channels.add(new ThemeSettings.Channel("热点", "news_hot"));
        channels.add(new ThemeSettings.Channel("社会", "news_society"));
        channels.add(new ThemeSettings.Channel("娱乐", "news_entertainment"));
        channels.add(new ThemeSettings.Channel("科技", "news_tech"));
        channels.add(new ThemeSettings.Channel("懂车帝", "news_car"));
        channels.add(new ThemeSettings.Channel("财经", "news_finance"));
        channels.add(new ThemeSettings.Channel("军事", "news_military"));
        channels.add(new ThemeSettings.Channel("体育", "news_sports"));
        channels.add(new ThemeSettings.Channel("宠物", "news_pet"));
        channels.add(new ThemeSettings.Channel("人文", "news_culture"));
        channels.add(new ThemeSettings.Channel("国际", "news_world"));
        channels.add(new ThemeSettings.Channel("时尚", "news_fashion"));
        channels.add(new ThemeSettings.Channel("游戏", "news_game"));
        channels.add(new ThemeSettings.Channel("旅游", "news_travel"));
        channels.add(new ThemeSettings.Channel("历史", "news_history"));
        channels.add(new ThemeSettings.Channel("探索", "news_discovery"));
        channels.add(new ThemeSettings.Channel("美食", "news_food"));
        channels.add(new ThemeSettings.Channel("养生", "news_regimen"));
        channels.add(new ThemeSettings.Channel("健康", "news_health"));
        channels.add(new ThemeSettings.Channel("育儿", "news_baby"));
        channels.add(new ThemeSettings.Channel("故事", "news_story"));
        channels.add(new ThemeSettings.Channel("美文", "news_essay"));
        channels.add(new ThemeSettings.Channel("教育", "news_edu"));
        channels.add(new ThemeSettings.Channel("房产", "news_house"));
        channels.add(new ThemeSettings.Channel("职场", "news_career"));
        channels.add(new ThemeSettings.Channel("摄影", "news_photography"));
        channels.add(new ThemeSettings.Channel("动漫", "news_comic"));
        channels.add(new ThemeSettings.Channel("星座", "news_astrology"));
    }

    /**
     * 用新的配置更新各项参数
     */
    public void update(SettingsBundle config) {
        // No two sections write the same field, so the order decides only which apply method runs
        // first; if one throws, the ones after it do not run and the fields already changed stay
        // changed.
        applyLayoutConfig(config.getLayout());      // 布局配置
        applyExtraConfig(config.getExtra());        // 扩展配置
        applyThemeConfig(config.getTheme());        // 主题配置
        applyGeneralConfig(config.getGeneral());    // 通用配置
        applyCacheConfig(config.getCache());        // 缓存配置
        applyImageConfig(config.getImage());        // 图片配置
    }

    // ==================== 配置应用方法 ====================

    private void applyLayoutConfig(LayoutSettings config) {
        // A null layout leaves every layout field as it was; a present layout always overwrites
        // the scalar fields below, while each span group is copied only when that group is
        // non-null.
        if (config == null) return;

        // For example, spans holding only a grid group of 2/3/4 change the three grid spans and
        // leave the other six groups at their previous values.
        if (config.getSpans() != null) {
            if (config.getSpans().getGrid() != null) {
                gridSpanPhone = config.getSpans().getGrid().getPhone();
                gridSpanPad = config.getSpans().getGrid().getPad();
                gridSpanWide = config.getSpans().getGrid().getWide();
            }
            if (config.getSpans().getSmallCard() != null) {
                smallCardSpanPhone = config.getSpans().getSmallCard().getPhone();
                smallCardSpanPad = config.getSpans().getSmallCard().getPad();
                smallCardSpanWide = config.getSpans().getSmallCard().getWide();
            }
            if (config.getSpans().getLargeCard() != null) {
                largeCardSpanPhone = config.getSpans().getLargeCard().getPhone();
                largeCardSpanPad = config.getSpans().getLargeCard().getPad();
                largeCardSpanWide = config.getSpans().getLargeCard().getWide();
            }
            if (config.getSpans().getTab() != null) {
                tabSpanPhone = config.getSpans().getTab().getPhone();
                tabSpanPad = config.getSpans().getTab().getPad();
                tabSpanWide = config.getSpans().getTab().getWide();
            }
            if (config.getSpans().getBanner() != null) {
                bannerSpanPhone = config.getSpans().getBanner().getPhone();
                bannerSpanPad = config.getSpans().getBanner().getPad();
                bannerSpanWide = config.getSpans().getBanner().getWide();
            }
            if (config.getSpans().getTitle() != null) {
                titleSpanPhone = config.getSpans().getTitle().getPhone();
                titleSpanPad = config.getSpans().getTitle().getPad();
                titleSpanWide = config.getSpans().getTitle().getWide();
            }
            if (config.getSpans().getComment() != null) {
                commentSpanPhone = config.getSpans().getComment().getPhone();
                commentSpanPad = config.getSpans().getComment().getPad();
                commentSpanWide = config.getSpans().getComment().getWide();
            }
        }

        // From here every field is assigned unconditionally, so if getPageSize returns 0, pageSize
        // goes from its default 60 to 0.
        pageSize = config.getPageSize();                     // 页面大小
        cacheEnabled = config.getCacheEnabled();             // 缓存开关
        displayMode = config.getDisplayMode();               // 显示模式
        gridStyle = config.getGridStyle();                   // 网格样式
        layoutMode = config.getLayoutMode();
        config.getExtraFlag();
        maxCardCount = config.getMaxCardCount();             // 最大卡片数
        videoPreloadCount = config.getVideoPreloadCount();   // 视频预加载数
        showAuthor = config.getShowAuthor();                 // 显示作者
        refreshIntervalSec = config.getRefreshInterval();    // 刷新间隔
        maxCacheCount = config.getMaxCacheCount();           // 最大缓存数
        cacheKeyLimit = config.getCacheKeyLimit();           // 缓存键限制
        minPageSize = config.getMinPageSize();               // 最小页面大小
        detailSpan = config.getDetailSpan();                 // 详情跨度
        coverSpacing = config.getCoverSpacing();             // 封面间距
        avatarSize = config.getAvatarSize();                 // 头像大小
        rowSpacing = config.getRowSpacing();                 // 行间距
        displayStyleIndex = config.getDisplayStyleIndex();   // 显示样式索引
        showCardTitle = config.getShowCardTitle();           // 显示卡片标题
        retainDays = config.getRetainDays();                 // 保留天数
        twoColumns = config.getTwoColumns();
    }

    /**
     * Colours, sizes and style are each copied only when their group is non-null; showBadge and
     * loadedCount are copied whenever the theme itself is non-null.
     */
    private void applyThemeConfig(ThemeSettings config) {
        if (config == null) return;

        if (config.getColors() != null) {
            brandColor = config.getColors().getBrandColor();
            primaryColor = config.getColors().getPrimaryColor();
            titleColorSelected = config.getColors().getTitleColorSelected();
            backgroundColor = config.getColors().getBackgroundColor();
            titleColor = config.getColors().getTitleColor();
            textColorLight = config.getColors().getTextColorLight();
            shadowColor = config.getColors().getShadowColor();
            textColorWhite = config.getColors().getTextColorWhite();
            textColorHighlight = config.getColors().getTextColorHighlight();
            textColorPrimary = config.getColors().getTextColorPrimary();
            textColorMuted = config.getColors().getTextColorMuted();
            textColorSecondary = config.getColors().getTextColorSecondary();
            accentColor = config.getColors().getAccentColor();
        }

        if (config.getChannels() != null) {
            // Clearing and adding keeps the same list object that getChannelsFor may already have
            // handed out; an empty channel list from the bundle leaves the fallback list empty
            // rather than restoring the built-in channels.
            channels.clear();
            channels.addAll(config.getChannels());
        }

        if (config.getSizes() != null) {
            titleSize = config.getSizes().getTitleSize();
            tabTextSize = config.getSizes().getTabTextSize();
            smallCardPadding = config.getSizes().getSmallCardPadding();
            detailTextSize = config.getSizes().getDetailTextSize();
            descTextSize = config.getSizes().getDescTextSize();
            preloadThreshold = config.getSizes().getPreloadThreshold();
            itemSpacing = config.getSizes().getItemSpacing();
            cardPaddingWide = config.getSizes().getCardPaddingWide();
            titleTextSize = config.getSizes().getTitleTextSize();
        }

        if (config.getStyle() != null) {
            bannerPadding = config.getStyle().getBannerPadding();
            cardStyle = config.getStyle().getCardStyle();
            labelFlag = config.getStyle().getLabelFlag();

            // textColorBlack comes from the style group, not from colors, so a theme with colours
            // but no style leaves it unchanged.
            textColorBlack = config.getStyle().getTextColorBlack();
        }

        showBadge = config.getShowBadge();
        loadedCount = config.getLoadedCount();
    }

    /**
     * Every field is copied unconditionally once the section is non-null, including the four list
     * fields, which take the bundle's list objects directly; a value set earlier through
     * setPreloadCount is replaced here.
     */
    private void applyGeneralConfig(GeneralSettings config) {
        if (config == null) return;

        showSimilar = config.getShowSimilar();
        showNewsInfo = config.getShowNewsInfo();
        showCover = config.getShowCover();
        showInfo = config.getShowInfo();
        showPlayCount = config.getShowPlayCount();
        showVideoIcon = config.getShowVideoIcon();
        showSource = config.getShowSource();
        showLabel = config.getShowLabel();
        showTabs = config.getShowTabs();
        showStatus = config.getShowStatus();
        showTimestamp = config.getShowTimestamp();
        showVideoDuration = config.getShowVideoDuration();
        showLocal = config.getShowLocal();
        noRecommendFlag = config.getNoRecommendFlag();
        showRedDot = config.getShowRedDot();
        blockedWords = config.getBlockedWords();
        rawChannels = config.getRawChannels();
        preloadCount = config.getPreloadCount();
        loopPlayCount = config.getLoopPlayCount();
        // loadTimeoutMs and fontSize get no range check, unlike the three fields validated in
        // applyCacheConfig.
        loadTimeoutMs = config.getLoadTimeoutMs();
        fontSize = config.getFontSize();
        channelList = config.getChannelList();
        channelNames = config.getChannelNames();
        shareEnabled = config.getShareEnabled();
        prefetchEnabled = config.getPrefetchEnabled();
        adEnabled = config.getAdEnabled();
        staticAds = config.isStaticAds();
        autoPlayEnabled = config.isAutoPlayEnabled();

        debugMode = config.getDebugMode();
        preloadEnabled = config.isPreloadEnabled();
        strictMode = config.getStrictMode();
    }

    /**
     * The KB limits and maxPageHeight are stored as given, and their getters handle negatives;
     * only pageLimit, cardMaxWidth and ratio are checked here.
     */
    private void applyCacheConfig(CacheSettings config) {
        if (config == null) return;

        config.getVersion();
        config.getMode();
        cardSpacing = config.getCardSpacing();
        config.getPolicy();
        diskCacheKb = config.getDiskCacheKb();
        memCacheKb = config.getMemCacheKb();
        imageCacheKb = config.getImageCacheKb();
        cacheSizeKb = config.getCacheSizeKb();
        videoCacheKb = config.getVideoCacheKb();
        maxPageHeight = config.getMaxPageHeight();
        showStatusFlag = config.getShowStatusFlag();
        // Non-positive input falls back to the field defaults: a page limit of 0 becomes 25, a
        // card width of -3 becomes 400, and a ratio of 1.5 or 0 becomes 0.4, while exactly 1.0 is
        // kept.
        pageLimit = (config.getPageLimit() > 0) ? config.getPageLimit() : 25;
        cardMaxWidth = (config.getCardMaxWidth() > 0) ? config.getCardMaxWidth() : 400;
        ratio = (config.getRatio() > 0 && config.getRatio() <= 1.0) ? config.getRatio() : 0.4;

        if (config.getChannelConfig() != null) {
            // pageChannels is replaced on every cache update. Page-specific channel lists from an
            // earlier update are dropped when the new bundle has no channel config. When there is
            // one, its map is assigned by reference.
            pageChannels = config.getChannelConfig().getPageChannels();
        } else {
            pageChannels = new HashMap<>();
        }
    }

    private void applyExtraConfig(ExtraSettings config) {
        if (config == null) return;
        config.getData();
    }

    /**
     * Only the cover size group is read; without it the three cover dimensions keep their previous
     * values.
     */
    private void applyImageConfig(ImageSettings config) {
        if (config == null) return;

        if (config.getCoverSize() != null) {
            coverWidth = config.getCoverSize().getWidth();
            coverWidthPad = config.getCoverSize().getPadWidth();
            imageHeight = config.getCoverSize().getHeight();
        }
    }

    // ==================== Getter 方法 ====================

    public int getTabSpanPhone() { return tabSpanPhone; }
    /**
     * Each colour getter passes the stored string to ColorStrings.orDefault with the field's own
     * initial value as the fallback, so the two always match.
     */
    public String getTextColorPrimaryValue() {
        return ColorStrings.orDefault(textColorPrimary, "#222222");
    }
    public int getCoverWidthPad() { return coverWidthPad; }
    /**
     * Overrides preloadCount directly; the next update with a general section replaces it.
     */
    public void setPreloadCount(int preloadCount) {
        this.preloadCount = preloadCount;
    }
    public boolean isShowBanner() { return displayMode == 1; }
    /**
     * HashMap returns null for a key never stored through putCustomParam; update never touches
     * customParams.
     */
    public String getCustomParam(String key) { return customParams.get(key); }
    public int getRefreshIntervalSec() { return refreshIntervalSec; }
    public int getDisplayStyleIndex() { return displayStyleIndex; }
    public int getCardPaddingWide() { return cardPaddingWide; }
    /**
     * Unlike the flags tested with == 1, this treats any nonzero value, including -1, as enabled.
     */
    public boolean isPrefetchEnabled() { return prefetchEnabled != 0; }
    public boolean isAutoPlayEnabled() { return autoPlayEnabled; }
    public String getTextColorSecondaryValue() {
        return ColorStrings.orDefault(textColorSecondary, "#999999");
    }
    public int getTitleSpanWide() { return titleSpanWide; }
    public int getPreloadCount() { return preloadCount; }
    public List<String> getChannelNames() { return channelNames; }
    public int getTitleSpanPhone() { return titleSpanPhone; }
    public String getPrimaryColor() {
        return ColorStrings.orDefault(primaryColor, "#f04142");
    }
    public boolean isCacheCapped() { return cacheEnabled == 1; }

    /**
     * The field is set before the event is posted, so a handler that reads getPersonalRecFlag sees
     * the new value; no range check is made, so any int is stored, persisted and broadcast.
     */
    public void setPersonalRecommend(int flag) {
        personalRec = flag;
        PrefStore.getDefault().put("personalRec", flag);
        EventBus.getInstance().post(new PersonalRecEvent(flag));
    }

    public String getBackgroundColor() {
        return ColorStrings.orDefault(backgroundColor, "#fff2f2");
    }
    public long getLoadTimeoutMs() { return loadTimeoutMs; }
    public int getTitleSize() { return titleSize; }
    public int getTitleSpanPad() { return titleSpanPad; }
    public void putCustomParam(String key, String value) { customParams.put(key, value); }
    public boolean isShowAuthor() { return showAuthor == 1; }
    public boolean isAdEnabled() { return adEnabled == 1; }
    public int getPageSize() { return pageSize; }
    public boolean isStrictMode() { return strictMode == 1; }
    public int getCacheKeyLimit() { return cacheKeyLimit; }
    public boolean isShowCover() { return showCover == 1; }
    /**
     * Negatives are ignored here, and setDisplayMode makes the same check again.
     */
    public void setDisplayModeIfValid(int mode) {
        if (mode > -1) setDisplayMode(mode);
    }
    public int getTabTextSize() { return tabTextSize; }
    public int getPreloadThreshold() { return preloadThreshold; }
    /**
     * Writes only when the value is non-negative and different; for example, setCacheEnabled(-1)
     * leaves the current value.
     */
    public void setCacheEnabled(int enabled) {
        if (enabled > -1 && this.cacheEnabled != enabled) {
            this.cacheEnabled = enabled;
        }
    }
    public boolean isShowTabs() { return showTabs == 1; }
    public boolean isShowStatusFlag() { return showStatusFlag == 1; }
    public void setCacheMode(int mode) {
        if (mode > -1) setCacheEnabled(mode);
    }
    public boolean isShowSource() { return showSource == 1; }
    public int getCommentSpanWide() { return commentSpanWide; }
    public int getGridSpanPhone() { return gridSpanPhone; }
    public int getBannerPadding() { return bannerPadding; }
    public int getSmallCardSpanPad() { return smallCardSpanPad; }
    public int getDetailSpan() { return detailSpan; }
    /**
     * Int arithmetic: KB values up to 2,097,151 fit after multiplying by 1024, 0 gives 0 bytes,
     * and any negative gives the 524,288,000-byte fallback.
     */
    public int getCacheSizeBytes() {
        return cacheSizeKb > -1 ? cacheSizeKb * 1024 : 1024 * 1024 * 500;
    }
    public int getFontSize() { return fontSize; }
    public boolean isShowVideoIcon() { return showVideoIcon == 1; }
    /**
     * Inverted: true when the flag is 0, so the default of 1 reports false.
     */
    public boolean isNoRecommend() { return noRecommendFlag == 0; }
    public boolean isDebugMode() { return debugMode == 1; }
    public int getItemSpacing() { return itemSpacing; }
    public int getPageCacheMs() { return twoColumns * 1000; }
    public String getTitleColor() {
        return ColorStrings.orDefault(titleColor, "#f04142");
    }
    public int getPageLimit() { return pageLimit; }
    public int getTabSpanPad() { return tabSpanPad; }
    public int getSmallCardPadding() { return smallCardPadding; }
    public int getBannerSpanWide() { return bannerSpanWide; }
    public int getMaxCacheCount() { return maxCacheCount; }
    public boolean isShowCardTitle() { return showCardTitle == 1; }
    public List<String> getRawChannels() { return rawChannels; }
    public boolean isShowBadge() { return showBadge == 1; }
    public boolean isShowTimestamp() { return showTimestamp == 1; }
    public String getAccentColor() {
        return ColorStrings.orDefault(accentColor, "#FA3E40");
    }
    /**
     * Reads showInfo, so it always returns the same value as isShowInfo.
     */
    public boolean isAutoRefresh() { return showInfo == 1; }
    /**
     * Reads showTabs, so it always returns the same value as isShowTabs; showVideoIcon is read by
     * isShowVideoIcon.
     */
    public boolean isShowVideoIconFlag() { return showTabs == 1; }
    public int getLargeCardSpanPad() { return largeCardSpanPad; }
    public boolean isTwoColumns() { return layoutMode == 2; }
    public boolean isStaticAds() { return staticAds; }
    public String getShadowColor() {
        return ColorStrings.orDefault(shadowColor, "#0a202225");
    }

    /**
     * Only a JSONObject stored for this page type in pageChannels is parsed by ChannelParser; a
     * missing key or a value of any other type returns the shared channels list itself. After a
     * cache update without channel config, pageChannels is empty, so every page type gets the
     * theme or built-in list.
     */
    public List<ThemeSettings.Channel> getChannelsFor(String pageType) {
        Object pageObj = pageChannels.get(pageType);
        JSONObject page = null;
        if (pageObj instanceof JSONObject) {
            page = (JSONObject) pageObj;
        }
        if (page == null) {
            return channels;
        } else {
            return ChannelParser.parseChannels(page);
        }
    }

    public int getCommentSpanPhone() { return commentSpanPhone; }
    public int getCoverWidth() { return coverWidth; }
    public int getSmallCardSpanPhone() { return smallCardSpanPhone; }
    public int getAvatarSize() { return avatarSize; }
    public int getRetainDays() { return retainDays; }
    public boolean isShowSimilar() { return showSimilar == 1; }
    public int getImageHeight() { return imageHeight; }
    public boolean isShowRedDot() { return showRedDot == 1; }
    public int getGridSpanPad() { return gridSpanPad; }
    public int getLargeCardSpanPhone() { return largeCardSpanPhone; }
    public String getTextColorHighlight() {
        return ColorStrings.orDefault(textColorHighlight, "#ec494c");
    }
    public int getMinPageSize() { return minPageSize; }
    public int getDescTextSize() { return descTextSize; }

    /**
     * Non-negative input replaces displayMode; the inequality test only skips a write of the same
     * value.
     */
    public void setDisplayMode(int mode) {
        if (mode > -1 && this.displayMode != mode) {
            this.displayMode = mode;
        }
    }

    /**
     * Same conversion as getCacheSizeBytes: the default 800 KB gives 819,200 bytes.
     */
    public int getImageCacheBytes() {
        return imageCacheKb > -1 ? imageCacheKb * 1024 : 1024 * 1024 * 500;
    }

    public int getCommentSpanPad() { return commentSpanPad; }
    public String getTextColorBlack() {
        return ColorStrings.orDefault(textColorBlack, "#000000");
    }
    public boolean isShowLocal() { return showLocal == 1; }
    /**
     * True only at 2, which is the default, so it stays true until a layout section sets another
     * value.
     */
    public boolean isGridStyle() { return gridStyle == 2; }
    public int getCardStyle() { return cardStyle; }
    public int getTitleTextSize() { return titleTextSize; }
    public String getTextColorLight() {
        return ColorStrings.orDefault(textColorLight, "#222222");
    }
    public int getBannerSpanPhone() { return bannerSpanPhone; }
    public boolean isShowInfo() { return showInfo == 1; }
    public int getCardMaxWidth() { return cardMaxWidth; }
    public int getVideoPreloadCount() { return videoPreloadCount; }
    public int getTabSpanWide() { return tabSpanWide; }
    public String getTextColorMuted() {
        return ColorStrings.orDefault(textColorMuted, "#999999");
    }
    public String getTitleColorSelected() {
        return ColorStrings.orDefault(titleColorSelected, "#f04142");
    }
    public boolean isShowVideoDuration() { return showVideoDuration == 1; }
    public boolean isPreloadEnabled() { return preloadEnabled; }
    public int getRowSpacing() {return rowSpacing;}
    public String getTextColorWhite() {
        return ColorStrings.orDefault(textColorWhite, "#ffffff");
    }

    public int getVideoCacheBytes() {
        return videoCacheKb > -1 ? videoCacheKb * 1024 : 1024 * 1024 * 500;
    }

    /**
     * Only negatives fall back to 1440; 0 is returned as is.
     */
    public int getScreenHeight() {
        return maxPageHeight < 0 ? 1440 : maxPageHeight;
    }

    public String getBrandColor() {
        return ColorStrings.orDefault(brandColor, "#f04142");
    }

    public List<String> getBlockedWords() { return blockedWords; }
    public int getDetailTextSize() { return detailTextSize; }
    /**
     * Reflects the last setPersonalRecommend call, or else the preference read when the singleton
     * was built.
     */
    public int getPersonalRecFlag() { return personalRec; }
    public boolean isShowNewsInfo() { return showNewsInfo == 1; }
    public void putCacheParam(String key, String value) { cacheParams.put(key, value); }
    public int getSmallCardSpanWide() { return smallCardSpanWide; }
    public boolean isShowShare() { return shareEnabled == 1; }
    public int getCoverSpacing() { return coverSpacing; }

    /**
     * The field default is -1, so until a cache section sets a non-negative value this returns the
     * 524,288,000-byte fallback.
     */
    public int getDiskCacheBytes() {
        return diskCacheKb > -1 ? diskCacheKb * 1024 : 1024 * 1024 * 500;
    }

    public int getLoopPlayCount() { return loopPlayCount; }
    public int getBannerSpanPad() { return bannerSpanPad; }

    public int getMemCacheBytes() {
        return memCacheKb > -1 ? memCacheKb * 1024 : 1024 * 1024 * 500;
    }

    public boolean isShowLabel() { return showLabel == 1; }
    public int getMaxCardCount() { return maxCardCount; }
    public int getLargeCardSpanWide() { return largeCardSpanWide; }
    public boolean isShowPlayCount() { return showPlayCount == 1; }
    public int getCardSpacing() { return cardSpacing; }
    public int getGridSpanWide() { return gridSpanWide; }
    public int getLoadedCount() { return loadedCount; }
    /**
     * Always within (0, 1]: the default is 0.4, and applyCacheConfig replaces out-of-range input
     * with 0.4.
     */
    public double getRatio() { return ratio; }
}
