// Stand-in for the Xiaomi mediation ad SDK's banner loader (see MMAdLoader for its answers).
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class MMAdBanner extends MMAdLoader {
    public static final Deque<Object> STOCK = new ArrayDeque<>();

    /**
     * The context and position id are ignored in this stub, unlike the SDK, which loads ads for
     * that position.
     */
    public MMAdBanner(Context context, String posId) {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        answer(STOCK, config, listener::onBannerAdLoaded, listener::onBannerAdLoadError);
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}
