package unnamed;

import com.garrilix.common.bean.RtaIsTargetBean;

/** Receives the RTA target check (null when it failed). */
public interface RtaCallback {
    void onRtaResult(RtaIsTargetBean bean);
}
