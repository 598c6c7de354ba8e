/*
 * Shows an ATMTaskInfo as a text row holding its title, with no tap action.
 */
package com.garrilix.walk.home.view.binder;

import com.garrilix.common.bean.walk.ATMTaskInfo;

/** The walk list's withdraw entry. */
public class AtmTaskBinder extends TextItemBinder<ATMTaskInfo> {
    @Override
    protected CharSequence textOf(ATMTaskInfo item) {
        return item.getTitle();
    }
}
