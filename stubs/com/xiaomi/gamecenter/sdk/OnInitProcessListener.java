// Stand-in for the Xiaomi game-center SDK: what MiCommplatform.Init answers.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> mis, int code);

    void onMiSplashEnd();
}
