/*
 * Shows a two-button prompt. On OK it picks a store from the value MarketStore.getStoreType
 * returns and tries to open the product page for the launcher package there. onCreate wires Cancel
 * to FinishClickListener and OK to LaunchClickListener, which calls launchStore. Each open method
 * returns false when startActivity throws, so the prompt stays up and the user can retry or
 * cancel.
 */
package com.velsanex.atom.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Asks the user whether to open a store page for com.velsanex.atom.launcher. OK closes this screen
 * only when a store opened, and Cancel always closes it.
 */
public class LaunchMarketActivity extends Activity {
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_launch_market);
		
		View cancel = findViewById(R.id.cancel);
		// Null checks let the layout omit either button without crashing; a missing button simply
		// gets no listener.
		if (cancel != null) {
			cancel.setOnClickListener(new FinishClickListener(this));
		}
		View ok = findViewById(R.id.ok);
		if (ok != null) {
			ok.setOnClickListener(new LaunchClickListener(this));
		}
		
		// getActionBar returns null when the theme has no action bar, so the icon is hidden only
		// if one exists.
		if (getActionBar() != null) {
			getActionBar().setDisplayShowHomeEnabled(false);
		}
	}

	/**
	 * Package-private so LaunchClickListener can call it; any store type other than the three
	 * matched below, including unknown values, falls through to Google Play.
	 */
	final boolean launchStore() {
		final int storeType = MarketStore.getStoreType(this);
		if (storeType == 4) {	// Samsung Apps.
			return openSamsungApps();
		} else if (storeType == 1) { // T store.
			return openTStore();
		} else if (storeType == 3) { // Oz store.
			return openOzStore();
		} else {	// Google Play Store.
			return openPlayStore();
		}
	}
	
	private boolean openPlayStore() {
		try {
			// Try the Google Play app first.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.velsanex.atom.launcher"));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {  // Google Play not installed.
			e.printStackTrace();
			
			// The fallback opens the same listing over HTTPS; false is returned only when neither
			// intent resolves.
			try {
				// Open web site instead.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.velsanex.atom.launcher"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (ActivityNotFoundException e2) { // No browser either.
				e2.printStackTrace();
				return false;
			}
		}
		return true;
	}
	
	private boolean openSamsungApps() {
		try {
			Intent intent = new Intent();
			intent.setData(Uri.parse("samsungapps://ProductDetail/com.velsanex.atom.launcher"));
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	private boolean openTStore() {
		try {
			Intent intent = new Intent();
			intent.setData(Uri.parse("tstore://PRODUCT_VIEW/0000385440/0"));
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	private boolean openOzStore() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("ozstore://STORE/PID=Q06010711389"));
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (Exception e) {  // Store not installed.
			return false;
		}
		return true;
	}
}
