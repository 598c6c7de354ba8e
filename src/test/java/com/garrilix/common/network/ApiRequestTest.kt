/*
 * Checks ApiRequest against a real BackendServer, started once for the class on a free port and
 * named through ApiRequest.BASE_URL_PROPERTY. Callbacks come back through the main looper, so
 * awaitMain() sleeps to let the request threads work, then idles the looper to run what they
 * posted. One test reads a parsed bean on the main thread, and the other a 404 that reaches only
 * onFailure.
 */
package com.garrilix.common.network

import android.os.Looper
import com.garrilix.common.model.walk.ToolMainOilPriceModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import unnamed.ResultCallback
import unnamed.ResultCallback2

@RunWith(RobolectricTestRunner::class)
class ApiRequestTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port.
            server = BackendServer.start(0)
            // Set before any test builds a request, so every call goes to this server.
            System.setProperty(ApiRequest.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Idles the main looper until done() holds, at most 10 s. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Gives up after 10 s even if done() still fails, and the asserts that follow then fail.
        while (!done() && System.currentTimeMillis() < end) {
            // Sleeping gives the request threads time to post their results.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun deliversParsedBeanOnMainThread() {
        var result: ToolMainOilPriceModel.Result? = null
        var onMain = false
        // An empty anonymous BaseViewModel is enough to create the request.
        ApiRequest.create(object : BaseViewModel() {}).oilPrice(ResultCallback2 {
            // Records whether the callback ran on the main looper.
            onMain = Looper.myLooper() == Looper.getMainLooper()
            result = it
        })
        awaitMain { result != null }
        assertTrue(onMain)
        assertEquals("北京", result!!.d_list!![0].city)
    }

    @Test
    fun failingCallReachesOnlyTheErrorPath() {
        var failure: Int? = null
        var success: Any? = null
        ApiRequest.call("tools/none", emptyMap(), Any::class.java, object : ResultCallback<Any> {
            override fun onSuccess(t: Any, code: Int) {
                success = t
            }

            override fun onFailure(msg: String, code: Int) {
                failure = code
            }
        })
        awaitMain { failure != null }
        // The stub server serves no tools/none, and its 404 status reaches onFailure as the code.
        assertEquals(404, failure)
        assertNull(success)
    }
}
