/*
 * Screen that never stays open. It checks whether any installed activity handles the launcher's
 * SHOW_WIDGETMANAGER action. If one does, it starts that action with this app's package name;
 * otherwise it opens LaunchMarketActivity. It then finishes itself in both cases.
 */
package com.velsanex.atom.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	@Override
	public void onCreate(Bundle bundle) {	
		super.onCreate(bundle);
		setContentView(R.layout.activity_main);

		// If no installed launcher handles the SHOW_WIDGETMANAGER intent,
		// start LaunchMarketActivity to redirect to the market
		if (getWidgetManagerPackages().size() > 0) {			
			Intent showIntent = new Intent("com.velsanex.atom.launcher.intent.action.SHOW_WIDGETMANAGER");
			// The handler receives this app's package name under the widget_package extra.
			showIntent.putExtra("widget_package", getPackageName());
			startActivity(showIntent);
		} else {
			Intent marketIntent = new Intent(this, LaunchMarketActivity.class);
			marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(marketIntent);
		}

		finish();
	}

	private ArrayList<String> getWidgetManagerPackages() {
		ArrayList<String> packageNames = new ArrayList<String>();
		PackageManager pm = getPackageManager();
		List<ResolveInfo> resolveInfos = pm.queryIntentActivities(new Intent("com.velsanex.atom.launcher.intent.action.SHOW_WIDGETMANAGER"), 0/* flags */);
		// A null or empty query result yields an empty list, which sends onCreate down the market
		// path.
		if (resolveInfos != null && resolveInfos.size() > 0) {
			for (ResolveInfo ri : resolveInfos) {
				packageNames.add(ri.activityInfo.packageName);
			}
		}
		return packageNames;
	}
}
