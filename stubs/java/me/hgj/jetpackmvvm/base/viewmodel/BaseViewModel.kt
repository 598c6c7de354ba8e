// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the base view model the pages extend.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
