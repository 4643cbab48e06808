// Stand-in for the Xiaomi mediation ad SDK's interstitial loader (see MMAdLoader for its answers).
package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class MMAdInterstitial extends MMAdLoader {
    public static final Deque<Object> STOCK = new ArrayDeque<>();

    /**
     * The context and position id are ignored in this stub, unlike the SDK, which loads ads for
     * that position.
     */
    public MMAdInterstitial(Context context, String posId) {
    }

    public void load(MMAdConfig config, InsertAdListener listener) {
        answer(STOCK, config, listener::onInsertAdLoaded, listener::onInsertAdLoadError);
    }

    public interface InsertAdListener {
        void onInsertAdLoaded(List<MMInterstitialAd> ads);

        void onInsertAdLoadError(MMAdError error);
    }
}
