// Stand-in for the Xiaomi mediation ad SDK's feed (native) ad: the content its maker gave it,
// which the app renders itself. registerView makes the click views answer taps, then reports
// the ad as shown, or answers the ad's own error when it was made with one.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;

public class MMFeedAd extends MMAd {
    private final String description;
    private final String brand;
    private final String ctaText;
    private final Image icon;
    private final List<Image> imageList = new ArrayList<>();
    private final MMAdError error;

    public MMFeedAd(String title, String description, String brand, String ctaText, String iconUrl,
                    List<String> imageUrls, MMAdError error) {
        super(title);
        this.description = description;
        this.brand = brand;
        this.ctaText = ctaText;
        this.icon = iconUrl == null ? null : new Image(iconUrl);
        for (String url : imageUrls) {
            imageList.add(new Image(url));
        }
        this.error = error;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public Image getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getBrand() {
        return brand;
    }

    public String getCTAText() {
        return ctaText;
    }

    public void registerView(Context context, ViewGroup container, View creativeView, List<View> clickViews,
                             View closeView, FrameLayout.LayoutParams closeViewParams,
                             FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
        if (error != null) {
            listener.onAdError(this, error);
        } else {
            listener.onAdShown(this);
        }
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }

    public interface FeedAdVideoListener {
    }
}
