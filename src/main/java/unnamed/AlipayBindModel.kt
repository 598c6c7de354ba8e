package unnamed

import com.garrilix.common.bean.walk.UserInfo
import com.garrilix.common.network.ApiRequest

/**
 * The user's accounts: one-key login with the carrier's token (loginId), the phone verified by its
 * SMS code (bindCode) and the Alipay account bound with an SMS code (ACCOUNT_BOUND_CODE).
 */
class AlipayBindModel(private val callback: ResultCallback<*>) {
    val loginId = 1010
    val bindCode = 1015

    fun submit(uid: String, appId: String?, token: String?) = send("walk/oneKeyLogin", mapOf("uid" to uid, "app_id" to appId, "token" to token), loginId)

    fun bindAccount(userId: String, phone: String?, vCode: String?) =
        send("walk/bindPhone", mapOf("uid" to userId, "phone" to phone, "code" to vCode), bindCode)

    fun bind(userId: String, account: String, code: String) =
        send("walk/bindAlipay", mapOf("uid" to userId, "account" to account, "code" to code), ACCOUNT_BOUND_CODE)

    private fun send(path: String, params: Map<String, Any?>, code: Int) {
        @Suppress("UNCHECKED_CAST")
        val target = callback as ResultCallback<Any?>
        ApiRequest.call(path, params, UserInfo::class.java, object : ResultCallback<UserInfo?> {
            override fun onSuccess(t: UserInfo?, c: Int) = target.onSuccess(t, code)

            override fun onFailure(msg: String, c: Int) = target.onFailure(msg, code)
        })
    }

    companion object {
        const val ACCOUNT_BOUND_CODE = 211
    }
}
