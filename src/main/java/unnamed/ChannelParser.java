/*
 * Turns a page's JSON into Channel objects with org.json's lenient opt getters, so missing parts
 * give an empty list or empty strings instead of exceptions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/** Reads a page's channel list: {"channels": [{"name": …, "category": …}, …]}. */
public final class ChannelParser {
    private ChannelParser() {
    }

    public static List<ThemeSettings.Channel> parseChannels(JSONObject page) {
        List<ThemeSettings.Channel> channels = new ArrayList<>();
        JSONArray list = page.optJSONArray("channels");
        // A missing or non-array "channels" leaves list null, so the loop runs zero times.
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject channel = list.optJSONObject(i);
            // Non-object entries are skipped: [{"name":"a"}, 5] yields one channel.
            if (channel != null) {
                channels.add(new ThemeSettings.Channel(channel.optString("name"), channel.optString("category")));
            }
        }
        return channels;
    }
}
