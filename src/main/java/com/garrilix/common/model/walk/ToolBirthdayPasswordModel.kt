/*
 * Result holds at most one BirthdayPassword in d_list, which starts as null.
 */
package com.garrilix.common.model.walk

/**
 * 生日密码 for one date. description may hold HTML.
 */
class ToolBirthdayPasswordModel {
    data class Result(var d_list: BirthdayPassword? = null) {
        /**
         * Every text field here is nullable and starts as null, so check each one before showing
         * it.
         */
        data class BirthdayPassword(
            var title: String? = null,
            var description: String? = null,
            var lucky: String? = null,
            var suggest: String? = null,
            var celebrity: String? = null,
            var tarot: String? = null,
            var aphorism: String? = null,
            var advantage: String? = null,
            var disadvantage: String? = null
        )
    }
}
