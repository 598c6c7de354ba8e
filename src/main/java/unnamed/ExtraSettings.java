package unnamed;

import java.util.Map;

/** Extra section of the feed settings: free-form data. */
public class ExtraSettings {
    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }

}
