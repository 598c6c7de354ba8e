package com.garrilix.common.model.walk

/**
 * 今日油价: one row per city with the prices of 92, 95 and 98 petrol and diesel (h0).
 */
class ToolMainOilPriceModel {
    data class Result(var d_list: List<OilPrice>? = null) {
        data class OilPrice(
            var city: String = "",
            var h92: String = "",
            var h95: String = "",
            var h98: String = "",
            var h0: String = ""
        )
    }
}
