/*
 * Runs the SMS verification screen. The send button asks SendCodeModel for a code to the typed
 * phone and toasts the server's message whether it succeeds or fails. The submit button hands the
 * user id, the phone and the code to AlipayBindModel. Only a successful bind posts a verified
 * UserVerityEvent and closes the screen. A failure toasts its message and leaves the screen open
 * for another try.
 */
package com.garrilix.walk.auth.activity

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.R
import com.garrilix.walk.home.model.SendCodeModel
import org.greenrobot.eventbus.EventBus
import unnamed.AlipayBindModel
import unnamed.ResultCallback
import unnamed.UserManager

/**
 * Verifies the user's phone by SMS: the phone, its code sent by the server, then UserVerityEvent
 * for the page that opened this one ("position") and close.
 */
class MessageAuthActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_auth)
        val phone = findViewById<EditText>(R.id.authPhoneEt)
        val code = findViewById<EditText>(R.id.authCodeEt)
        findViewById<android.view.View>(R.id.authSendTv).setOnClickListener {
            SendCodeModel(object : ResultCallback<BaseRequestModel> {
                override fun onSuccess(t: BaseRequestModel, c: Int) = ToastUtils.show(t.msg)

                override fun onFailure(msg: String, c: Int) = ToastUtils.show(msg)
            }).send(phone.text.toString().trim())
        }
        findViewById<android.view.View>(R.id.authSubmitTv).setOnClickListener {
            AlipayBindModel(object : ResultCallback<Any?> {
                override fun onSuccess(t: Any?, c: Int) {
                    // The event is posted before finish, so the page listening for it hears of the
                    // verification as this screen closes.
                    EventBus.getDefault().post(UserVerityEvent(true))
                    finish()
                }

                override fun onFailure(msg: String, c: Int) = ToastUtils.show(msg)
            }).bindAccount(UserManager.getInstance().userId, phone.text.toString().trim(), code.text.toString().trim())
        }
    }
}
