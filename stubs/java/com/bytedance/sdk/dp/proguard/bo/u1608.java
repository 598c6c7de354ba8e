// Stand-in for the Pangle content SDK's "video added" bus event (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp.proguard.bo;

import unnamed.BusEvent;
import unnamed.VideoItem;

public class u1608 implements BusEvent {
    private final VideoItem item;

    public u1608(VideoItem item) {
        this.item = item;
    }

    public VideoItem ᖛ() {
        return item;
    }
}
