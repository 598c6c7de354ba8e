/*
 * Static helpers that read the enabled flag and the channel name from the AppSettings instance for
 * a given context.
 */
package unnamed;

import android.content.Context;

public class AppInfoHelper {

    public static boolean isFeatureEnabled(Context context) {
        return AppSettings.get(context).isEnabled();
    }

    public static String getChannel(Context context) {
        return AppSettings.get(context).getChannelName();
    }

}
