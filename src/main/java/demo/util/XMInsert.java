/*
 * Loads an interstitial ad and shows it as soon as it arrives, reporting dismissal or render
 * failure to the game's JavaScript. showInteractionAd destroys any ad held from before, prepares
 * the loader and starts a load. The shared listener stores the first returned ad in a LiveData
 * holder and calls showAd. Load errors are recorded in mAdError and are not reported to
 * JavaScript.
 */
package demo.util;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import demo.Constants;
import demo.MainActivity;
import demo.MyApplication;

import java.util.List;

import layaair.game.browser.ConchJNI;

public class XMInsert {

    /**
     * The static initializer reads MyApplication.mApp, so this class must first be used after
     * MyApplication.onCreate; otherwise the loader is built with null.
     */
    private static MMAdInterstitial mInterstitialAd = new MMAdInterstitial(MyApplication.mApp,Constants.INTERSTITIAL_POS_ID);
    /**
     * LiveData.setValue throws when called off the main thread, so these holders rely on the SDK
     * callbacks arriving on the main thread.
     */
    private static MutableLiveData<MMInterstitialAd> mAd = new MutableLiveData<>();
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private final static String TAG = "qcp";

    public static void  showInteractionAd(){
        // Destroys the previous ad before a new load; mAd keeps pointing at that destroyed ad
        // until the load callback replaces it.
        closed();

        // onCreate runs on every call, not just the first one.
        mInterstitialAd.onCreate();
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        // Requests a portrait 1080x1920 image inside a 300x300 view.
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewHeight = 300;
        mmAdConfig.viewWidth = 300;
        mmAdConfig.setInsertActivity(MainActivity.mActiveity);
        mInterstitialAd.load(mmAdConfig,mInsertAdListener);
    }

    private static MMAdInterstitial.InsertAdListener mInsertAdListener = new MMAdInterstitial.InsertAdListener() {
        @Override
        public void onInsertAdLoaded(List<MMInterstitialAd> ads) {
            if(ads!=null && ads.size() > 0){
                mAd.setValue(ads.get(0));
                showAd();
            }else{
                // An empty or null result is turned into an error with the code -100, so it is not
                // confused with a real ad.
                mAdError.setValue(new MMAdError(-100));
            }

        }
        @Override
        public void onInsertAdLoadError(MMAdError error) {
            mAdError.setValue(error);
        }
    };


    /**
     * Called only from onInsertAdLoaded, right after mAd has been set, so getValue returns the ad
     * that just loaded.
     */
    private static void showAd(){
        mAd.getValue().show(new MMInterstitialAd.AdInsertActionListener() {
            @Override
            public void onAdShow() {
                //广告展示
                Log.d(TAG,"插屏展示");
            }

            @Override
            public void onAdClicked() {
                //广告点击
                Log.d(TAG,"插屏点击");
            }

            @Override
            public void onAdDismissed() {
                //广告消失
                Log.d(TAG,"插屏消失");
                // Closing the ad counts as success for the game; a render failure is sent as
                // showInteractionAdFail.
                ConchJNI.RunJS(" SDKMgr.Instance.showInteractionAdSuc()");
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                Log.d(TAG,"插屏加载失败");
                ConchJNI.RunJS(" SDKMgr.Instance.showInteractionAdFail()");
            }
        });
    }


    private static void closed() {
        if (mAd.getValue() != null) {
            mAd.getValue().onDestroy();
        }
    }



}
