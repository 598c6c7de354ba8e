package unnamed

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.UpdateInfoBean

/** Tells that the server has another version of the app than the installed one. */
class UpdateDialog {
    fun show(fragment: Fragment, info: UpdateInfoBean) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle("发现新版本")
            .setMessage("最新版本：${info.version}")
            .setPositiveButton("知道了", null)
            .show()
    }
}
