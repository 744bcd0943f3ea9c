/* Stand-in for the vivo ad SDK (an ad service, not rebuilt): only what this project calls. */
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.function.Consumer;

/** What the reward video and the interstitial share: loading, being ready once, playing a video. */
public abstract class VideoAd {
    private final AdParams params;
    private MediaListener mediaListener;
    private boolean ready;

    protected VideoAd(AdParams params) {
        this.params = params;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    protected void load(Consumer<VivoAdError> failed, Runnable onReady) {
        AdParams.load(new Handler(Looper.getMainLooper()), params, failed, () -> {
            ready = true;
            onReady.run();
        });
    }

    /** Whether the ad is ready to show; a shown ad is not ready again until it loads again. */
    protected boolean takeReady() {
        boolean wasReady = ready;
        ready = false;
        return wasReady;
    }

    protected void playVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
        }
    }
}
