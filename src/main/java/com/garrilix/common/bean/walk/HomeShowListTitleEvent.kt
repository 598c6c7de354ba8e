/*
 * Data event with one mutable flag, isShow, which defaults to true.
 */
package com.garrilix.common.bean.walk

data class HomeShowListTitleEvent(var isShow:Boolean=true)
