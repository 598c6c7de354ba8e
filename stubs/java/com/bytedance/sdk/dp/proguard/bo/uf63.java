// Stand-in for the Pangle content SDK's "current video changed" bus event (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp.proguard.bo;

import unnamed.BusEvent;
import unnamed.VideoItem;

public class uf63 implements BusEvent {
    private final VideoItem item;

    public uf63(VideoItem item) {
        this.item = item;
    }

    public VideoItem Ϻ() {
        return item;
    }
}
