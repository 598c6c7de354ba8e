/*
 * A view model with no state or behaviour beyond its base class.
 */
package com.garrilix.dlgj.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolBatteryVoiceSettingViewModel : BaseViewModel() {
}
