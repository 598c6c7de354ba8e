/*
 * Tests the feed's FeedConfig singleton and AppInfoHelper. A SettingsBundle parsed from JSON is
 * applied with update, and each getter is then read. Several inputs, the colour, ratio and
 * pageLimit, do not read back as given. setPersonalRecommend must both post a PersonalRecEvent on
 * the unnamed EventBus and store the flag in PrefStore. AppInfoHelper reads its values from the
 * app_settings SharedPreferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.dp.proguard.event.PersonalRecEvent;
import com.bytedance.sdk.dp.utils.PrefStore;
import com.garrilix.AppTestBase;
import com.garrilix.common.app.AppConfig;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class FeedConfigTest extends AppTestBase {

    @Test
    public void updateAppliesBundleAndGettersReadTheirOwnValues() {
        // One bundle fills the layout, theme, general and cache sections, with a colour that is
        // not valid.
        SettingsBundle bundle = new Gson().fromJson("{"
                + "\"layout\":{\"minPageSize\":7,\"pageSize\":30},"
                + "\"theme\":{\"sizes\":{\"preloadThreshold\":3},\"colors\":{\"brandColor\":\"not a colour\"}},"
                + "\"general\":{\"showTabs\":1,\"showStatus\":0,\"showSource\":1,\"showLabel\":0,\"showInfo\":0},"
                + "\"cache\":{\"ratio\":1.5,\"pageLimit\":0,\"cardMaxWidth\":300}}", SettingsBundle.class);
        FeedConfig config = FeedConfig.getInstance();
        config.update(bundle);

        assertEquals(7, config.getMinPageSize());
        assertEquals(3, config.getPreloadThreshold());
        assertEquals(30, config.getPageSize());
        assertTrue(config.isShowTabs());
        assertTrue(config.isShowSource());
        assertFalse(config.isShowLabel());
        assertFalse(config.isShowInfo());
        // The invalid brandColor is not taken; the getter returns #f04142.
        assertEquals("#f04142", config.getBrandColor());
        // The given ratio of 1.5 reads back as 0.4, and the pageLimit of 0 as 25.
        assertEquals(0.4, config.getRatio(), 0);
        assertEquals(25, config.getPageLimit());
        assertEquals(300, config.getCardMaxWidth());
        // The channels for "home" start with category "__all__", though the bundle names no
        // channels.
        assertEquals("__all__", config.getChannelsFor("home").get(0).getCategory());
    }

    @Test
    public void personalRecommendIsStoredAndPosted() {
        List<BusEvent> posted = new ArrayList<>();
        VideoEventListener listener = new VideoEventListener() {
            @Override
            public void onEvent(BusEvent event) {
                posted.add(event);
            }
        };
        // The listener is registered only around the setter, so posted holds just that call's
        // events.
        EventBus.getInstance().register(listener);
        FeedConfig.getInstance().setPersonalRecommend(0);
        EventBus.getInstance().unregister(listener);

        assertEquals(0, ((PersonalRecEvent) posted.get(0)).getFlag());
        assertEquals(0, FeedConfig.getInstance().getPersonalRecFlag());
        // Read with a default of 1, so 0 proves the flag was written under personalRec.
        assertEquals(0, PrefStore.getDefault().getInt("personalRec", 1));
    }

    @Test
    public void appInfoHelperReadsAppSettings() {
        // commit writes at once, so the helper's reads below see both values.
        AppConfig.mApp.getSharedPreferences("app_settings", 0).edit().putBoolean("enabled", true).putString("channel", "store").commit();
        assertTrue(AppInfoHelper.isFeatureEnabled(AppConfig.mApp));
        assertEquals("store", AppInfoHelper.getChannel(AppConfig.mApp));
    }
}
