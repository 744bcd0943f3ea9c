/* Stand-in for the vivo union SDK (account and billing services, not rebuilt): only what this project calls. */
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orderResultInfos);
}
