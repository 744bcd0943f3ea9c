/* Stand-in for the vivo ad SDK (an ad service, not rebuilt): only what this project calls. */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Init answers success, or failure when the config has no media id. */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private VAdConfig config;
    private boolean repairNavigationBar;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (TextUtils.isEmpty(config.getMediaId())) {
            callback.failed(new VivoAdError(1, "no media id"));
            return;
        }
        this.config = config;
        callback.suceess();
    }

    public void repairNavigationBar(boolean repair) {
        repairNavigationBar = repair;
    }
}
