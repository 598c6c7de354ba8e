package unnamed

import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.ApiRequest

/** Binds the WeChat account whose auth code WeChat gave. */
class AccountInfoModel(private val callback: ResultCallback<*>) {
    fun load(userId: String, code: String) {
        @Suppress("UNCHECKED_CAST")
        ApiRequest.call("walk/bindWechat", mapOf("uid" to userId, "code" to code), WechatBean::class.java, callback as ResultCallback<WechatBean?>)
    }
}
