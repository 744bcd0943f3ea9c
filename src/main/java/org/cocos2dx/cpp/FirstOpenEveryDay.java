/*
 * Tells whether this is the first open of the calendar day. The day last seen is kept in the
 * "user" preferences, so only the first call of each day answers true.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FirstOpenEveryDay {
    private static final String KEY = "first_open_day";

    public static boolean isTodayFirstLogin(Context context) {
        SharedPreferences settings = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (today.equals(settings.getString(KEY, ""))) {
            return false;
        }
        settings.edit().putString(KEY, today).commit();
        return true;
    }
}
