/* Stand-in for the vivo ad SDK (an ad service, not rebuilt): only what this project calls. */
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.text.TextUtils;

import com.vivo.mobilead.model.BackUrlInfo;

import java.util.function.Consumer;

public class AdParams {
    private final Builder builder;

    private AdParams(Builder builder) {
        this.builder = builder;
    }

    /**
     * Loads an ad for the position id of params, as from a network: the answer arrives on the
     * handler's looper, an error when there is no position id, else ready.
     */
    public static void load(Handler handler, AdParams params, Consumer<VivoAdError> failed, Runnable ready) {
        handler.post(() -> {
            if (params == null || TextUtils.isEmpty(params.builder.positionId)) {
                failed.accept(new VivoAdError(2, "no position id"));
            } else {
                ready.run();
            }
        });
    }

    /** Takes every setting; this stand-in uses only the id. */
    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
