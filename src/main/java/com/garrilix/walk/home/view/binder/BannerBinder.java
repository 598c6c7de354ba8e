/*
 * Shows a HomeBannerInfo as an image row loaded from its img address, with no tap action.
 */
package com.garrilix.walk.home.view.binder;

import com.garrilix.common.bean.walk.HomeBannerInfo;

/** The Me tab's banner. */
public class BannerBinder extends ImageItemBinder<HomeBannerInfo> {
    @Override
    protected String imageOf(HomeBannerInfo item) {
        return item.getImg();
    }
}
