package com.garrilix.dlgj.player

import java.util.LinkedList

class PlayerPool(var poolSize: Int) {
    private val list = LinkedList<PooledPlayer>()

    //取出
    fun acquire(): PooledPlayer? {
        return list.poll()
    }

    //回收
    fun recycle(pooledPlayer: PooledPlayer) {
        // When the pool is full, the returned player is not kept but released, and the entries
        // above poolSize are trimmed.
        if (list.size >= poolSize) {
            for (i in 0 until list.size - poolSize) {
                list.removeLastOrNull()?.release()
            }
            if (pooledPlayer !in list) pooledPlayer.release()
            Runtime.getRuntime().gc()
        } else {
            // Push and poll both work at the head, so the most recently recycled player is handed
            // out first. The check stops one player from being stored twice.
            if (!list.contains(pooledPlayer)) {
                list.push(pooledPlayer)
            }
        }
    }

    fun releaseAll() {
        for (player in list) {
            player.release()
        }
        list.clear()
    }
}
