// Stand-in for XPopupExt's CityPickerListener (com.lxj.xpopupext), which Maven Central does not serve.
package com.lxj.xpopupext.listener;

import android.view.View;

public interface CityPickerListener {

    /** The confirm button was pressed with this province, city and area chosen. */
    void onCityConfirm(String province, String city, String area, View v);

    /** The choice changed while the picker is open. */
    void onCityChange(String province, String city, String area);

    void onCancel();
}
