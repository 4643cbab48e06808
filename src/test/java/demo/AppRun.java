/*
 * Runs the app once from start to finish and prints what reached the game; its only check is the
 * one inside AppTest.waitForImage. It stocks each loader with one ad and shows the banner, the
 * interstitial and the native ad in turn. It then taps each ad's close control in the same order,
 * and finally hides the banner and closes the native ad.
 */
package demo;

import static demo.AppTest.idle;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import demo.util.XMBanner;
import demo.util.XMInsert;
import demo.util.XMNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The app's start (README): Robolectric, the host, starts the app from its manifest; this class
 * then makes the calls that the game would make and taps each ad's close control. The app's log
 * lines, and the scripts that reach the game (tag ConchJNI), go to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        // Before any ad is asked for, this delivers the init answers that were posted to the main
        // looper during setup.
        idle();
        String image = AppTest.writePng(MainActivity.mContext).getAbsolutePath();
        // Each load takes its answer from the stock at the moment it is called, so the stocks must
        // be filled before the show calls; an empty stock answers a no-fill error.
        MMAdBanner.STOCK.add(List.of(new MMBannerAd("横幅广告")));
        MMAdInterstitial.STOCK.add(List.of(new MMInterstitialAd("插屏广告")));
        MMAdFeed.STOCK.add(List.of(new MMFeedAd("原生广告", "描述", "品牌", "查看", null, List.of(image), null)));

        XMBanner.showBanner();
        idle();
        XMInsert.showInteractionAd();
        idle();
        XMNative.showNative();
        // The image is decoded off the main thread, so a single idle is not enough here.
        AppTest.waitForImage((ImageView) MainActivity.mNativeContainer.getChildAt(0));

        ((ViewGroup) MainActivity.mBannerContainer.getChildAt(0)).getChildAt(1).performClick();
        // The line above taps child 1 of the banner bar, which is its close control; this negative
        // button is the interstitial's close.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Child 2 of the native frame is the close view; the image is at 0 and the logo at 1.
        MainActivity.mNativeContainer.getChildAt(2).performClick();
        idle();
        // Both calls run after the ads were already closed, so they act on ads that are gone.
        XMBanner.hideBanner();
        XMNative.clodeNative();
        System.out.println("Scripts that reached the game: " + AppTest.scripts());
    }
}
