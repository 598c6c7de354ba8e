package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/** Receives the WeChat binding's result. */
public interface BindCallback {
    void onWechatBound(WechatBean bean);

    void onWxBindFailed(String errors);
}
