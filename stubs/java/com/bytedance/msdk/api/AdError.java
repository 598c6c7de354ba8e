// Stand-in for the GroMore mediation ad SDK's AdError (com.bytedance.msdk), an ad service that is
// not rebuilt: a load or show failure's code and message.
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
