/* Stand-in for the vivo ad SDK (an ad service, not rebuilt): only what this project calls. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VideoAd;

/** Loads an image or a video for its position id; a ready ad shows once. */
public class UnifiedVivoInterstitialAd extends VideoAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(params);
        this.listener = listener;
    }

    public void loadAd() {
        load(listener::onAdFailed, listener::onAdReady);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        if (takeReady()) {
            listener.onAdShow();
        }
    }

    /** Shows the ad, then plays its video through. */
    public void showVideoAd(Activity activity) {
        if (takeReady()) {
            listener.onAdShow();
            playVideo();
        }
    }
}
