// Stand-in for the Xiaomi mediation ad SDK's reward-video loader: the app only creates it.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdRewardVideo extends MMAdLoader {
    public MMAdRewardVideo(Context context, String posId) {
    }
}
