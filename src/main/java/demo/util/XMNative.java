/*
 * Shows a native ad that this code renders itself inside MainActivity.mNativeContainer, made of a
 * main image, a brand label and a close button. The first showNative builds the loader and the
 * three views once, and every call then requests one ad. The load callback stores the ad in a
 * LiveData holder, logs its fields and renders it: Glide loads the image, the brand text is set
 * and the image view is registered for clicks. The close button appears when the SDK reports the
 * ad shown; tapping it clears the views through clodeNative and notifies the game's JavaScript
 * through ConchJNI.RunJS.
 */
package demo.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.game4fun.znyz.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import demo.Constants;
import demo.MainActivity;
import demo.MyApplication;

import java.util.ArrayList;
import java.util.List;

import layaair.game.browser.ConchJNI;

public class XMNative {
    private static TextView mAdLogo;
    private static ImageView mAdContent;
    /**
     * setValue on these holders must happen on the main thread, so the load callbacks are expected
     * to arrive there.
     */
    private static MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private static ViewGroup mAdViewContainer;
    private static TextView mCTAView;
    private static ImageView mCloseBtn;
    /**
     * Also serves as the setup flag: null means onInit has not run yet.
     */
    private static MMAdFeed mmAdFeed = null;

    /**
     * Needs MainActivity.mContext and mNativeContainer to be non-null. Views are added in the
     * order image, logo, close, so each later child draws over the earlier ones.
     */
    private static void onInit(){
        mmAdFeed = new MMAdFeed(MyApplication.mApp, Constants.LAND_YUANSHENG_POS_ID);
        mmAdFeed.onCreate();
        mAdContent = new ImageView(MainActivity.mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The image spans the full width at the bottom centre, the logo sits top-left and the
        // close button top-right.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mAdContent.setLayoutParams(layoutParams);
        MainActivity.mNativeContainer.addView(mAdContent);
        mAdLogo=new TextView(MainActivity.mContext);
        FrameLayout.LayoutParams layoutParamsLogo = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsLogo.gravity = Gravity.TOP | Gravity.LEFT;
        mAdLogo.setBackgroundColor(MainActivity.mContext.getResources().getColor(R.color.color_adlogo));
        mAdLogo.setLayoutParams(layoutParamsLogo);
        MainActivity.mNativeContainer.addView(mAdLogo);

        mCloseBtn=new ImageView(MainActivity.mContext);
        // Kept hidden until onAdShown, so the user cannot close an ad that is not yet displayed.
        mCloseBtn.setVisibility(View.GONE);
        mCloseBtn.setImageResource(R.drawable.btnclose);
        FrameLayout.LayoutParams layoutParamsClose = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsClose.gravity = Gravity.TOP | Gravity.RIGHT;
        mCloseBtn.setLayoutParams(layoutParamsClose);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the content; the loader and views stay in place, so the next
                // showNative skips onInit and reuses them.
                clodeNative();
                ConchJNI.RunJS(" SDKMgr.Instance.showNativeAdSuc()");
            }
        });
        MainActivity.mNativeContainer.addView(mCloseBtn);
        // Logs whether mAdContent is null; here it has just been created, so the log reads false.
        Log.d("qcp","mAdContent:"+(mAdContent==null));
    }


    public static void showNative(){

        if(mmAdFeed==null){
            onInit();
        }
        requestAd();
    }

    /**
     * Relies on onInit having run, meaning showNative was called at least once; otherwise mmAdFeed
     * is null.
     */
    public static void requestAd() {
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.imageWidth = 240;
        mAdConfig.imageHeight = 240;
        // Asks for a single 240x240 ad, and only ads.get(0) is ever used.
        mAdConfig.adCount = 1;
        mmAdFeed.load(mAdConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoadError(MMAdError error) {
                // Errors are only stored: no JavaScript callback fires and the close button stays
                // hidden.
                mAdError.setValue(error);
            }

            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                if (ads == null || ads.size() == 0) {
                    // An empty result becomes an error with the code -100, matching XMInsert.
                    mAdError.setValue(new MMAdError(-100));
                } else {
                    mAd.setValue(ads.get(0));
                    // Skips rendering if the first element of the list is null.
                    if (mAd.getValue() != null) {
                        onAdLoaded(mAd.getValue());
                    }
                }
            }
        });
    }

    /**
     * Logs each field, or notes that it is missing, and then renders; the logging has no effect on
     * what renderAd shows.
     */
    private static void onAdLoaded(MMFeedAd ad) {
        if (ad.getImageList().size() > 0) {
            Log.d("qcp","广告主图:"+ad.getImageList().get(0).getUrl());

        } else {
            Log.d("qcp","广告主图url为空");

        }
        if (ad.getIcon() != null) {
            Log.d("qcp","广告图标:"+ad.getIcon().getUrl());

        } else {
            Log.d("qcp","广告图标url为空");

        }
        if (ad.getDescription() != null) {
            Log.d("qcp","广告描述:"+ad.getDescription());

        } else {
            Log.d("qcp","广告描述为空");

        }
        if (ad.getTitle() != null) {
            Log.d("qcp","广告标题:"+ad.getTitle());

        } else {
            Log.d("qcp","广告标题为空");

        }
        if (ad.getBrand() != null) {
            Log.d("qcp","广告标识:"+ad.getBrand());

        } else {
            Log.d("qcp","广告标识为空");

        }
        if (ad.getCTAText() != null) {
            Log.d("qcp","操作按钮文案:"+ad.getCTAText());

        } else {
            Log.d("qcp","操作按钮文案为空");

        }
        renderAd(ad);
    }




    private static void renderAd(MMFeedAd ad) {
        // Glide loads the main image, when the ad has one, into mAdContent asynchronously.
        if (ad.getImageList().size() > 0) {
            Glide.with(MainActivity.mContext).load(ad.getImageList().get(0).getUrl()).into(mAdContent);
        }
        // The brand is set only when it is non-empty. Otherwise the label keeps its old text,
        // which is null after clodeNative, so an ad without a brand shows an empty coloured label.
        if(!TextUtils.isEmpty(ad.getBrand())){
            mAdLogo.setText(ad.getBrand());
            mAdLogo.setTextColor(Color.WHITE);
        }

        // Only the main image responds to clicks.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(mAdContent);
        //在不绑定FeedAdView时注册点击事件
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
        // Uses mAd.getValue() and not the ad parameter; the two are the same object when the call
        // comes through onAdLoaded. No close view is registered, so zero-size params are passed.
        mAd.getValue().registerView(
                MainActivity.mContext,
                MainActivity.mNativeContainer, // ViewGroup
                mAdContent, // 响应点击creativeViews 容器
                clickViews, // 响应点击的View
                null, // 关闭交互的View
                params, //  关闭交互View的尺寸
                new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFeedAd ad) {
                        Log.d("qcp","原生自渲染展示");
                        // The close button is revealed here, and only here, once the SDK reports
                        // the ad as shown.
                        mCloseBtn.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAdClicked(MMFeedAd ad) {
                        Log.d("qcp","原生自渲染点击");

                    }

                    @Override
                    public void onAdError(MMFeedAd ad, MMAdError error) {
                        // The error message is put into the ad_load_error string resource before
                        // logging.
                        Log.d("qcp", "原生自渲染错误+"+mAdContent.getResources().getString(R.string.ad_load_error, error.errorMessage));

                    }
                }, null
        );
    }


    /**
     * Hides the close button and clears the image and brand text, but does not destroy the ad or
     * remove any views. The null checks let it be called before onInit.
     */
    public static void clodeNative(){

        if(mCloseBtn!=null){
            mCloseBtn.setVisibility(View.GONE);
        }
        if(mAdContent!=null){
            mAdContent.setImageDrawable(null);
        }
        if(mAdLogo!=null){
            mAdLogo.setText(null);
        }

    }

}
