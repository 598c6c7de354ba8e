package com.garrilix.dlgj.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.dlgj.ui.fragment.ToolChargeAnimFragment

/**
 * Hosts ToolChargeAnimFragment as its only content.
 */
class ChargeAnimActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both suppresses the enter and exit transition animations.
        overridePendingTransition(0, 0)

        // A recreated activity gets its page back from the fragment manager; another one would
        // take a second player that is never released.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(android.R.id.content, ToolChargeAnimFragment())
        // Does not throw if the activity state was already saved.
        transaction.commitAllowingStateLoss()
    }
}
