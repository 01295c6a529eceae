/*
 * Checks that the manifest registers Providerw as the app-widget receiver with its provider
 * metadata. It then runs onUpdate against a capturing AppWidgetManager and applies the RemoteViews
 * it hands over. Clicking the inflated layout must start Main.
 */
package com.jalribex.liedetectorjoke;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderwTest {

    @Test
    public void tappingTheWidgetOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Looks up this package's receivers for the widget update broadcast with metadata and
        // takes the first one.
        ActivityInfo receiver = app.getPackageManager().queryBroadcastReceivers(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setPackage(app.getPackageName()), PackageManager.GET_META_DATA).get(0).activityInfo;
        assertEquals(Providerw.class.getName(), receiver.name);
        assertEquals(R.xml.widget_info, receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        // A one-element array lets the anonymous manager store the views it receives for use after
        // onUpdate returns.
        RemoteViews[] handed = new RemoteViews[1];
        // Only the ComponentName overload of updateAppWidget is overridden, so handed[0] is filled
        // only if onUpdate calls that form.
        new Providerw().onUpdate(app, new AppWidgetManager(app, null) {
            @Override
            public void updateAppWidget(ComponentName provider, RemoteViews views) {
                handed[0] = views;
            }
        }, new int[] {1});
        // apply inflates the views into a real view tree, and the click fires the pending intent
        // set on LinearLayout01.
        handed[0].apply(app, new FrameLayout(app)).findViewById(R.id.LinearLayout01).performClick();
        assertEquals(Main.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
