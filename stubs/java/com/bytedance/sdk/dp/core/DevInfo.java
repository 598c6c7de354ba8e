// Stand-in for the Pangle content SDK's device settings (com.bytedance.sdk.dp): the list text style
// the host chose (null: normal).
package com.bytedance.sdk.dp.core;

import com.bytedance.sdk.dp.DPSdkConfig;

public final class DevInfo {
    public static DPSdkConfig.ArticleDetailListTextStyle sArticleDetailListFontStyle;

    private DevInfo() {
    }
}
