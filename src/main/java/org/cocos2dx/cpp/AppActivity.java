/*
 * The game's main activity. SplashActivity opens it, and onCreate hands it to JNIConnect.init, so
 * every call that the native layer makes on JNIConnect runs against this activity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JNIConnect.init(this);
    }
}
