/*
 * Lets the user pick which battery events (connection, disconnection, full charge) should use
 * musicUrl, using three toggle images with connection preselected. On confirm, each selected
 * event's key is set to musicUrl, and each unselected one is read back from SpHelper and written
 * unchanged. Then a toast shows, confirmCallback runs and the dialog closes. If nothing is
 * selected, a toast shows and nothing is saved.
 */
package com.garrilix.dlgj.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.utils.ToastUtils
import com.garrilix.dlgj.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.SpHelper

@SuppressLint("ViewConstructor")
class BatteryVoiceTypeDialog(
    context: Context,
    private val musicUrl: String,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_battery_voice_type

    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        val ivConnection = findViewById<AppCompatImageView>(R.id.ivConnection)
        val ivDisconnect = findViewById<AppCompatImageView>(R.id.ivDisconnect)
        val ivFullCharging = findViewById<AppCompatImageView>(R.id.ivFullCharging)
        // Because connection starts selected, confirming without any taps sets only the connection
        // sound.
        ivConnection.isSelected = true
        ivConnection.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        ivDisconnect.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        ivFullCharging.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            if (!ivConnection.isSelected && !ivDisconnect.isSelected && !ivFullCharging.isSelected) {
                ToastUtils.show("请至少选择一项")
                return@setOnClickListener
            }
            // For example, with only ivDisconnect selected, BATTERY_DISCONNECT_URL becomes
            // musicUrl and the other two keys are rewritten with their stored values.
            var connection = musicUrl;
            if (!ivConnection.isSelected) {
                connection = SpHelper.getString("BATTERY_CONNECTION_URL")
            }
            var disConnection = musicUrl;
            if (!ivDisconnect.isSelected) {
                disConnection = SpHelper.getString("BATTERY_DISCONNECT_URL")
            }
            var fullCharging = musicUrl;
            if (!ivFullCharging.isSelected) {
                fullCharging = SpHelper.getString("BATTERY_FULL_CHARGING_URL")
            }
            SpHelper.put("BATTERY_CONNECTION_URL", connection)
            SpHelper.put("BATTERY_DISCONNECT_URL", disConnection)
            SpHelper.put("BATTERY_FULL_CHARGING_URL", fullCharging)
            ToastUtils.show("设置成功！")
            confirmCallback.invoke()
            dismiss()
        }
    }
}
