/* Stand-in for the vivo ad SDK (an ad service, not rebuilt): only what this project calls. */
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdReady();

    void onAdClick();

    void onAdClosed();

    void onAdFailed(VivoAdError error);

    void onAdShow();
}
