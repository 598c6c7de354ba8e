/*
 * Carries no state of its own; only the base class behaviour applies.
 */
package com.garrilix.dlgj.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolHeightWeightCalculatorsViewModel : BaseViewModel() {
}
