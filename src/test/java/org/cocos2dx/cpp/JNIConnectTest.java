/*
 * Plays the native game layer against AppActivity: each test launches the game, calls JNIConnect's
 * static entry points as native code would, lets the main looper run with passSeconds, and then
 * checks the codes that reached the native layer, the log lines, toasts, dialogs and activities
 * started. Codes are read through Game.codes, so each one shows up as a CallforCpp log line. Time
 * only moves when passSeconds runs, so the timed limits are traced in whole seconds.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.cocos2dx.cpp.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JNIConnectTest {

    @Test
    public void onlyTheFirstGameStartOfTheDaySendsCode4() {
        // The second launch on the same day adds no code, so the list stays at the single 4.
        launch(AppActivity.class);
        assertEquals(singletonList("4"), codes());

        launch(AppActivity.class);
        assertEquals(singletonList("4"), codes());
    }

    @Test
    public void funAsksOnceForConsentAndSetsUpTheAds() {
        AppActivity game = launch(AppActivity.class).get();

        JNIConnect.fun();

        // With no permission granted, fun asks for all nine at once; it is also expected to store
        // consent, log a successful ad init and start the permission screen before the splash.
        assertEquals(9, shadowOf(game).getLastRequestedPermission().requestedPermissions.length);
        assertTrue(game.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("user_private_agree", false));
        assertEquals(singletonList("suceess"), logs("SDKInit"));
        assertEquals(asList("android.content.pm.action.REQUEST_PERMISSIONS", ".SplashActivity"), started());
    }

    @Test
    public void funSetsUpTheAdsWithoutAskingWhenEveryPermissionIsGranted() {
        // With all nine already granted, no permission screen is started and only the splash
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        AppActivity game = launch(AppActivity.class).get();

        JNIConnect.fun();

        assertEquals(singletonList(".SplashActivity"), started());
        assertTrue(game.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("user_private_agree", false));
        assertEquals(singletonList("suceess"), logs("SDKInit"));
        JNIConnect.loadRewardAdSucc();
        passSeconds(1);
        // The 4 comes from the launch; the 1 is added once the loaded reward has a second to run.
        assertEquals(asList("4", "1"), codes());
    }

    @Test
    public void aVerifiedRewardSendsTheRequestedCode() {
        launch(AppActivity.class);
        JNIConnect.fun();

        JNIConnect.loadRewardAdSucc();
        passSeconds(1);
        JNIConnect.loadHardAd();
        passSeconds(1);

        // The reward ad and the hard ad each finish a video, sending 1 and then 6, and logging two
        // completions.
        assertEquals(asList("4", "1", "6"), codes());
        assertEquals(2, Collections.frequency(logs("JNIConnect_"), "onVideoCompletion"));
    }

    @Test
    public void theFullScreenVideoLoadsAtMostOnceIn15Seconds() {
        launch(AppActivity.class);
        JNIConnect.fun();

        JNIConnect.loadFullScreenAd();
        // The first load plays at 0s and the call at 14s falls inside 15 seconds and is dropped,
        // so one completion by 16s.
        passSeconds(14);
        JNIConnect.loadFullScreenAd();
        passSeconds(2);
        assertEquals(1, Collections.frequency(logs("JNIConnect_"), "onVideoCompletion"));

        // At 16s the 15-second window has passed, so this load plays and a second completion
        // follows.
        JNIConnect.loadFullScreenAd();
        passSeconds(1);
        assertEquals(2, Collections.frequency(logs("JNIConnect_"), "onVideoCompletion"));
    }

    @Test
    public void theImageInterstitialLoadsAtMostOnceIn35Seconds() {
        launch(AppActivity.class);
        JNIConnect.fun();

        JNIConnect.loadInterstitialFullAd();
        passSeconds(20);
        // The call at 20s falls inside 35 seconds of the first and is dropped; the one at 36s
        // below is shown.
        JNIConnect.loadInterstitialFullAd();
        passSeconds(16);
        assertEquals(1, Collections.frequency(logs("JNIConnect_"), "onAdShow"));

        JNIConnect.loadInterstitialFullAd();
        passSeconds(1);
        assertEquals(2, Collections.frequency(logs("JNIConnect_"), "onAdShow"));
    }

    @Test
    public void aBannerIsHiddenUntilReadyAndReplacesTheLastOne() {
        AppActivity game = launch(AppActivity.class).get();
        JNIConnect.fun();
        // The banner is expected in the first child of the activity's content view.
        ViewGroup container = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);

        JNIConnect.loadBanner();
        passSeconds(1);
        JNIConnect.loadBanner();
        // While the second banner is still loading, its container stays hidden.
        assertEquals(View.GONE, container.getVisibility());
        passSeconds(1);

        // A second later the container holds one banner, not two, and is visible on the window;
        // four toasts were shown in all, the last reading onAdShow.
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.isAttachedToWindow());
        assertEquals(4, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
        assertEquals("onAdShow", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitAsksForConfirmation() {
        AppActivity game = launch(AppActivity.class).get();

        JNIConnect.exitGame();
        passSeconds(1);
        // The negative button leaves the game running; the positive one below finishes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        passSeconds(1);
        assertFalse(game.isFinishing());

        JNIConnect.exitGame();
        passSeconds(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        passSeconds(1);
        assertTrue(game.isFinishing());
    }

    @Test
    public void theRewardNoticeIsToasted() {
        launch(AppActivity.class);

        JNIConnect.showFinishToast();
        passSeconds(1);

        // The toast carries the reward notice text.
        assertEquals("你的奖励已经发放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginKeepsTheUidAndRefusesASecondLoginUntilLogout() {
        launch(AppActivity.class);

        JNIConnect.loginVivoAccount();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A login shows the success toast and reports the role info with the placeholder values.
        assertEquals(singletonList("reportRoleInfo 角色ID, 角色等级, 角色名称, 区服ID, 区服名称"), logs("VivoUnionSDK"));

        JNIConnect.loginVivoAccount();
        assertEquals("已登录成功，禁止重复登录", ShadowToast.getTextOfLatestToast());

        // Calling the logout callback clears the logged-in state, so the next login succeeds
        // again.
        JNIConnect.mAcccountCallback.onVivoAccountLogout(0);
        JNIConnect.loginVivoAccount();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
