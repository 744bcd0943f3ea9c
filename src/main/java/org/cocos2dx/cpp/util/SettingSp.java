/*
 * Read-only access to the app's settings, the default SharedPreferences of the application. Each
 * getter returns the stored value, or the given default when none is stored. It reaches the app
 * through DemoApplication, so it works before any activity has started.
 */
package org.cocos2dx.cpp.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2dx.cpp.DemoApplication;

public class SettingSp {
    private static final SettingSp INSTANCE = new SettingSp();

    public static SettingSp getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(DemoApplication.getAppContext());
    }

    public String getStringValue(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }
}
