/* Stand-in for the vivo union SDK (account and billing services, not rebuilt): only what this project calls. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
