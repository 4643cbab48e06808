// Stand-in for the Xiaomi game-center SDK: there is no game center here, so Init answers on the
// main thread that it has finished, then that its splash has ended.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

public class MiCommplatform {
    public static final int INIT_DONE = 0;

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.finishInitProcess(new ArrayList<>(), INIT_DONE);
            listener.onMiSplashEnd();
        });
    }
}
