// Stand-in for the Pangle content SDK's "video removed" bus event (com.bytedance.sdk.dp): the removed
// video and the one that takes its place (either may be null).
package com.bytedance.sdk.dp.proguard.bo;

import unnamed.BusEvent;
import unnamed.VideoItem;

public class u151f implements BusEvent {
    private final VideoItem removed;
    private final VideoItem replacement;

    public u151f() {
        this(null, null);
    }

    public u151f(VideoItem removed, VideoItem replacement) {
        this.removed = removed;
        this.replacement = replacement;
    }

    public VideoItem ᖛ() {
        return removed;
    }

    public VideoItem Ϻ() {
        return replacement;
    }
}
