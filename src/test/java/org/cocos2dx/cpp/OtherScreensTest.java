/*
 * Checks the screens outside the game flow: the privacy page, the push-click activity and the
 * application object. Each test builds its screen directly and reads views or log lines.
 */
package org.cocos2dx.cpp;

import static java.util.Collections.singletonList;
import static org.cocos2dx.cpp.Game.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.webkit.WebView;

import com.umeng.message.UmengNotifyClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void thePrivacyScreenShowsItsWebView() {
        PrivacyActivity privacy = launch(PrivacyActivity.class).get();

        // The privacy layout holds a WebView under R.id.webView.
        assertTrue(privacy.findViewById(R.id.webView) instanceof WebView);
    }

    @Test
    public void eachPushClickIntentWithAMessageIsLogged() {
        // The click intent carries the message as JSON in EXTRA_MESSAGE, which UmengNotifyClick
        // reads on create and on each new intent.
        Intent click = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class)
                .putExtra(UmengNotifyClick.EXTRA_MESSAGE, "{\"title\":\"hi\"}");
        ActivityController<MfrMessageActivity> push = Robolectric.buildActivity(MfrMessageActivity.class, click).setup();
        assertEquals(singletonList("body: {\"title\":\"hi\"}"), logs("MfrMessageActivity"));

        // Text that is not JSON is dropped on JSONException and an intent with no extra stops
        // early, so only the last of these three adds a line, making two.
        push.newIntent(new Intent().putExtra(UmengNotifyClick.EXTRA_MESSAGE, "not json"));
        push.newIntent(new Intent());
        push.newIntent(new Intent().putExtra(UmengNotifyClick.EXTRA_MESSAGE, "{\"id\":2}"));
        assertEquals(2, logs("MfrMessageActivity").size());
        assertEquals("body: {\"id\":2}", logs("MfrMessageActivity").get(1));
    }

    @Test
    public void theApplicationIsReachableOnceAttached() {
        // The application is reachable through DemoApplication once attached, and a_2.k has logged
        // exactly once.
        assertSame(RuntimeEnvironment.getApplication(), DemoApplication.getAppContext());
        assertEquals(1, logs("a_2").size());
    }
}
