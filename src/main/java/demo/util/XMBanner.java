/*
 * Loads a banner ad into MainActivity's banner container through the mediation SDK and reports
 * display outcomes to the game's JavaScript via ConchJNI.RunJS. showBanner creates the loader on
 * first use, clears the container and requests an ad. The load callback keeps the first ad and
 * calls showBannerr to display it, while hideBanner destroys that ad and empties the container.
 * All state lives in static fields, so only one banner is handled at a time.
 */
package demo.util;

import android.util.Log;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import demo.Constants;
import demo.MainActivity;

import java.util.List;

import layaair.game.browser.ConchJNI;

public class XMBanner {
    private static MMAdBanner mAdBanner;
    private static MMBannerAd mBannerAd;
    private static ViewGroup mContainer;
    private static int heightTemp = 220;
    private static int heightTempAllScren = 2160;
    private static int heightTempNoAllScren = 1080;

    public static void showBanner() {
        // The first call builds the MMAdBanner; later calls reuse it. hideBanner destroys only the
        // loaded ad.
        if (mAdBanner == null) {
            mAdBanner = new MMAdBanner(MainActivity.mContext, Constants.BANNER_POS_ID);
            mAdBanner.onCreate();
        }
        // Removes views left by an earlier banner so that a repeated call does not stack a new
        // banner on top of the old one.
        if (MainActivity.mBannerContainer != null) {
            MainActivity.mBannerContainer.removeAllViews();
        }
        // Requests a 640x320 image for a 600x90 view. The SDK is given MainActivity's container
        // and activity, so it renders into that layout.
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        mAdConfig.imageWidth = 640;
        mAdConfig.imageHeight = 320;
        mAdConfig.viewWidth = 600;
        mAdConfig.viewHeight = 90;
        mAdConfig.setBannerContainer(MainActivity.mBannerContainer);
        mAdConfig.setBannerActivity(MainActivity.mActiveity);
        mAdBanner.load(mAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                Log.d("liming","banner广告拉取成功");
                // Only the first ad of a non-empty list is used; a null or empty list shows
                // nothing and sends no JavaScript callback.
                if (ads != null && ads.size() > 0) {
                    mBannerAd = ads.get(0);
                    showBannerr();
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                // Load errors are only logged, and the game gets no JavaScript call in this case.
                Log.d("liming","banner广告拉取失败"+ error.errorCode);
                Log.d("liming","banner广告拉取失败"+ error.errorMessage);

            }
        });
    }

    public static void showBannerr() {
        // Returns quietly if no ad has been loaded yet.
        if (mBannerAd == null) {
            return;
        }
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                // Show and click events are only logged; the game hears of dismissal (as
                // showBannerAdSuc) and of render failure (as showBannerAdFail).
                Log.d("liming","banner onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.d("liming","banner onAdClicked");
            }

            @Override
            public void onAdDismissed() {
                Log.d("liming","banner onAdDismissed");
                ConchJNI.RunJS("SDKMgr.Instance.showBannerAdSuc()");
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                Log.d("liming","banner onAdRenderFail");
                ConchJNI.RunJS(" SDKMgr.Instance.showBannerAdFail()");
            }
        });
    }

    /**
     * Each step checks for null first, so this may be called before any banner has been shown.
     */
    public static void hideBanner() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        if (MainActivity.mBannerContainer != null) {
            MainActivity.mBannerContainer.removeAllViews();
        }
    }
}
