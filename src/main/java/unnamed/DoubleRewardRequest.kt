package unnamed

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.ApiRequest

/**
 * Asks the backend to double a task's gold. The server's answer reaches onSuccess with its code
 * (a refusal as a GoldBean carrying the server's msg); only a call that got no answer reaches onFailure.
 */
class DoubleRewardRequest(private val callback: ResultCallback<GoldBean?>) {
    fun request(userId: String, deviceId: String, taskId: String) {
        val params = mapOf("uid" to userId, "did" to deviceId, "taskId" to taskId)
        ApiRequest.call("ads/doubleReward", params, GoldBean::class.java, object : ResultCallback<GoldBean?> {
            override fun onSuccess(t: GoldBean?, code: Int) = callback.onSuccess(t, code)

            override fun onFailure(msg: String, code: Int) {
                if (code == -1) callback.onFailure(msg, code) else callback.onSuccess(GoldBean(msg = msg), code)
            }
        })
    }
}
