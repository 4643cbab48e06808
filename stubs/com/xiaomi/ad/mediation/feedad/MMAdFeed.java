// Stand-in for the Xiaomi mediation ad SDK's feed (native) ad loader (see MMAdLoader for its answers).
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class MMAdFeed extends MMAdLoader {
    public static final Deque<Object> STOCK = new ArrayDeque<>();

    /**
     * The context and position id are ignored in this stub, unlike the SDK, which loads ads for
     * that position.
     */
    public MMAdFeed(Context context, String posId) {
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        answer(STOCK, config, listener::onFeedAdLoaded, listener::onFeedAdLoadError);
    }

    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> ads);
    }
}
