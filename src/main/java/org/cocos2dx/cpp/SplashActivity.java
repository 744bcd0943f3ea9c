/*
 * Shows a Vivo splash ad on launch and then hands off to AppActivity, also setting up Vivo account
 * login and missed-order reporting. onCreate reads the stored privacy consent; without it the
 * activity jumps straight to the main screen. With consent it initialises the union SDK, registers
 * the missed-order handler, logs in, initialises the ad manager and calls loadAd. The ad listener
 * then drives navigation: a failed load, a skip or the end of the countdown each start AppActivity
 * and finish this activity, while a ready ad is attached to the container by showAd.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.util.SettingSp;
import org.cocos2dx.cpp.util.SpUtil;
import org.cocos2dx.cpp.util.VivoUnionHelper;

public class SplashActivity extends Activity {

    private boolean isForceMain = false; //是否强制进入主页

    /**
     * Hidden again on skip or time-over, so it is visible only while an ad view is attached.
     */
    private ViewGroup mContainerView; //广告展示容器
    /**
     * Set by onAdReady and nulled on skip or time-over; the null checks in those callbacks mean
     * only the first of them navigates.
     */
    private View adView;                   //广告视图

    private static final String TAG = "SplashActivity";
    private UnifiedVivoSplashAd splashAd; //开屏功能实现类
    private AdParams adParams; //开屏参数配置
    /**
     * Stays empty until onVivoAccountLogin stores a uid; loginVivoAccount treats a non-empty value
     * as already logged in.
     */
    private String mUid = "";
    /**
     * All navigation after an ad request goes through these callbacks, so any outcome that calls
     * none of them leaves the user on the splash screen.
     */
    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(@NonNull View adView) {
            Log.d(TAG, "onAdReady");
            SplashActivity.this.adView = adView;
            showAd(); //显示广告
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: "+vivoAdError.getMsg());
            // No retry is made; a failed load always leads straight to the main screen.
            goToMainActivity(); //跳转主页
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            // Removes the view from the container and clears the field before navigating, so a
            // later time-over callback finds adView null and does nothing.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
                goToMainActivity(); //跳转主页
            }

        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
                goToMainActivity(); //跳转主页
            }
        }

    };

    /**
     * finish() removes the splash from the back stack, so pressing back in AppActivity does not
     * return here.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(SplashActivity.this, AppActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Rebuilds adParams from SettingSp values, each with a fallback; for example, if
     * "splash_ad_time" was never stored, the fetch timeout is 3.
     */
    private void initProtraitParams() {
        //开屏参数配置
        String splashPosId = SettingSp.getInstance().getStringValue("ede53d333e374cdfb7de2be13de52a85", "YOUR_SPLASH_POSITION_ID");
        AdParams.Builder builder;
        builder = new AdParams.Builder(splashPosId);
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 3)); //广告拉取超时时间，默认为3
        builder.setAppTitle(SettingSp.getInstance().getStringValue("找你妹", "开心消消乐")); //自定义标题
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc", "娱乐休闲首选游戏")); //自定义描述
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test");
        builder.setBackUrlInfo(backUrlInfo);
        builder.setSplashOrientation(1);
        adParams = builder.build();

    }

    /**
     * Reports a single order as complete by its transaction number, passing true as the second
     * argument.
     */
    private void sendProp(OrderResultInfo orderResultInfo) {
        VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo(), true);
    }

    /**
     * Forwards every batch of missed orders to checkOrder.
     */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List<OrderResultInfo> orderResultInfos) {
            checkOrder(orderResultInfos);
        }

    };

    // 上报补单订单号
    public void checkOrder(List<OrderResultInfo> list) {

        // A null or empty batch makes no report call at all.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<String> transNos = new ArrayList<String>();

        // Transaction numbers are gathered in list order and sent in one call; duplicates are kept
        // as they are.
        for (int i = 0; i < list.size(); i++) {
            transNos.add(list.get(i).getTransNo());
        }

        VivoUnionHelper.reportOrderComplete(transNos);
    }

    /**
     * Any earlier splash ad is destroyed first, so calling this again leaves only one live
     * instance, and adParams is rebuilt before it is used.
     */
    protected void loadAd() {
        if (null != splashAd) {
            splashAd.destroy();
        }
        initProtraitParams(); // Fixed portrait screen
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();
    };
    /**
     * The login result is the point where the uid is stored and the missed-order query starts.
     */
    public VivoAccountCallback mAcccountCallback = new VivoAccountCallback() {

        /**
         * 登录回调
         */
        @Override
        public void onVivoAccountLogin(String authToken, String uid, String userName) {
            // Storing the uid makes later calls to loginVivoAccount return early with a toast.
            mUid = uid;
            // The role reported is always these fixed literal strings, whoever logs in.
            VivoRoleInfo vivoRoleInfo = new VivoRoleInfo("角色ID", "角色等级", "角色名称", "区服ID", "区服名称");
            VivoUnionHelper.reportRoleInfo(vivoRoleInfo);
            Toast.makeText(SplashActivity.this, "登录成功", Toast.LENGTH_SHORT).show();

            //查询未成功的单子是否需要补单

            VivoUnionHelper.queryMissOrderResult(uid);
        }
        @Override
        public void onVivoAccountLogout(int code) {}
        @Override
        public void onVivoAccountLoginCancel() {}

    };
    /**
     * The callback is registered on every call, even when the method then returns because a uid is
     * already held.
     */
    public void loginVivoAccount() {
        VivoUnionSDK.registerAccountCallback(this,mAcccountCallback);
        if (!TextUtils.isEmpty(mUid)) {
            Toast.makeText(this, "已登录成功，禁止重复登录", Toast.LENGTH_SHORT).show();
            return;
        }
        VivoUnionHelper.login(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContainerView = findViewById(R.id.splash_container);
        // Consent is read from the "user" preferences file and defaults to false, so a missing
        // entry counts as not agreed.
        SharedPreferences sp = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
        boolean isAgreeToPrivate = sp.getBoolean("user_private_agree",false);

        // Without consent no SDK is initialised and no ad is requested.
        if(!isAgreeToPrivate){
            goToMainActivity();
            return;
        }
        // The stored "kptime" and the current time are only logged here.
        long time = sp.getLong("kptime", 0);
        long nowTime = System.currentTimeMillis();
        Log.e(TAG,"kptime=="+time);
        Log.e(TAG,"nowtime=="+nowTime);
        if(isAgreeToPrivate){
            // Order matters: the missed-order handler is registered before login, because a
            // successful login queries missed orders.
            SpUtil.getInstance().init(this);
            VivoUnionHelper.initSdk(this, false);
            VivoUnionHelper.registerMissOrderEventHandler(this, mMissOrderEventHandler);
            //登录
            loginVivoAccount();

            //初始化VAdConfig
            VAdConfig vAdConfig = new VAdConfig.Builder()
                    .setMediaId(SettingSp.getInstance().getStringValue("e3ffbb5f46ee4992b20a65daa645f328","YOUR_MEDIA_ID")) //媒体ID
                    .setCustomController(new VCustomController() {//个性化开关
                        @Override
                        public String getImei() {//设置imei
                            // Returns the stored value, or the given default when none is stored.
                            return SettingSp.getInstance().getStringValue("get_imei","129948456089");
                        }

                        @Override
                        public VLocation getLocation() {//设置地理位置
                            // Longitude is passed first, then latitude; a stored value that does
                            // not parse as a double makes this return null.
                            try {
                                return new VLocation(Double.parseDouble(SettingSp.getInstance().getStringValue("get_location_lng","568.35")),Double.parseDouble(SettingSp.getInstance().getStringValue("get_location_lat","198.35")));
                            }catch (Exception ignored){

                            }
                            return null;
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            // Like the other switches below, this defaults to true when no value
                            // is stored.
                            return SettingSp.getInstance().getBooleanValue("is_can_use_wifi_state",true);//是否可以使用wifi状态的开关
                        }

                        @Override
                        public boolean isCanPersonalRecommend() {
                            return SettingSp.getInstance().getBooleanValue("personal_recommend",true);//是否允许个性化推荐的开关
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return SettingSp.getInstance().getBooleanValue("is_can_use_phone_state",true);//是否使用手机基础信息的开关
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return SettingSp.getInstance().getBooleanValue("is_can_use_write_external",true);//是否可以写入外部存储的开关
                        }
                        @Override
                        public boolean isCanUseLocation() {//判断是否可以使用位置信息
                            return SettingSp.getInstance().getBooleanValue("is_can_use_location",true);
                        }
                    })
                    .build();

            // Init success and failure are only logged; loadAd is called right after this without
            // waiting for either callback.
            VivoAdManager.getInstance().init(getApplication(), vAdConfig, new VInitCallback() {
                @Override
                public void suceess() {
                    Log.d("SDKInit", "suceess");
                }

                @Override
                public void failed(@NonNull VivoAdError vivoAdError) {
                    Log.e("SDKInit", "failed: "+vivoAdError.toString());
                }
            });

            VivoAdManager.getInstance().repairNavigationBar(false);

            //开始加载广告
            loadAd();

            long reportStartTime = System.currentTimeMillis();
        }

    }

    /**
     * Releases the splash ad if one was created; it stays null when consent was missing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //显示广告
    protected void showAd() {
        // Clears the container first, so at most one ad view is shown at a time.
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }

    //显示提示信息
    protected void showTip(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

}
