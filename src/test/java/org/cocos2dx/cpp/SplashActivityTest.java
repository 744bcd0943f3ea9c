/*
 * Follows SplashActivity from launch to the game screen, with and without the consent flag that
 * giveConsent stores. Each test reads what the splash started through Game.started, its ad
 * container, toasts and log lines, and moves time with passSeconds. Without consent the tests
 * expect no SDK to be touched; with it, a login, an ad init and a splash ad that gives way to
 * AppActivity on timeout, skip or failure.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.cocos2dx.cpp.Game.*;
import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchWithoutConsentOpensTheGameAndTouchesNoSdk() {
        // Without consent, launching goes straight to AppActivity, finishes the splash and leaves
        // both SDK logs empty.
        SplashActivity splash = launch(SplashActivity.class).get();

        assertEquals(singletonList(".AppActivity"), started());
        assertTrue(splash.isFinishing());
        assertTrue(logs("VivoUnionSDK").isEmpty());
        assertTrue(logs("SDKInit").isEmpty());
    }

    @Test
    public void launchWithConsentLogsInAndShowsTheSplashAdUntilItsCountdownEnds() {
        giveConsent();
        SplashActivity splash = launch(SplashActivity.class).get();
        ViewGroup container = splash.findViewById(R.id.splash_container);

        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals(asList("suceess"), logs("SDKInit"));
        // The login found no missed order, so none is reported.
        assertFalse(String.join("\n", logs("VivoUnionSDK")).contains("reportOrderComplete"));
        // After one second the ad view sits in the container and nothing has started yet.
        passSeconds(1);
        assertEquals(1, container.getChildCount());
        assertTrue(started().isEmpty());

        // By six seconds the ad has ended: the container is empty, AppActivity is started and the
        // splash is finishing.
        passSeconds(5);
        assertEquals(0, container.getChildCount());
        assertEquals(singletonList(".AppActivity"), started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skippingTheSplashAdOpensTheGame() {
        giveConsent();
        SplashActivity splash = launch(SplashActivity.class).get();
        passSeconds(1);

        ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildAt(0).performClick();

        assertEquals(singletonList(".AppActivity"), started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedSplashLoadOpensTheGameAtOnce() {
        giveConsent();
        // The setting under this key, as it stands, is blanked before launch; the game is then
        // expected to open at once with no ad view added.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ede53d333e374cdfb7de2be13de52a85", "").commit();
        SplashActivity splash = launch(SplashActivity.class).get();

        assertEquals(singletonList(".AppActivity"), started());
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
    }

    @Test
    public void destroyingTheSplashStopsItsAd() {
        giveConsent();
        ActivityController<SplashActivity> splash = launch(SplashActivity.class);
        passSeconds(1);

        // Destroying the splash after one second means that ten more seconds pass with no
        // onAdTimeOver log and no activity started.
        splash.pause().stop().destroy();
        passSeconds(10);

        assertFalse(logs("SplashActivity").contains("onAdTimeOver"));
        assertTrue(started().isEmpty());
    }

    @Test
    public void aSecondLoginIsRefused() {
        giveConsent();
        SplashActivity splash = launch(SplashActivity.class).get();

        // The launch already logged in, so this second call is refused with the repeat-login
        // toast.
        splash.loginVivoAccount();

        assertEquals("已登录成功，禁止重复登录", ShadowToast.getTextOfLatestToast());
    }
}
