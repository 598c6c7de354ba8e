package unnamed

import com.garrilix.common.network.ApiRequest

/** Sends one ad report (show "1", click "2", watch finish "3") with its network and eCPM to the backend. */
class EcpmReporter {
    fun report(
        ritId: String?,
        adnName: String?,
        adType: String,
        type: String?,
        preEcpm: String?,
        moduleType: String,
        requestId: String?
    ) {
        val params = mapOf(
            "ritId" to ritId, "adn" to adnName, "adType" to adType, "type" to type,
            "ecpm" to preEcpm, "module" to moduleType, "requestId" to requestId
        )
        ApiRequest.call("ads/ecpmReport", params, Any::class.java, ResultCallback2<Any?> {})
    }
}
