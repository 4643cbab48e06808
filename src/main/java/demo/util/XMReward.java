/*
 * Holds one reward-video loader in a static field; each initReward builds a new loader for the
 * reward position, calls its onCreate and replaces the previous one.
 */
package demo.util;

import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import demo.Constants;
import demo.MyApplication;

/**
 * Sets up the reward-video loader once the mediation config has loaded (MyApplication.initGameSDK).
 */
public class XMReward {
    private static MMAdRewardVideo mAdRewardVideo = null;

    public static void initReward() {
        mAdRewardVideo = new MMAdRewardVideo(MyApplication.mApp, Constants.REWARD_VIDEO_POS_ID);
        mAdRewardVideo.onCreate();
    }
}
