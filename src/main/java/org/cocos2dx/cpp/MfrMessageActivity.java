/*
 * Shows a layout and hands the launching intent, plus any later intent delivered while the
 * activity is open, to a push-notification click helper. The helper's onMessage callback logs the
 * raw message body.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

public class MfrMessageActivity extends AppCompatActivity {

    private static final String TAG = "MfrMessageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mfr_message);

        mNotificationClick.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        mNotificationClick.onNewIntent(intent);
    }

    /**
     * This field initialiser runs before onCreate, so the helper already exists when onCreate and
     * onNewIntent use it.
     */
    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage message) {

            String body = message.getRaw().toString();
            Log.e(TAG, "body: " + body);
            if (TextUtils.isEmpty(body)) {

            }
        }
    };
}
