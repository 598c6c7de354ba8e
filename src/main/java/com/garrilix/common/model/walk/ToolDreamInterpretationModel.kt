/*
 * Result lists hot words as X items; the list and the names start empty.
 */
package com.garrilix.common.model.walk

/**
 * 周公解梦 hot words.
 */
class ToolDreamInterpretationModel {
    data class Result(var xList: List<X> = emptyList()) {
        data class X(var name: String = "")
    }
}
