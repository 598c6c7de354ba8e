/*
 * Fetches data for the "my" home page and publishes it through LiveData fields that the screen
 * observes. requestToolSetting keeps the ordinary entries of the tool list for toolList and writes
 * the URLs of two special entries, plus a flag, to SpHelper; userPic comes from the same response.
 * requestNewVersion passes its result to updateInfo as it arrives. userName and userId get their
 * starting values in init.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2
import unnamed.SpHelper
import unnamed.UserManager

/**
 * 我的 首页 viewmodel
 */
class ToolUserViewModel : BaseViewModel() {

    //常用工具列表
    val toolList: MutableLiveData<MutableList<ToolWalkUserModel.Result.MyList>> = MutableLiveData()

    //更新数据
    val updateInfo: MutableLiveData<UpdateInfoBean> = MutableLiveData()

    /**
     * Only the init block in this class sets userName, to the fixed guest label.
     */
    val userName: MutableLiveData<String> = MutableLiveData()
    val userId: MutableLiveData<String> = MutableLiveData()

    val userPic: MutableLiveData<String> = MutableLiveData()

    val dayCountText: MutableLiveData<String> = MutableLiveData()

    fun requestToolSetting() {
        ApiRequest.create(this).toolSetting(ResultCallback2 {
            // A null result leaves every field unchanged.
            if (it != null) {
                val list = ArrayList<ToolWalkUserModel.Result.MyList>()
                val iterator = it.list.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // SDK list and account cancellation entries are stored instead of shown
                    when (next.title) {
                        "第三方SDK列表" -> {
                            // Readers must use these exact SpHelper keys: the SDK entry keeps its
                            // full title as the key, while the cancellation entry is stored under
                            // a shorter key.
                            SpHelper.put("第三方SDK列表", next.url)
                        }
                        "注销账户" -> SpHelper.put("注销", next.url)
                        else -> list.add(next)
                    }
                }
                // A new list is built on each call, so toolList is replaced as a whole and never
                // appended to.
                toolList.value = list
                userPic.value = it.userInfo.pic
                SpHelper.put("IS_VIVO", it.isViVo)
            }
        })
    }

    fun requestNewVersion(version: String) {
        ApiRequest.create(this).newVersion(version, ResultCallback2 {
            // Forwarded with no null check, so observers can receive null.
            updateInfo.value = it
        })
    }

    init {
        userName.value = "游客"
        // The ID text is built once, when the view model is created, so later changes to the user
        // ID do not show here.
        userId.value = "ID:${UserManager.getInstance().userId}"
    }
}
