/*
 * Drives a home screen widget whose tap opens the Main activity of this package. The launch Intent
 * and its PendingIntent are kept in static fields, so they are built on the first update in a
 * process and reused after that.
 */
package com.jalribex.liedetectorjoke;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

public class Providerw extends AppWidgetProvider {

	private static Intent appIntent = null;
	private static PendingIntent configPendingIntent = null;

	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) 
	{

		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.providerek);
		ComponentName watchWidget = new ComponentName(context, Providerw.class);
	
		if(appIntent == null){
			String app_packge_name = context.getApplicationContext().getPackageName();
			appIntent = new Intent();
			// The class name is built from the package name, so it resolves to Main here.
			appIntent.setComponent(new ComponentName(app_packge_name, app_packge_name+ ".Main"));
		}
		
		if(configPendingIntent == null){
			Bundle extras = new Bundle();
			appIntent.putExtras(extras);
			// Request code 0 and no flags; the cached value is reused on later updates.
			configPendingIntent = PendingIntent.getActivity(context, 0, appIntent, 0);
		}
				
		remoteViews.setOnClickPendingIntent(R.id.LinearLayout01,configPendingIntent);
				
		// Updates every instance of this provider by component name rather than the ids passed in.
		appWidgetManager.updateAppWidget(watchWidget, remoteViews);
	}
}
