/* Stand-in for the vivo union SDK (account and billing services, not rebuilt): only what this project calls. */
package com.vivo.unionsdk.open;

/** A paid order, known by its transaction number. */
public class OrderResultInfo {
    private final String transNo;

    public OrderResultInfo(String transNo) {
        this.transNo = transNo;
    }

    public String getTransNo() {
        return transNo;
    }
}
