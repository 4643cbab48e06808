/*
 * Builds the launcher screen in code: a full-screen root frame holds a native-ad frame that fills
 * it and a banner frame pinned to the bottom at its content height. onCreate publishes the
 * activity and both frames through static fields, then calls MyApplication.initGameSDK. Those
 * statics stay null until the first onCreate, and each later onCreate replaces them.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The launcher activity. It holds the statics that the ad helpers in demo.util read.
 */
public class MainActivity extends Activity {
    public static Context mContext;
    public static Activity mActiveity;
    public static ViewGroup mBannerContainer;
    public static FrameLayout mNativeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActiveity = this;
        FrameLayout root = new FrameLayout(this);
        mNativeContainer = new FrameLayout(this);
        root.addView(mNativeContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBannerContainer = new FrameLayout(this);
        // The banner frame is added after the native frame, so where the two overlap the banner is
        // drawn on top.
        root.addView(mBannerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        MyApplication.initGameSDK();
    }
}
