/*
 * The start (not part of the test run): launches the manifest's launcher activity under Robolectric
 * as Android would, follows each activity that is started, and prints what a user sees and the log
 * lines. It then plays the native game layer: each JNIConnect method named in -Dcalls (a comma list)
 * is called in order once AppActivity is up.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller of the activity now shown; null until the first show.
     */
    private ActivityController<? extends Activity> screen;
    /**
     * How many toasts and dialogs are already printed, so each settle prints only the new ones.
     */
    private int toasts;
    private int dialogs;

    @Test
    public void start() throws Exception {
        // Sends Robolectric's log lines to standard output, mixed in order with the screens
        // printed here.
        ShadowLog.stream = System.out;
        ShadowLog.setLoggable("LifecycleMonitor", Log.INFO);
        // The package's launch intent, the one the home screen would fire.
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Splitting the empty default yields one empty string, which the isEmpty check skips;
        // -Dcalls=fun,loadBanner calls fun, then loadBanner.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (!call.isEmpty()) {
                System.out.println("> native layer calls JNIConnect." + call + "()");
                // getMethod finds only public methods with no parameters, and invoke with a null
                // target works only on a static one; any other name throws.
                JNIConnect.class.getMethod(call).invoke(null);
                settle();
            }
        }
    }

    private void show(Intent intent) throws Exception {
        // The old screen is paused and stopped but destroyed only when it is finishing, so one
        // that stays behind keeps its state, as on a device.
        if (screen != null) {
            screen.pause().stop();
            if (screen.get().isFinishing()) {
                screen.destroy();
            }
        }
        // The intent must name its component, because the class is loaded from that name.
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("= on screen: " + activity.getSimpleName());
        // setup takes the new activity through create, start and resume before the looper is run.
        screen = Robolectric.buildActivity(activity, intent).setup();
        settle();
    }

    /** Lets ten seconds pass on the main looper, prints new toasts and dialogs, follows a start. */
    private void settle() throws Exception {
        // Runs every task posted on the main looper that falls due in the next ten seconds,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Object text = ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text");
            System.out.println("= toast: " + text);
        }
        List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
        for (; dialogs < shownDialogs.size(); dialogs++) {
            // Each shown dialog is cast to AlertDialog and read for both buttons, so a dialog of
            // any other kind, or one lacking either button, throws here.
            AlertDialog dialog = (AlertDialog) shownDialogs.get(dialogs);
            System.out.println("= dialog: " + shadowOf(dialog).getMessage() + " ["
                    + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
                    + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        }
        List<Intent> started = new ArrayList<>();
        // Each drained intent goes to the front, which reverses the drain order and leaves the
        // list first started first.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        Intent activity = null;
        for (Intent next : started) {
            // An intent with no component is a system screen such as a permission request: it is
            // printed but not shown, and the last explicit intent is the one followed.
            if (next.getComponent() == null) {
                System.out.println("= system screen: " + next.getAction());
            } else {
                activity = next;
            }
        }
        if (activity != null) {
            show(activity);
        } else if (screen.get().isFinishing()) {
            System.out.println("= " + screen.get().getClass().getSimpleName() + " finished");
        }
    }
}
