// Stand-in for the NetEase YiDun captcha SDK (com.netease.nis.captcha), which is not served and not
// rebuilt: validate() passes at once, handing the listener a validate token for the configured
// captcha id, which the app's backend then checks.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Captcha {
    public enum CloseType {
        USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE
    }

    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            CaptchaListener listener = config.listener;
            listener.onReady();
            listener.onValidate("true", config.captchaId + ":" + UUID.randomUUID(), "");
            listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
        });
    }

    public void destroy() {
        configuration = null;
    }
}
