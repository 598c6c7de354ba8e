/*
 * Holds only an enabled flag, which starts as false.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolStandardWeighCalculatorViewModel : BaseViewModel() {
    val enabled = MutableLiveData(false)
}
