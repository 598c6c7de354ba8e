package com.garrilix.walk.utils

typealias WalkToastUtils = ToastUtils
