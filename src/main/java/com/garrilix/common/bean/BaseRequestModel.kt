package com.garrilix.common.bean

/** A request's plain answer: the server's word. */
class BaseRequestModel(var msg: String = "")
