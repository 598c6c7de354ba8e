// Stand-in for the Pangle content SDK's config (com.bytedance.sdk.dp), a content service that is not
// rebuilt: the list text styles.
package com.bytedance.sdk.dp;

public final class DPSdkConfig {
    private DPSdkConfig() {
    }

    public enum ArticleDetailListTextStyle {
        FONT_XL
    }
}
