package com.garrilix.common.model.walk

/**
 * "Mine" page configuration: the setting rows (title, web page url, icon), the user's head image
 * and whether the app runs in the vivo channel.
 */
class ToolWalkUserModel {
    data class Result(
        var list: List<MyList> = emptyList(),
        var userInfo: UserInfo = UserInfo(),
        var isViVo: Boolean = false
    ) {
        data class MyList(var title: String = "", var url: String = "", var icon: String = "")

        data class UserInfo(var pic: String = "")
    }
}
