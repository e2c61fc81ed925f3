/*
 * Checks with Robolectric that the store prompt shows its title and message, that cancel finishes
 * it without starting anything, and that ok starts a view of a store address picked by the
 * installer package recorded for this app. clickOk records the installer, builds a fresh activity
 * and presses ok. Each test then reads the first intent the activity started and whether it is
 * finishing. With activity checks on, only activities registered in the shadow package manager
 * resolve, which exposes the web fallback and the case where nothing starts.
 */
package com.velsanex.atom.widget;

import android.app.ActionBar;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchMarketActivityTest {
	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The installer is recorded before the activity is built, so anything it reads at click time
	 * sees this value; null leaves no installer.
	 */
	private LaunchMarketActivity clickOk(String installer) {
		app.getPackageManager().setInstallerPackageName("com.velsanex.atom.widget", installer);
		LaunchMarketActivity activity = Robolectric.buildActivity(LaunchMarketActivity.class).setup().get();
		activity.findViewById(R.id.ok).performClick();
		return activity;
	}

	@Test
	public void showsPromptAndCancelOpensNothing() {
		LaunchMarketActivity activity = Robolectric.buildActivity(LaunchMarketActivity.class).setup().get();
		// The content frame's first child is the activity's own layout root, whose first child
		// must be the message text.
		ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getString(R.string.launchMarketTitle), activity.getTitle());
		assertEquals(activity.getString(R.string.launchMarketMessage), ((TextView) root.getChildAt(0)).getText());
		// Masking with DISPLAY_SHOW_HOME gives 0 only when the home icon is turned off.
		assertEquals(0, activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME);
		activity.findViewById(R.id.cancel).performClick();
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void okOpensTheStoreThatInstalledTheApp() {
		// Null falls to the default market address; the three named packages are the ones
		// MarketStore maps to 4, 1 and 3.
		String[][] cases = {
			{null, "market://details?id=com.velsanex.atom.launcher"},
			{"com.sec.android.app.samsungapps", "samsungapps://ProductDetail/com.velsanex.atom.launcher"},
			{"com.skt.skaf.A000Z00040", "tstore://PRODUCT_VIEW/0000385440/0"},
			{"android.lgt.appstore", "ozstore://STORE/PID=Q06010711389"},
		};
		// Each row builds a new activity, and clickOk overwrites the previous row's installer.
		for (String[] c : cases) {
			LaunchMarketActivity activity = clickOk(c[0]);
			assertEquals(c[1], shadowOf(activity).getNextStartedActivity().getDataString());
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void playFallsBackToWebPage() {
		// With this on, a started intent that no registered activity handles is not recorded, so
		// the market address fails and only the https browser below can answer.
		shadowOf(app).checkActivities(true);
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		ComponentName browser = new ComponentName("browser", "Browser");
		pm.addActivityIfNotPresent(browser);
		// CATEGORY_DEFAULT is needed because implicit startActivity intents match only filters
		// that carry it.
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("https");
		pm.addIntentFilterForActivity(browser, filter);
		LaunchMarketActivity activity = clickOk(null);
		assertEquals("https://play.google.com/store/apps/details?id=com.velsanex.atom.launcher", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void promptStaysOpenWhenNoStoreStarts() {
		// Nothing is registered, so neither address resolves and the prompt must stay open.
		shadowOf(app).checkActivities(true);
		for (String installer : new String[] {null, "com.sec.android.app.samsungapps"}) {
			LaunchMarketActivity activity = clickOk(installer);
			assertNull(shadowOf(activity).getNextStartedActivity());
			assertFalse(activity.isFinishing());
		}
	}
}
