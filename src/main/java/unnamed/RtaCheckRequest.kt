package unnamed

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.ApiRequest

/** The RTA check: asks whether the user is a target of the withdraw offer and keeps the answer. */
class RtaCheckRequest(private val callback: RtaCallback) {
    fun start() = ApiRequest.call("walk/rta", emptyMap(), RtaIsTargetBean::class.java, object : ResultCallback<RtaIsTargetBean?> {
        override fun onSuccess(t: RtaIsTargetBean?, code: Int) {
            GlobalConfig.config.isIs_rta_target = t?.is_rta_target == true
            callback.onRtaResult(t)
        }

        override fun onFailure(msg: String, code: Int) = callback.onRtaResult(null)
    })
}
