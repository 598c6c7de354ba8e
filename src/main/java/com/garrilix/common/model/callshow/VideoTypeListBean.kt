package com.garrilix.common.model.callshow

/**
 * One page of videos. retcode "2000" means the page is past the end.
 */
class VideoTypeListBean {
    data class Result(val data: Data = Data()) {
        data class Data(val retcode: String = "", val data: List<Data_2>? = null) {
            data class Data_2(
                val nm: String? = null,
                val store_num: String? = null,
                val pvurl: String? = null,
                val url: String? = null,
                val ring_url: String? = null
            )
        }
    }
}
