/*
 * Gives the rest of the app a static way to reach a Context. Once the base context is attached, it
 * is passed to a_2.k and the application instance is stored, so getAppContext() returns it from
 * then on.
 */
package org.cocos2dx.cpp;

import android.content.Context;

import b.b.a.a_2;
import b.b.a.b_2;

public class DemoApplication extends b_2 {
    private static final String TAG = "DemoApplication";
    public static String PROCESS_NAME_XXXX = "process_name_xxxx";
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a_2.k(base);

        context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getApplicationContext().getSharedPreferences("user", MODE_PRIVATE).getBoolean("user_private_agree", false);
    }
}
