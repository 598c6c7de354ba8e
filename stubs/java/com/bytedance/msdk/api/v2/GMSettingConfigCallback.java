// Stand-in for the GroMore mediation ad SDK's config callback (com.bytedance.msdk).
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    /** The mediation config has arrived; ads can be loaded. */
    void configLoad();
}
