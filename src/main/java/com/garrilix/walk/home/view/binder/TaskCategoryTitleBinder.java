/*
 * Shows a HomeTaskCategoryTitle as a text row holding its title; the row does nothing when tapped.
 */
package com.garrilix.walk.home.view.binder;

import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;

/** The walk list's section title. */
public class TaskCategoryTitleBinder extends TextItemBinder<HomeTaskCategoryTitle> {
    @Override
    protected CharSequence textOf(HomeTaskCategoryTitle item) {
        return item.getTitle();
    }
}
