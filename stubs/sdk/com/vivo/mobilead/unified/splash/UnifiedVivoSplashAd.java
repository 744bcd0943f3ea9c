/* Stand-in for the vivo ad SDK (an ad service, not rebuilt): only what this project calls. */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;

/**
 * Loads for its position id. Its view is a placeholder: a solid blue screen with the word AD. Once
 * the view is shown, a countdown of COUNTDOWN_MS answers onAdTimeOver, and a click on the view
 * answers onAdSkip. destroy stops both.
 */
public class UnifiedVivoSplashAd {
    static final long COUNTDOWN_MS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private final TextView adView;
    private boolean destroyed;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.listener = listener;
        this.params = params;
        adView = new TextView(activity);
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(0xFF1565C0);
        adView.setOnClickListener(v -> {
            if (!destroyed) {
                listener.onAdSkip();
            }
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!destroyed) {
                    listener.onAdShow();
                    handler.postDelayed(listener::onAdTimeOver, COUNTDOWN_MS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void loadAd() {
        AdParams.load(handler, params, listener::onAdFailed, () -> listener.onAdReady(adView));
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
