// Stand-in for the WeChat login SDK's authorization (SendAuth) and the WXEntryActivity that posts
// its answer, which are not rebuilt: the user is taken to agree at once, and the authorization code
// comes back as a BindWXEvent tagged with the asking page's position.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.garrilix.common.bean.walk.BindWXEvent
import org.greenrobot.eventbus.EventBus
import java.util.UUID

object WxAuthHelper {
    fun authorize(context: Context, position: Int) {
        Handler(Looper.getMainLooper()).post {
            EventBus.getDefault().post(BindWXEvent("wx" + UUID.randomUUID(), position.toString()))
        }
    }
}
