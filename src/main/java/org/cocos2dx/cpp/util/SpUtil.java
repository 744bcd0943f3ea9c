/*
 * Keeps the app's SharedPreferences once init has been given a context; SplashActivity calls init
 * before the union SDK starts.
 */
package org.cocos2dx.cpp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SpUtil {
    private static final SpUtil INSTANCE = new SpUtil();
    private SharedPreferences preferences;

    public static SpUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
