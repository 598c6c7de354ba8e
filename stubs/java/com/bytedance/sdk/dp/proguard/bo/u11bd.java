// Stand-in for the Pangle content SDK's swipe-to-enter indicator (com.bytedance.sdk.dp): ኇ sets the
// pull progress, ᅌ applies it (the stand-in has no indicator view, so it is only kept).
package com.bytedance.sdk.dp.proguard.bo;

public final class u11bd {
    private static final u11bd INSTANCE = new u11bd();
    private float progress;
    private float shownProgress;

    public static u11bd ᖛ() {
        return INSTANCE;
    }

    public void ኇ(float progress) {
        this.progress = progress;
    }

    public void ᅌ() {
        shownProgress = progress;
    }
}
