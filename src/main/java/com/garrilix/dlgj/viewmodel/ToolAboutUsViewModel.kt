/*
 * Exposes about-page text and a flag computed once, at creation, from a stored preference.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpHelper

class ToolAboutUsViewModel : BaseViewModel() {
    val text = MutableLiveData<String>()
    val notVivo = MutableLiveData<Boolean>()

    init {
        // Inverted, so a stored true yields false here.
        notVivo.value = !SpHelper.getBoolean("IS_VIVO")
    }
}
