// Stand-in for the Xiaomi mediation ad SDK: what its ad loaders share. There is no ad network
// here: each load answers, later on the main thread, the next answer that the start or a test
// put into the loader's stock beforehand (a list of ads, which may be empty, or an MMAdError),
// and a no-fill error when the stock is empty.
package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;

import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

public abstract class MMAdLoader {
    public static final int ERROR_NO_FILL = 204;

    public void onCreate() {
    }

    @SuppressWarnings("unchecked")
    protected static <A extends MMAd> void answer(Deque<Object> stock, MMAdConfig config, Consumer<List<A>> loaded,
                                                  Consumer<MMAdError> failed) {
        Object next = stock.poll();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (next instanceof List) {
                List<A> ads = (List<A>) next;
                for (A ad : ads) {
                    ad.config = config;
                }
                loaded.accept(ads);
            } else if (next instanceof MMAdError) {
                failed.accept((MMAdError) next);
            } else {
                MMAdError noFill = new MMAdError(ERROR_NO_FILL);
                noFill.errorMessage = "no fill";
                failed.accept(noFill);
            }
        });
    }
}
