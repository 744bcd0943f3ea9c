/*
 * Displays the privacy layout and finds its WebView by id, without loading anything into it.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

public class PrivacyActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_privacy);
        WebView webView = findViewById(R.id.webView);
    }

}
