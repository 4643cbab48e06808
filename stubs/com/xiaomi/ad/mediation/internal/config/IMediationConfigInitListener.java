// Stand-in for the Xiaomi mediation ad SDK: what MiMoNewSdk.init answers.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int errCode);
}
