package com.garrilix.common.model.walk

/**
 * 周公解梦 search result: per matching dream its title, interpretation lines and summary (des).
 */
class ToolDreamResultModel {
    data class Result(var xList: List<X>? = null) {
        data class X(var title: String = "", var list: List<String> = emptyList(), var des: String = "")
    }
}
