/*
 * Static pass-through wrapper over VivoUnionSDK: every method forwards its arguments unchanged, so
 * callers never use the SDK class directly. initSdk must run first with APP_ID and a config marked
 * as privacy-passed; login, payment, missed-order handling and reporting come after it. The three
 * reportOrderComplete overloads all end in the list-and-flag version, and the single-order and
 * list-only forms drop empty input before any SDK call.
 */
package org.cocos2dx.cpp.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * vivo Union SDK 辅助类型
 *
 */
public class VivoUnionHelper {
    private static final String TAG = "VivoUnionHelper";

    /**
     * Passed to setPassPrivacy in initSdk; because it is a constant true, every init call marks
     * the config as privacy-passed.
     */
    private static final boolean PRIVACY_EXIT = true;

    /**
     * 在vivo开放平台申请的APP_ID
     */
    private static String APP_ID = "YOUR_VIVO_APP_ID";

    /**
     * 初始化
     *
     * @param context        上下文
     * @param isOpenLog      是否打印日志
     */
    public static void initSdk(Context context, boolean isOpenLog) {
        // A new config is built on each call, so no settings carry over from one init call to the
        // next.
        VivoConfigInfo configInfo = new VivoConfigInfo();
        // 标记隐私政策已通过
        configInfo.setPassPrivacy(PRIVACY_EXIT);
        // 初始化sdk
        VivoUnionSDK.initSdk(context, APP_ID, isOpenLog, configInfo);
    }

    /**
     * 登录
     *
     * @param activity 上下文
     */
    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    /**
     * 充值
     *
     * @param activity      上下文
     * @param vivoPayInfo   vivo支付实体类
     * @param payCallback   支付回调类
     * @param paySDKVersion 传给SDK的整型参数
     */
    public static void payNowV2(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback payCallback, int paySDKVersion) {
        VivoUnionSDK.payNowV2(activity, vivoPayInfo, payCallback, paySDKVersion);
    }

    /**
     * Same forwarding as payNowV2 but without the integer version argument.
     */
    public static void payV2(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback payCallback) {
        VivoUnionSDK.payV2(activity, vivoPayInfo, payCallback);
    }

    /**
     * 注册漏单补偿回调
     *
     * @param context                 上下文
     * @param missOrderEventHandler 漏单补偿回调
     */
    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler missOrderEventHandler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, missOrderEventHandler);
    }

    /**
     * 查询漏单
     *
     * @param accessToken 查询参数
     */
    public static void queryMissOrderResult(String accessToken) {
        VivoUnionSDK.queryMissOrderResult(accessToken);
    }

    /**
     * 上报支付完成的订单
     *
     * @param orderNumber 订单号
     * @param isPay pay为true，consume为false
     */
    public static void reportOrderComplete(String orderNumber, boolean isPay) {
        // TextUtils.isEmpty covers both null and zero length, so such input returns here and never
        // reaches the SDK.
        if (TextUtils.isEmpty(orderNumber)) {
            return;
        }

        List<String> orderNumberInfos = new ArrayList<String>();
        orderNumberInfos.add(orderNumber);

        reportOrderComplete(orderNumberInfos, isPay);
    }

    /**
     * 上报支付完成的订单，通过该方法上报的订单，默认按pay处理。
     * @param orderNumberInfos 订单号的列表
     */
    public static void reportOrderComplete(List<String> orderNumberInfos) {
        // Null or empty lists are dropped here; a non-empty list is reported with isPay true, so
        // [A1, A2] goes out as a pay report.
        if ((orderNumberInfos == null) || (orderNumberInfos.isEmpty())) {
            return;
        }

        reportOrderComplete(orderNumberInfos, true);
    }

    /**
     * 上报支付完成的订单
     *
     * @param orderNumberInfos 订单号的列表
     * @param isPay pay为true，consume为false
     */
    public static void reportOrderComplete(List<String> orderNumberInfos, boolean isPay) {
        // Unlike the two overloads above, this one makes no null or empty check, so the list and
        // flag reach the SDK exactly as given.
        VivoUnionSDK.reportOrderComplete(orderNumberInfos, isPay);
    }

    /**
     * 数据上报
     *
     * @param vivoRoleInfo 角色信息
     */
    public static void reportRoleInfo(VivoRoleInfo vivoRoleInfo) {
        VivoUnionSDK.reportRoleInfo(vivoRoleInfo);
    }

}
