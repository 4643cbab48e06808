/*
 * Compile-time constants: a debug flag, the app ID and key used by the SDK init calls, and ad
 * placement IDs read by the ad helper classes.
 */
package demo;

public class Constants {
    /**
     * Drives both setDebug and setStaging in MyApplication.initGameSDK, so flipping it switches
     * both modes together; as a static final primitive it is inlined into callers, so those
     * classes must be recompiled after a change.
     */
    public static final boolean isDebug = false;

    public static final String APP_NAME = "扎你一针";
    public static final String Package_Name = "com.game4fun.znyz.mi";
    /**
     * Passed both to MiAppInfo in MyApplication.onCreate and to MiMoNewSdk.init, so the platform
     * SDK and the ad SDK receive the same ID.
     */
    public static final String APP_ID = "YOUR_MI_APP_ID";
    public static final String APP_KEY = "YOUR_MI_APP_KEY";
    public static final String AppSecret = "YOUR_MI_APP_SECRET";
    public static final String TrackingAppID = "";
    public static final String TalkData_ChannelId = "";
    public static final String TalkData_AppID = "" ;
    public static final String APP_ID1 = "YOUR_APP_ID_1";
    /**
     * Placement IDs are looked up per ad type: XMBanner reads BANNER_POS_ID, XMInsert reads
     * INTERSTITIAL_POS_ID and XMNative reads LAND_YUANSHENG_POS_ID.
     */
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID"; //插屏
    public static final String REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID"; //激励视频
    public static final String LAND_SPLASH_POS_ID = "YOUR_LAND_SPLASH_POS_ID"; //全屏开屏
    public static final String LAND_YUANSHENG_POS_ID = "YOUR_LAND_YUANSHENG_POS_ID"; //原生
    public static final String INTERSTITIAL_VIDEO_POS_ID = "";//视频插屏
    public static final String LAND_TEMPLATE_POS_ID = "";//全屏模板
    public static final String BANNER_POS_ID1 = "YOUR_BANNER_POS_ID_1";
    public static final String INTERSTITIAL_POS_ID1 = "";
    public static final String REWARD_VIDEO_POS_ID1 = "YOUR_REWARD_VIDEO_POS_ID_1";
    public static final String INTERSTITIAL_VIDEO_POS_ID1 = "";
    public static final String LAND_SPLASH_POS_ID1 = "";
    public static final String LAND_TEMPLATE_POS_ID1 = "";
    public static final String LAND_YUANSHENG_POS_ID1 = "";
}
