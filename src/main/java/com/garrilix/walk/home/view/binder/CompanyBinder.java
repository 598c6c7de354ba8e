package com.garrilix.walk.home.view.binder;

import com.garrilix.common.bean.walk.HomeMeCompany;

/** The company line at the foot of the Me tab. */
public class CompanyBinder extends TextItemBinder<HomeMeCompany> {
    @Override
    protected CharSequence textOf(HomeMeCompany item) {
        return item.getTitle();
    }
}
