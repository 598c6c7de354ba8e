package unnamed;

/** The content feed's settings from the server, by section; a missing section is null. */
public class SettingsBundle {
    private LayoutSettings layout;
    private ExtraSettings extra;
    private ThemeSettings theme;
    private GeneralSettings general;
    private CacheSettings cache;
    private ImageSettings image;

    public LayoutSettings getLayout() {
        return layout;
    }

    public ExtraSettings getExtra() {
        return extra;
    }

    public ThemeSettings getTheme() {
        return theme;
    }

    public GeneralSettings getGeneral() {
        return general;
    }

    public CacheSettings getCache() {
        return cache;
    }

    public ImageSettings getImage() {
        return image;
    }

}
