// Stand-in for the Xiaomi mediation ad SDK's start: there is no ad server here, so init answers
// onSuccess on the main thread, or onFailed with the code that a test's own call gave failNextInit.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static Integer nextError;

    public static void failNextInit(int errCode) {
        nextError = errCode;
    }

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Integer error = nextError;
        nextError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                listener.onSuccess();
            } else {
                listener.onFailed(error);
            }
        });
    }
}
