/*
 * Builds its screen in code as one vertical LinearLayout, then asks BaiYuanModel for the current
 * user's list. It appends one TextView per item, showing the title, two spaces, the amount and the
 * yuan sign. A failure shows a toast of its message.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.home.model.BaiYuanModel
import unnamed.ResultCallback
import unnamed.UserManager

/** The hundred-yuan cash red packets, loaded from the server: one line each. */
class CashRedEnvelopeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(list)
        // The request starts in onCreate, so each new creation of the activity loads the list
        // again.
        BaiYuanModel(object : ResultCallback<BaiYuanListBean?> {
            override fun onSuccess(t: BaiYuanListBean?, code: Int) {
                // A null answer or list adds nothing and leaves the screen empty. For example, an
                // item titled A with money 5 shows "A  5元".
                t?.list?.forEach { item -> list.addView(TextView(this@CashRedEnvelopeActivity).apply { text = "${item.title}  ${item.money}元" }) }
            }

            override fun onFailure(msg: String, code: Int) = ToastUtils.show(msg)
        }).request(UserManager.getInstance().userId)
    }
}
