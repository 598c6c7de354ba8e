package com.garrilix.common.bean.walk

/**
 * hasGuide (another guide follows) defaults to true and guideHintString (the next guide's name) to
 * empty, so callers may pass only position and status.
 */
class HomeGuideEvent(val position:Int,val status:Status,val hasGuide:Boolean=true,val guideHintString:String="") {
    enum class Status{
        START, END
    }
}
