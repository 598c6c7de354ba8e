package com.garrilix.common.utils

/**
 * Companion base for a lazily made singleton whose constructor takes one argument. Only the call
 * that makes the instance uses its argument.
 */
open class SingletonHolder<T, A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator!!(arg).also {
            instance = it
            creator = null
        }
    }
}
