/*
 * Stand-in for AndroidAutoSize's onAdaptListener (me.jessyan:autosize), which Maven Central does not
 * serve: told before and after a screen (target) of the activity is adapted.
 */
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
