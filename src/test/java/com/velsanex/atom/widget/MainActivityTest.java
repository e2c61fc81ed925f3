/*
 * Checks both routes out of MainActivity. When some activity answers the widget manager action,
 * MainActivity starts that action with its own package name as the widget_package extra. When
 * nothing answers, it starts LaunchMarketActivity instead, and in both cases it finishes.
 */
package com.velsanex.atom.widget;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static final String SHOW = "com.velsanex.atom.launcher.intent.action.SHOW_WIDGETMANAGER";

	@Test
	public void handsOffToInstalledLauncher() {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		// Registering the component and its filter makes SHOW resolvable; the second test
		// registers nothing.
		ComponentName launcher = new ComponentName("com.velsanex.atom.launcher", "WidgetManager");
		pm.addActivityIfNotPresent(launcher);
		pm.addIntentFilterForActivity(launcher, new IntentFilter(SHOW));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SHOW, sent.getAction());
		assertEquals("com.velsanex.atom.widget", sent.getStringExtra("widget_package"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void opensStorePromptWithoutLauncher() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LaunchMarketActivity.class.getName(), sent.getComponent().getClassName());
		// Comparing the whole flag set means NEW_TASK must be the only flag.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, sent.getFlags());
		assertTrue(activity.isFinishing());
	}
}
