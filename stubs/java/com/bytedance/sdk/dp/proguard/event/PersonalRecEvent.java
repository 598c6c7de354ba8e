// Stand-in for the Pangle content SDK's "personal recommendation switched" bus event
// (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class PersonalRecEvent implements BusEvent {
    private final int flag;

    public PersonalRecEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
