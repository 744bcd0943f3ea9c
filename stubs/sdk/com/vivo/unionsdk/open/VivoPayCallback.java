/* Stand-in for the vivo union SDK (account and billing services, not rebuilt): only what this project calls. */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    /** The answer to a payment: whether it was paid. */
    void onVivoPayResult(boolean paid);
}
