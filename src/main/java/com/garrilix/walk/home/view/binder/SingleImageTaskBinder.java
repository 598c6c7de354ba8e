/*
 * Shows a HomeSingleImageTask as an image row loaded from its img address; taps do nothing.
 */
package com.garrilix.walk.home.view.binder;

import com.garrilix.common.bean.walk.HomeSingleImageTask;

/** A single image task row. */
public class SingleImageTaskBinder extends ImageItemBinder<HomeSingleImageTask> {
    @Override
    protected String imageOf(HomeSingleImageTask item) {
        return item.getImg();
    }
}
