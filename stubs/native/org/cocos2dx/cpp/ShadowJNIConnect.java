/*
 * Stand-in for the native game layer: a Robolectric shadow (named in robolectric.properties) that
 * receives each code JNIConnect.CallforCpp sends and logs it under the tag CallforCpp.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JNIConnect.class)
public class ShadowJNIConnect {
    @Implementation
    protected static void CallforCpp(int newStatus) {
        Log.i("CallforCpp", String.valueOf(newStatus));
    }
}
