/* Stand-in for the Umeng push SDK's notification-click helper (outside code, not served): only what this project calls. */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A notification-click intent carries the message as JSON in the EXTRA_MESSAGE extra; each intent
 * that has a valid one is handed to onMessage, any other calls nothing.
 */
public abstract class UmengNotifyClick {
    public static final String EXTRA_MESSAGE = "umeng_message";

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA_MESSAGE);
        if (json == null) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(json)));
        } catch (JSONException e) {
            // Not a message: nothing to hand on.
        }
    }

    public abstract void onMessage(UMessage message);
}
