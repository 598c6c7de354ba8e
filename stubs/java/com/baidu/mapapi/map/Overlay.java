// Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map), which no registry serves: one
// thing drawn on a BaiduMap, carrying the extra info its options gave it.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
