package com.garrilix.walk.home.view.binder;

import com.garrilix.common.bean.walk.HomeImageAdTask;

/** An image ad row of the Me tab. */
public class ImageAdTaskBinder extends ImageItemBinder<HomeImageAdTask> {
    @Override
    protected String imageOf(HomeImageAdTask item) {
        return item.getImg();
    }
}
