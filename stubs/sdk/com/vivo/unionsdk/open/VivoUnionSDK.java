/* Stand-in for the vivo union SDK (account and billing services, not rebuilt): only what this project calls. */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Sign-in is one local account; billing answers every payment unpaid. Missed orders are the paid
 * orders not yet reported, held in paidOrders (empty unless a test adds some).
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    static final String LOCAL_UID = "local";
    static final List<OrderResultInfo> paidOrders = new ArrayList<>();
    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderEventHandler;

    /**
     * This stub only logs the app id and the privacy flag; it ignores the context and the log
     * switch, whereas the vivo union SDK sets itself up in this call.
     */
    public static void initSdk(Context context, String appId, boolean isOpenLog, VivoConfigInfo configInfo) {
        Log.i(TAG, "initSdk " + appId + ", privacy passed: " + configInfo.passPrivacy);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        if (accountCallback != null) {
            accountCallback.onVivoAccountLogin(UUID.randomUUID().toString(), LOCAL_UID, "player");
        }
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        callback.onVivoPayResult(false);
    }

    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int paySDKVersion) {
        callback.onVivoPayResult(false);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    public static void queryMissOrderResult(String uid) {
        if (missOrderEventHandler != null) {
            missOrderEventHandler.process(new ArrayList<>(paidOrders));
        }
    }

    public static void reportOrderComplete(List<String> transNos, boolean isPay) {
        paidOrders.removeIf(order -> transNos.contains(order.getTransNo()));
        Log.i(TAG, "reportOrderComplete " + transNos + (isPay ? " pay" : " consume"));
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.i(TAG, "reportRoleInfo " + roleInfo);
    }
}
