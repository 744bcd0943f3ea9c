/* Stand-in for the vivo ad SDK (an ad service, not rebuilt): only what this project calls. */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Init answers success, or failure when the config has no media id. */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (TextUtils.isEmpty(config.getMediaId())) {
            callback.failed(new VivoAdError(1, "no media id"));
            return;
        }
        callback.suceess();
    }

    public void repairNavigationBar(boolean repair) {
        // The stand-in shows no navigation bar of its own, so there is nothing to repair.
    }
}
