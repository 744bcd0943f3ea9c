/*
 * Static bridge between the native game layer and the Android ad and account SDKs. The native side
 * calls the public static methods, and results go back through the native CallforCpp as an integer
 * code. init must run first because every method reads myContext. fun then initialises the ad SDK
 * and builds the parameter objects that each later load call passes to its ad. A reward request
 * stores a code in status and sets isLoadAndShow, so the listener shows the video as soon as it is
 * ready and reports that code once the reward is verified. Full-screen and image interstitial
 * loads are throttled by timestamps kept in the "user" preferences.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.cpp.util.SettingSp;
import org.cocos2dx.cpp.util.VivoUnionHelper;

public class JNIConnect {
    //banner广告
    private static VivoBannerAd vivoBannerAd;
    /**
     * Activity set by init. Every load, toast and preference call below dereferences it, so
     * calling any of them before init throws a NullPointerException.
     */
    private static AppActivity myContext;

    //激励视频广告需要用到
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    //插屏广告需要用到
    private static UnifiedVivoInterstitialAd vivoInterstitialImageAd;

    /**
     * Full-screen video interstitial. loadVieoAd replaces it on every call, and showVideoAd shows
     * it.
     */
    private static UnifiedVivoInterstitialAd vivoInterstitialFullAd;

    //广告类别参数
    private static AdParams adParams;
    /**
     * Parameters for the full-screen video interstitial, built by initInterstitialAdParams and
     * used by loadVieoAd.
     */
    private static AdParams videoAdParams;
    /**
     * Parameters for the image interstitial, built by initInterstitialAdParams and used by
     * loadImgAd.
     */
    private static AdParams imageAdParams;

    /**
     * Built by initBannerAdParams and handed to each new banner in loadBannerAd.
     */
    private static BannerAdParams bannerAdParams;

    private static final String TAG = "JNIConnect_";
    /**
     * Code sent to native code by onRewardVerify. Each loadRewardAd call overwrites it, so a newer
     * request replaces the code of one still pending.
     */
    private static int status = 0;

    /**
     * Holds the banner view. Each banner load hides it, and showBannerAd shows it again.
     */
    private static FrameLayout flContainer;

    private static boolean mHasShowDownloadActive;
    private static boolean mIsExpress = false;

    private static boolean mLoadSuccess = false;

    private static boolean mIsLoaded  = false;
    private static boolean mIsLoading = false;
    private static boolean mIsLoadedAndShow = false;
    /**
     * Set by loadRewardAd and cleared by the reward listener after its first onAdReady, so one
     * request shows at most one video.
     */
    private static boolean isLoadAndShow = false;

    private static long  startTime = 0;
    /**
     * Uid from the last successful account login, cleared at logout. While it is non-empty,
     * loginVivoAccount refuses to start another login.
     */
    private static String mUid = "";

    /**
     * Implemented in native code. It receives 0, 1, 2, 5 or 6 from reward verification and 4 from
     * init.
     */
    public static native void CallforCpp(int newStatus);

    public static void loadBanner() {
        loadBannerAd();
    }
    /**
     * Loads the full-screen video at most once per 15 seconds. With a stored time of 10,000 ms and
     * a current time of 20,000 ms, the gap of 10,000 ms is not above 15,000, so nothing happens.
     * At 30,000 ms the gap is 20,000 ms and the load goes ahead.
     */
    public static void loadFullScreenAd() {
        SharedPreferences settings = myContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();
        // Defaults to 0 when no time has been stored, which lets the very first call through.
        long fullscreentime = settings.getLong("fullscreentime", 0);
        long nowtime = System.currentTimeMillis();
        Log.e(TAG,"fullscreentime=="+fullscreentime);
        Log.e(TAG,"nowtime=="+nowtime);
        if (fullscreentime==0||(nowtime-fullscreentime)>
                15*1000){
            // The time is saved before loading, so a load that later fails still blocks the next
            // call for the full interval.
            edit.putLong("fullscreentime",System.currentTimeMillis());
            edit.commit();
            loadVieoAd();
        }

    }
    /**
     * Same throttle as loadFullScreenAd, but with its own cptime key and a 35-second gap; it then
     * loads the image interstitial.
     */
    public static void loadInterstitialFullAd() {
        SharedPreferences settings = myContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();
        long cptime = settings.getLong("cptime", 0);
        long nowtime = System.currentTimeMillis();
        Log.e(TAG,"cptime=="+cptime);
        Log.e(TAG,"nowtime=="+nowtime);
        if (cptime==0||(nowtime-cptime)>
                35*1000){
            edit.putLong("cptime",System.currentTimeMillis());
            edit.commit();
            loadImgAd();
        }
    }
    /**
     * Each wrapper requests a reward video and picks the code native code receives after
     * verification: 5 here, 2, 1 and 0 in the next three, and 6 in loadHardAd.
     */
    public static void loadRewardAdQdAddTl() {
        loadRewardAd(5);
    }
    public static void loadRewardAdCount() {
        loadRewardAd(2);
    }

    public static void loadRewardAdSucc() {
        loadRewardAd(1);
    }
    public static void loadRewardAdFail() {
        loadRewardAd(0);
    }
    public static void loadRewardAdAddTl() {

    }

    /**
     * Stores the code and arms the show-on-ready flag before loading, because the reward listener
     * reads both from its callbacks.
     */
    public static void loadRewardAd(int newStatus) {
        isLoadAndShow = true;
        status = newStatus;
        loadAd();
    }
    public static void loadHardAd() {
        loadRewardAd(6);
    }

    /**
     * Must be called before any other method here. It places the banner container in the activity,
     * and when FirstOpenEveryDay reports the first launch of the day, it immediately sends code 4
     * to native code.
     */
    static void init(@NonNull AppActivity context) {
        myContext = context;
        flContainer = new FrameLayout(context);
        context.addContentView(flContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (FirstOpenEveryDay.isTodayFirstLogin(context)) {
            CallforCpp(4);
        }
    }

    /**
     * Posts the SDK exit call to the UI thread. Confirming finishes the activity; cancelling
     * leaves the game running.
     */
    public static void exitGame() {//退出
        Log.e(TAG, "==退出成功");
        myContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.exit(myContext, new VivoExitCallback() {
                    @Override
                    public void onExitCancel() {

                    }

                    @Override
                    public void onExitConfirm() {
                        myContext.finish();
                    }
                });
            }
        });

    }

    /**
     * The block runs once a call: for the first permission that is still ungranted on Android 6.0
     * and later, where it requests the whole list, or else, below 6.0 or with every permission
     * granted, without a request. It records user_private_agree as true, initialises the ad SDK
     * with settings read from SettingSp, builds the ad parameters and opens SplashActivity.
     */
    public static void fun() {

        System.out.println("获取位置");
        String[] permissions = {
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };

        for (String permission : permissions) {

            // checkSelfPermission and requestPermissions exist only from API 23, so the version
            // test short-circuits first. With nothing to ask for, the block runs at the last one.
            boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    myContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted || permission.equals(permissions[permissions.length - 1])) {

                if (!granted) {
                    myContext.requestPermissions(permissions, 10);
                }

                SharedPreferences settings = myContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = settings.edit();
                // DemoApplication.onCreate and initAdLoader read this flag from the same "user"
                // preferences file.
                edit.putBoolean("user_private_agree", true);
                edit.commit();

                // Every value in this config comes from SettingSp and is read lazily, each time
                // the SDK calls the matching controller method.
                VAdConfig config = new VAdConfig.Builder().setMediaId(SettingSp.getInstance().getStringValue("YOUR_VIVO_MEDIA_ID","YOUR_VIVO_MEDIA_ID")).
                        setCustomController(new VCustomController() {
                            @Override
                            public boolean isCanUseLocation() {
                                return SettingSp.getInstance().getBooleanValue("is_can_use_location", true);
                            }

                            @Override
                            public VLocation getLocation() {
                                // A stored coordinate that is not a number makes parseDouble
                                // throw, and null is returned instead of a location.
                                try {
                                    return new VLocation(Double.parseDouble(SettingSp.getInstance().getStringValue
                                            ("get_location_lng", "568.35")), Double.parseDouble(SettingSp.getInstance().getStringValue
                                            ("get_location_lat", "198.35")));
                                } catch (Exception e) {
                                    return null;
                                }

                            }

                            @Override
                            public boolean isCanUseWifiState() {
                                return SettingSp.getInstance().getBooleanValue("is_can_use_wifi_state", true);
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                return SettingSp.getInstance().getBooleanValue("is_can_use_write_external", true);
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                return SettingSp.getInstance().getBooleanValue("is_can_use_phone_state", true);
                            }

                            @Override
                            public String getImei() {
                                return SettingSp.getInstance().getStringValue("get_imei", "129948456089");
                            }

                            @Override
                            public boolean isCanPersonalRecommend() {
                                return SettingSp.getInstance().getBooleanValue("personal_recommend", true);
                            }
                        }).build();

                // The init outcome only arrives through this callback, which just logs. The
                // parameter building below does not wait for it.
                VivoAdManager.getInstance().init(myContext.getApplication(), config, new VInitCallback() {
                    @Override
                    public void suceess() {
                        Log.d("SDKInit", "suceess");
                    }

                    @Override
                    public void failed(@NonNull VivoAdError error) {
                        Log.e("SDKInit", "failed: " + error.toString());
                    }
                });

                VivoAdManager.getInstance().repairNavigationBar(false);
                // Fills adParams, videoAdParams, imageAdParams and bannerAdParams. Any load call
                // made before this step hands its ad a null parameter object.
                initAllAdParams();//广告参数

                initAdLoader();

                Intent intent = new Intent(myContext, SplashActivity.class);
                myContext.startActivity(intent);
                break;
            }
        }
	}


    static void initAllAdParams() {//初始化广告参数，下面几个方法
        initAdParams();
        initInterstitialAdParams();
        initBannerAdParams();
    }


    static void initAdLoader() {

        SharedPreferences settings = myContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        boolean user_private_agree = settings.getBoolean("user_private_agree", false);
    }

    public static void initAdParams() {
        String position_id=SettingSp.getInstance().getStringValue("YOUR_REWARD_POSITION_ID","YOUR_REWARD_POSITION_ID");

        // Reward video parameters: a position id read from SettingSp, with back-URL info attached
        // to the builder.
        AdParams.Builder builder = new AdParams.Builder(position_id);
        BackUrlInfo backUrlInfo=new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);

        adParams = builder.build();
    }

    /**
     * Every banner event logs and shows a toast. Only onAdReady makes the container visible again
     * after loadBannerAd hid it.
     */
    private static IAdListener bannerAdListener = new IAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            showTip("onAdReady");
            showBannerAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            showTip("onAdClick");
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "onAdClosed");
            showTip("onAdClosed");

        }

        @Override
        public void onAdFailed(com.vivo.mobilead.model.VivoAdError error) {
            Log.d(TAG, "onAdFailed：" + error.toString());
            showTip("onAdFailed：" + error.toString());
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            showTip("onAdShow");
        }
    };

    protected static void showBannerAd() {
        flContainer.setVisibility(View.VISIBLE);
    }

    //banner参数
    protected static void initBannerAdParams() {
        // Banner parameters, with a 30-second refresh interval handed to the SDK.
        String position_id=SettingSp.getInstance().getStringValue("YOUR_BANNER_POSITION_ID","YOUR_BANNER_POSITION_ID");

        BannerAdParams.Builder builder = new BannerAdParams.Builder(position_id);
        builder.setRefreshIntervalSeconds(30);
        BackUrlInfo backUrlInfo=new BackUrlInfo("","我是Banner的btn_Name");
        builder.setBackUrlInfo(backUrlInfo);
        bannerAdParams = builder.build();
    }

    //插屏参数
    protected static void initInterstitialAdParams() {
        // Builds two separate interstitial parameter sets from their own position ids: video
        // parameters for loadVieoAd and image parameters for loadImgAd.
        String videoId=SettingSp.getInstance().getStringValue("YOUR_INTERSTITIAL_VIDEO_POSITION_ID","YOUR_INTERSTITIAL_VIDEO_POSITION_ID");
        String imageId=SettingSp.getInstance().getStringValue("YOUR_INTERSTITIAL_IMAGE_POSITION_ID","YOUR_INTERSTITIAL_IMAGE_POSITION_ID");

        String bannerId=SettingSp.getInstance().getStringValue("YOUR_INTERSTITIAL_VIDEO_POSITION_ID","YOUR_INTERSTITIAL_VIDEO_POSITION_ID");
        //视频参数
        AdParams.Builder builder = new AdParams.Builder(videoId);
        BackUrlInfo backUrlInfo=new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);
        videoAdParams = builder.build();
        //图片参数
        AdParams.Builder builder1 = new AdParams.Builder(imageId);
        BackUrlInfo backUrlInfo1=new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst");
        builder1.setBackUrlInfo(backUrlInfo1);
        imageAdParams = builder1.build();
    }

    /**
     * Shared by the reward video and the full-screen interstitial. Every callback only logs.
     */
    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.d(TAG, "onVideoError: " + error.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    //插屏广告监听事件
    private static UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            // The image and video interstitials share this listener, so a ready event from either
            // one shows every interstitial object that currently exists, including one loaded
            // earlier.
            showImgAd();
            showVideoAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "onAdFailed: " + error.toString());
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }
    };

    /**
     * Creates a new image interstitial on every call and replaces the previous reference. Showing
     * happens later, from the listener's onAdReady.
     */
    private static void loadImgAd() {
        vivoInterstitialImageAd = new UnifiedVivoInterstitialAd(myContext, imageAdParams,interstitialAdListener );
        vivoInterstitialImageAd.loadAd();
    }
    /**
     * Destroys the previous banner first, then creates a new one, empties and hides the container
     * and attaches the new ad view. The container stays hidden until onAdReady calls showBannerAd.
     */
    protected static void loadBannerAd() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        vivoBannerAd = new VivoBannerAd(myContext, bannerAdParams,bannerAdListener);
        // Clearing the container before adding keeps only the newest banner view in it.
        flContainer.removeAllViews();
        flContainer.setVisibility(View.GONE);
        View adView = vivoBannerAd.getAdView();
        // When getAdView returns null, nothing is attached and the container stays hidden and
        // empty.
        if (adView != null) {
            flContainer.addView(adView, layoutParams);
        }
    }
    /**
     * Attaches mediaListener for playback logging and uses the video load call, which pairs with
     * showVideoAd below.
     */
    private static void loadVieoAd() {
        vivoInterstitialFullAd = new UnifiedVivoInterstitialAd(myContext, videoAdParams,interstitialAdListener);
        vivoInterstitialFullAd .setMediaListener(mediaListener);
        vivoInterstitialFullAd .loadVideoAd();
    }

    public static void showAd() {

        // Null until loadAd has run at least once. This method is reached from the reward
        // listener's onAdReady.
        if(vivoRewardVideoAd!=null){
            //2.展示广告 activity:渲染广告的Activity
            vivoRewardVideoAd.showAd(myContext);
        }

    }
    private static void showImgAd() {

        // Null until loadImgAd has run at least once.
        if(vivoInterstitialImageAd!=null){
            vivoInterstitialImageAd.showAd();
        }
    }

    private static void showVideoAd() {
        // Null until loadVieoAd has run at least once.
        if(vivoInterstitialFullAd!=null){
            //2.展示广告 activity:渲染广告的Activity
            vivoInterstitialFullAd.showVideoAd(myContext);
        }
    }

    private static UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            // Shows the video only when a request armed the flag, then clears it so a second ready
            // event does not show the video again.
            if(isLoadAndShow){
                showAd();
                isLoadAndShow = false;
            }
            Log.d(TAG, "onAdReady");

        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "onAdFailed: " + error.toString());
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");

        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");

        }

        @Override
        public void onRewardVerify() {
            Log.d(TAG, "onRewardVerify");
            // Sends the code stored by the latest loadRewardAd. In this listener, only reward
            // verification reports to native code; close and failure do not.
            CallforCpp(status);
        }
    };

    /**
     * Creates a new reward ad with adParams on every call, so initAdParams must already have run,
     * and any earlier ad reference is replaced.
     */
    public static void  loadAd(){
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(myContext, adParams,rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);

        vivoRewardVideoAd.loadAd();
    }
    protected static void showTip(String s) {
        Toast.makeText(myContext, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Registers the account callback on every call, before the check. Once mUid holds a uid, a
     * second login is refused with a toast.
     */
    public static void loginVivoAccount() { //登录
        VivoUnionSDK.registerAccountCallback(myContext, mAcccountCallback);
        if(!TextUtils.isEmpty(mUid)){
            Toast.makeText(myContext, "已登录成功，禁止重复登录", Toast.LENGTH_SHORT).show();
            return;
        }
        VivoUnionHelper.login(myContext);
    }

    public static void showFinishToast() {
        myContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(myContext, "你的奖励已经发放", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public static VivoAccountCallback mAcccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String authToken, final String uid, String userName) {
            // Stored first, so loginVivoAccount rejects further logins from this point on.
            mUid = uid;
            String roleId = "角色ID";
            String roleLevel = "角色等级";
            String roleName = "角色名称";
            String serverId = "区服ID";
            String serverName = "区服名称";
            // Reports role info built from fixed strings, then queries missed orders for the uid
            // that just logged in. Logout clears mUid, so a later login goes ahead.
            VivoUnionHelper.reportRoleInfo(new VivoRoleInfo(roleId,roleLevel,roleName,serverId,serverName));
            Toast.makeText(myContext, "登录成功", Toast.LENGTH_SHORT).show();
            VivoUnionHelper.queryMissOrderResult(uid);
        }

        @Override
        public void onVivoAccountLoginCancel() {

        }

        @Override
        public void onVivoAccountLogout(int reflectCode) {
            mUid = "";
        }
    };
}
