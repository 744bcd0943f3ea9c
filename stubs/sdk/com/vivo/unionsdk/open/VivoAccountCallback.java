/* Stand-in for the vivo union SDK (account and billing services, not rebuilt): only what this project calls. */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String authToken, String uid, String userName);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
