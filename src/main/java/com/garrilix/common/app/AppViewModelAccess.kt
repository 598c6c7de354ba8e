package com.garrilix.common.app

fun getAppViewModel(): AppViewModel = appViewModel

fun appViewModel(): AppViewModel = appViewModel
