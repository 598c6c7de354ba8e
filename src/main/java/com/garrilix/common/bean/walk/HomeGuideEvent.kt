package com.garrilix.common.bean.walk

/**
 * isNext defaults to true and isNextName to empty, so callers may pass only position and status.
 */
class HomeGuideEvent(val position:Int,val status:Status,val isNext:Boolean=true,val isNextName:String="") {
    enum class Status{
        START, END
    }
}
