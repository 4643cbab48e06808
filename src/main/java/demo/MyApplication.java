/*
 * Application subclass that, at process start, publishes itself in a static field and initialises
 * MiCommplatform with the app ID and key. A separate static call, initGameSDK, initialises the ad
 * mediation SDK and, once its config is ready, hands off to XMReward.initReward.
 */
package demo;

import android.app.Application;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import demo.util.XMReward;

import java.util.List;

public class MyApplication extends Application {
    /**
     * Static Context handle used by initGameSDK, XMInsert and XMNative; it is null until onCreate
     * runs.
     */
    public static MyApplication mApp = null;
    public static MiAppInfo appInfo = null;
      /**
       * Set to true once the platform reports its splash finished; nothing in this file resets it.
       */
      public static boolean miSplashEnd =false;
    private static final String TAG = "qcp";

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before Init so that any code reached from the init callbacks sees a non-null
        // context.
        mApp = this;
        appInfo = new MiAppInfo();
        appInfo.setAppId(Constants.APP_ID);
        appInfo.setAppKey(Constants.APP_KEY);

        MiCommplatform.Init(mApp, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> mis, int code) {
                Log.i(TAG,"Init success");

            }
            @Override
            public void onMiSplashEnd() {
                miSplashEnd=true;
            }
        });
    }

    /**
     * Must run after onCreate, because it passes mApp as the context.
     */
    public static void initGameSDK(){
        MiMoNewSdk.init(mApp, Constants.APP_ID, Constants.APP_NAME, new MIMOAdSdkConfig.Builder().setDebug(Constants.isDebug)
                        .setStaging(Constants.isDebug).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG,"mediation config init success");
                        // Reward setup is deferred until the mediation config succeeds; on failure
                        // only the error code is logged and this code makes no retry.
                        XMReward.initReward();
                    }

                    @Override
                    public void onFailed(int errCode) {
                        Log.d(TAG,"mediation config init failed"+errCode);
                    }
                });
    }

}
