// Stand-in for the ad SDK, which no registry serves: it shows no ads, only does what the app relies on.
package com.mobilecorestats.ra4;

import android.app.Activity;

import com.ironsource.mobilcore.MobileCore;

public class RAmanager {
    public static void setContentView(Activity activity, int layout, boolean showAds) {
        activity.setContentView(layout);
    }

    /** Shows no ad; for APP_EXIT it lets the exit go ahead by finishing the activity. */
    public static void showInterstitial(Activity activity, MobileCore.AD_UNIT_SHOW_TRIGGER trigger, Object listener) {
        if (trigger == MobileCore.AD_UNIT_SHOW_TRIGGER.APP_EXIT) {
            activity.finish();
        }
    }
}
