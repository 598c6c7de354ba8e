package com.garrilix.common.helper

import com.garrilix.common.R
import com.garrilix.common.app.AppConfig

object IcpNumberHelper {
    /** The app's ICP filing number (string resource icp_number); empty while none is filed. */
    @JvmStatic
    fun getIcpNumber(): String? = AppConfig.mApp.getString(R.string.icp_number)
}
