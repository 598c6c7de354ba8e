/*
 * Event value pairing a type string with a boolean result, both read-only.
 */
package com.garrilix.common.bean.walk

class GoldCloseEvent(val type: String, val result: Boolean)
