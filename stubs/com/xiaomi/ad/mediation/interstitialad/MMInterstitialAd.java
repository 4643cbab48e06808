// Stand-in for the Xiaomi mediation ad SDK's interstitial ad: a plain dialog with the ad's title
// and a close control, on the insert activity of the config it was loaded with.
package com.xiaomi.ad.mediation.interstitialad;

import android.app.AlertDialog;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAd;

public class MMInterstitialAd extends MMAd {
    private AlertDialog dialog;

    public MMInterstitialAd(String title) {
        super(title);
    }

    public void show(AdInsertActionListener listener) {
        if (config.insertActivity == null) {
            listener.onAdRenderFail(-1, "no insert activity");
            return;
        }
        TextView ad = new TextView(config.insertActivity);
        ad.setText(title);
        ad.setOnClickListener(v -> listener.onAdClicked());
        dialog = new AlertDialog.Builder(config.insertActivity)
                .setView(ad)
                .setNegativeButton("关闭", (d, which) -> listener.onAdDismissed())
                .show();
        listener.onAdShow();
    }

    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface AdInsertActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }
}
