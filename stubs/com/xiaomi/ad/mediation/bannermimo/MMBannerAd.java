// Stand-in for the Xiaomi mediation ad SDK's banner ad: a plain view with the ad's title and a
// close control, put into the banner container of the config it was loaded with.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAd;

public class MMBannerAd extends MMAd {
    private View view;

    public MMBannerAd(String title) {
        super(title);
    }

    public void show(AdBannerActionListener listener) {
        if (config.bannerContainer == null) {
            listener.onAdRenderFail(-1, "no banner container");
            return;
        }
        LinearLayout bar = new LinearLayout(config.bannerContainer.getContext());
        TextView ad = new TextView(bar.getContext());
        ad.setText(title);
        ad.setOnClickListener(v -> listener.onAdClicked());
        TextView close = new TextView(bar.getContext());
        close.setText("关闭");
        close.setOnClickListener(v -> {
            destroy();
            listener.onAdDismissed();
        });
        bar.addView(ad);
        bar.addView(close);
        view = bar;
        config.bannerContainer.addView(bar);
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }
}
