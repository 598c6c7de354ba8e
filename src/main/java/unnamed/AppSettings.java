package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings file ("app_settings"): whether the feature is on, and the install channel. */
public class AppSettings {
    private final SharedPreferences preferences;

    private AppSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static AppSettings get(Context context) {
        return new AppSettings(context.getSharedPreferences("app_settings", Context.MODE_PRIVATE));
    }

    public boolean isEnabled() {
        return preferences.getBoolean("enabled", false);
    }

    public String getChannelName() {
        return preferences.getString("channel", "");
    }
}
