/*
 * Checks the app's start and each ad helper under Robolectric against the SDK classes in stubs.
 * Every test first clears the helpers' cached ads by reflection and starts MainActivity again, so
 * the SDK setup has run. A test then stocks a loader with answers and calls a helper. It runs the
 * main looper with idle so the posted answers arrive, then checks the views, dialogs and the
 * scripts read back from the ConchJNI log tag.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.game4fun.znyz.mi.R;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import demo.util.XMBanner;
import demo.util.XMInsert;
import demo.util.XMNative;
import demo.util.XMReward;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Robolectric keeps the helpers' statics from test to test: each test starts with none loaded. */
    @Before
    public void startApp() throws Exception {
        // These names must match the private static fields exactly; if one is renamed,
        // getDeclaredField throws NoSuchFieldException and every test fails in setup.
        for (String name : new String[]{"mmAdFeed", "mAdContent", "mAdLogo", "mCloseBtn"}) {
            setStatic(XMNative.class, name, null);
        }
        setStatic(XMBanner.class, "mBannerAd", null);
        setStatic(XMBanner.class, "mAdBanner", null);
        setStatic(XMReward.class, "mAdRewardVideo", null);
        // setup runs create, start and resume, so onCreate publishes fresh statics and calls
        // initGameSDK; the idle below then delivers the posted init answer that sets the reward
        // loader.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    @Test
    public void appStartKeepsTheAppAndStartsTheGameCenter() {
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.mApp);
        assertEquals(Constants.APP_ID, MyApplication.appInfo.getAppId());
        assertEquals(Constants.APP_KEY, MyApplication.appInfo.getAppKey());
        // The flag is cleared, then onCreate is called again; it stays false until idle runs the
        // answer posted by MiCommplatform.Init. This shows the flag is set from that answer, not
        // inside onCreate.
        MyApplication.miSplashEnd = false;
        ((MyApplication) app).onCreate();
        assertFalse(MyApplication.miSplashEnd);
        idle();
        assertTrue(MyApplication.miSplashEnd);
    }

    @Test
    public void mainScreenSetsTheStaticsAndShowsBothContainers() {
        // Both statics refer to the same activity instance.
        assertSame(MainActivity.mActiveity, MainActivity.mContext);
        assertTrue(MainActivity.mActiveity instanceof MainActivity);
        // A container is attached only because setup reached resume with the root as the content
        // view.
        assertTrue(MainActivity.mNativeContainer.isAttachedToWindow());
        assertTrue(MainActivity.mBannerContainer.isAttachedToWindow());
    }

    @Test
    public void adSdkStartSetsUpTheRewardLoaderOnlyOnSuccess() throws Exception {
        // No failNextInit was called before startApp, so the successful init already created the
        // loader.
        assertNotNull(getStatic(XMReward.class, "mAdRewardVideo"));
        setStatic(XMReward.class, "mAdRewardVideo", null);
        // Only the next init answers onFailed(3): MiMoNewSdk clears the code when init reads it,
        // so later tests start with a succeeding init again.
        MiMoNewSdk.failNextInit(3);
        MyApplication.initGameSDK();
        idle();
        // The loader stays null after a failed init, so initReward runs only on success.
        assertNull(getStatic(XMReward.class, "mAdRewardVideo"));
    }

    @Test
    public void bannerShowsAndItsDismissalReachesTheGame() {
        MMAdBanner.STOCK.add(List.of(new MMBannerAd("banner")));
        XMBanner.showBanner();
        idle();
        // Child 0 of the container is the bar that MMBannerAd.show added; inside it, child 0 is
        // the title and child 1 is the close control.
        ViewGroup banner = (ViewGroup) MainActivity.mBannerContainer.getChildAt(0);
        assertEquals("banner", ((TextView) banner.getChildAt(0)).getText().toString());
        // Tapping close removes the bar and calls onAdDismissed, which the helper turns into the
        // success script asserted below.
        banner.getChildAt(1).performClick();
        assertEquals(0, MainActivity.mBannerContainer.getChildCount());
        // Scripts are compared exactly, so the leading space that some expected strings carry must
        // match what the helpers log.
        assertEquals(List.of("SDKMgr.Instance.showBannerAdSuc()"), scripts());
    }

    @Test
    public void bannerHidesBeforeLoadDoesNotStackAndFailsWithoutContainer() {
        // With nothing loaded, mBannerAd is null after startApp, and hiding must still not throw.
        XMBanner.hideBanner();
        MMAdBanner.STOCK.add(List.of(new MMBannerAd("first")));
        MMAdBanner.STOCK.add(List.of(new MMBannerAd("second")));
        XMBanner.showBanner();
        idle();
        XMBanner.showBanner();
        idle();
        // Two shows leave one child, so a second banner replaces the first instead of stacking on
        // it.
        assertEquals(1, MainActivity.mBannerContainer.getChildCount());
        XMBanner.hideBanner();
        assertEquals(0, MainActivity.mBannerContainer.getChildCount());

        // The helper hands this static to the load config, so the banner's show finds no container
        // and answers onAdRenderFail, which reaches the game as the fail script.
        MainActivity.mBannerContainer = null;
        MMAdBanner.STOCK.add(List.of(new MMBannerAd("nowhere")));
        XMBanner.showBanner();
        idle();
        assertEquals(List.of(" SDKMgr.Instance.showBannerAdFail()"), scripts());
    }

    @Test
    public void interstitialShowsAndItsDismissalReachesTheGame() {
        MMAdInterstitial.STOCK.add(List.of(new MMInterstitialAd("interstitial")));
        XMInsert.showInteractionAd();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // A button click makes AlertDialog dismiss itself through a posted message, so isShowing
        // turns false only after idle.
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(" SDKMgr.Instance.showInteractionAdSuc()"), scripts());
    }

    @Test
    public void interstitialDestroysThePreviousOneAndShowsNothingForAnEmptyAnswer() {
        MMAdInterstitial.STOCK.add(List.of(new MMInterstitialAd("first")));
        MMAdInterstitial.STOCK.add(List.of(new MMInterstitialAd("second")));
        XMInsert.showInteractionAd();
        idle();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        XMInsert.showInteractionAd();
        // The first dialog is already gone before idle delivers the second load, so
        // showInteractionAd destroys the previous ad at once, not when the next one arrives.
        assertFalse(first.isShowing());
        idle();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        // An empty list is a successful answer with no ad, so no dialog appears and no script is
        // logged; the second dialog stays dismissed from the destroy above.
        MMAdInterstitial.STOCK.add(Collections.emptyList());
        XMInsert.showInteractionAd();
        idle();
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(second.isShowing());
        assertTrue(scripts().isEmpty());

        // With no activity the interstitial's show answers onAdRenderFail, which reaches the game
        // as the fail script.
        MainActivity.mActiveity = null;
        MMAdInterstitial.STOCK.add(List.of(new MMInterstitialAd("nowhere")));
        XMInsert.showInteractionAd();
        idle();
        assertEquals(List.of(" SDKMgr.Instance.showInteractionAdFail()"), scripts());
    }

    @Test
    public void nativeAdRendersAndItsCloseButtonClearsItAndReachesTheGame() throws Exception {
        MMAdFeed.STOCK.add(List.of(feedAd(null)));
        XMNative.showNative();
        // The children are read before any idle, so the image, logo and close views already exist
        // when showNative returns, in the order 0, 1, 2.
        ImageView image = (ImageView) MainActivity.mNativeContainer.getChildAt(0);
        TextView logo = (TextView) MainActivity.mNativeContainer.getChildAt(1);
        View close = MainActivity.mNativeContainer.getChildAt(2);
        // waitForImage also idles, which is what delivers the load answer here.
        waitForImage(image);
        assertEquals("brand", logo.getText().toString());
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        assertNull(image.getDrawable());
        assertEquals("", logo.getText().toString());
        assertEquals(View.GONE, close.getVisibility());
        assertEquals(List.of(" SDKMgr.Instance.showNativeAdSuc()"), scripts());

        // This ad has no images, yet the close control turns visible again: its visibility follows
        // onAdShown from registerView, not the image load.
        MMAdFeed.STOCK.add(List.of(new MMFeedAd("title", null, null, null, null, List.of(), null)));
        XMNative.showNative();
        idle();
        assertNull(image.getDrawable());
        assertEquals(View.VISIBLE, close.getVisibility());
    }

    @Test
    public void nativeAdKeepsCloseHiddenForAnEmptyAnswerOrAnAdError() throws Exception {
        // Closing while no ad is loaded must not throw.
        XMNative.clodeNative();
        MMAdFeed.STOCK.add(Collections.emptyList());
        XMNative.showNative();
        idle();
        View close = MainActivity.mNativeContainer.getChildAt(2);
        assertEquals(View.GONE, close.getVisibility());

        // registerView answers onAdError for this ad instead of onAdShown. The image still loads,
        // but close stays hidden, no script is sent, and the error text is logged under tag qcp
        // through R.string.ad_load_error.
        MMAdError error = new MMAdError(7);
        error.errorMessage = "bad creative";
        MMAdFeed.STOCK.add(List.of(feedAd(error)));
        XMNative.showNative();
        waitForImage((ImageView) MainActivity.mNativeContainer.getChildAt(0));
        assertEquals(View.GONE, close.getVisibility());
        String text = MainActivity.mContext.getString(R.string.ad_load_error, "bad creative");
        assertTrue(ShadowLog.getLogsForTag("qcp").stream().anyMatch(log -> log.msg.endsWith(text)));
        assertTrue(scripts().isEmpty());
    }

    /**
     * Writes a fresh PNG to the cache and uses its absolute path as the only image URL, so the
     * image loads from a local file.
     */
    private static MMFeedAd feedAd(MMAdError error) throws Exception {
        String image = writePng(MainActivity.mContext).getAbsolutePath();
        return new MMFeedAd("title", "description", "brand", "open", null, List.of(image), error);
    }

    /** The scripts that reached the game through ConchJNI.RunJS. */
    static List<String> scripts() {
        // Messages come back in logging order; an empty list at the start of a test relies on
        // Robolectric resetting ShadowLog between tests.
        List<String> scripts = new ArrayList<>();
        ShadowLog.getLogsForTag("ConchJNI").forEach(log -> scripts.add(log.msg));
        return scripts;
    }

    static void idle() {
        // Runs every task already due on the main looper; the answers from the stubs are posted
        // without delay, so one call delivers them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Glide decodes on its own threads: idles the main looper until the image is in the view. */
    static void waitForImage(ImageView view) throws InterruptedException {
        // Gives up after at most 100 rounds of 50 ms, about 5 s, and then the assertion below
        // fails.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            idle();
            Thread.sleep(50);
        }
        assertNotNull(view.getDrawable());
    }

    static File writePng(Context context) throws Exception {
        // A 16 by 16 bitmap filled with one colour is enough for the image to decode.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // The file name is fixed, so each call overwrites the previous image at the same path.
        File file = new File(context.getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Object getStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // The fields are static, so get and set take null as their receiver; setAccessible lets
        // the test reach private fields.
        return field.get(null);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
