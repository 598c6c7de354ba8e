/*
 * Opens a fragment in a new activity of its own. startFragment parks the instance in a static
 * table under a fresh key, then starts the activity with that key, the class name and the bundle.
 * onCreate takes the instance back out and shows it. When the table no longer holds that key, it
 * builds a new instance from the class name instead.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Hosts one fragment as its whole content; the fragment gets the Bundle it was started with as its arguments. */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager has already restored the shown fragment, so
        // adding another would stack a second copy.
        if (savedInstanceState != null) return
        val key = intent.getIntExtra(EXTRA_KEY, -1)
        // A fragment rebuilt from its class name this way needs a public no-argument constructor.
        val fragment = pending[key] ?: supportFragmentManager.fragmentFactory
            .instantiate(classLoader, intent.getStringExtra(EXTRA_CLASS)!!)
        pending.remove(key)
        // Arguments already set on a parked instance win over the bundle sent in the intent.
        if (fragment.arguments == null) fragment.arguments = intent.getBundleExtra(EXTRA_ARGS)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        private const val EXTRA_KEY = "fragment_key"
        private const val EXTRA_CLASS = "fragment_class"
        private const val EXTRA_ARGS = "fragment_args"

        /** The instances handed over, so fields a caller set on the fragment survive the trip. */
        private val pending = SparseArray<Fragment>()
        private var nextKey = 0

        @JvmStatic
        @JvmOverloads
        fun startFragment(fragment: Fragment, activity: Activity?, bundle: Bundle? = null) {
            activity ?: return
            if (bundle != null) fragment.arguments = bundle
            val key = nextKey++
            pending.put(key, fragment)
            activity.startActivity(Intent(activity, BaseReplaceFragmentActivity::class.java)
                .putExtra(EXTRA_KEY, key)
                .putExtra(EXTRA_CLASS, fragment.javaClass.name)
                .putExtra(EXTRA_ARGS, bundle))
        }
    }
}
