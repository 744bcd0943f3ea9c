/* Test helpers: the steps a test takes as the user, Android or the native game layer. */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class Game {
    public static void giveConsent() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putBoolean("user_private_agree", true).commit();
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup();
    }

    public static void passSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The log messages under tag, oldest first. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The codes that the native game layer received. */
    public static List<String> codes() {
        return logs("CallforCpp");
    }

    /** The classes of the activities started since the last call, first started first. */
    public static List<String> started() {
        List<String> names = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            names.add(0, next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName());
        }
        return names;
    }
}
