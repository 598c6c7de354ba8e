package com.garrilix.walk.home.presenter

import android.app.Activity
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.walk.home.model.ListModel
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.view.HomeStepView
import unnamed.HomeStepListener
import unnamed.RequestCallback
import unnamed.UserManager

/** The old walk home list: its rows, then its header's tasks, from the server. */
class HomePresenter(activity: Activity, listener: HomeStepListener) : RequestCallback<Any> {
    val view = HomeStepView(activity, this, listener)
    private val stepModel = NewHomeStepModel(this)
    private val listModel = ListModel(this)

    /** mode 1: pull to refresh, 2: first load or reload; both load the same list. */
    fun loadData(mode: Int) = stepModel.load(UserManager.getInstance().userId)

    override fun onSuccess(o: Any?, reqId: Int) {
        if (reqId == stepModel.stepId) {
            @Suppress("UNCHECKED_CAST")
            view.onDataLoaded(o as List<Any>)
            listModel.request(UserManager.getInstance().userId)
        } else if (reqId == listModel.listId && o is List<*>) {
            view.setTaskList(o.filterIsInstance<MainHeaderTaskBean>())
        }
    }

    override fun onRequestFailed(errMsg: String?, reqId: Int) = view.onLoadError(errMsg)
}
