/* Stand-in for the vivo ad SDK (an ad service, not rebuilt): only what this project calls. */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Starts loading for its position id when created. Its view is a placeholder: a solid orange
 * strip with the word AD. A ready banner shows itself; a click on it answers onAdClick.
 */
public class VivoBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = new TextView(activity);
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.BLACK);
        adView.setBackgroundColor(0xFFFFA726);
        adView.setOnClickListener(v -> listener.onAdClick());
        handler.post(() -> {
            if (params == null || TextUtils.isEmpty(params.positionId)) {
                listener.onAdFailed(new VivoAdError(2, "no position id"));
                return;
            }
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        adView.setOnClickListener(null);
    }
}
