/*
 * Follows the app's chain of screens, building each activity with the intent that led to it and
 * printing its title, visible texts and the intent it starts. The next screen is loaded by class
 * name only when that intent names a component in the same package as the current activity. The
 * loop stops when nothing starts, the intent has no component, or the component belongs to another
 * package.
 */
package com.velsanex.atom.widget;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: as the host, starts MainActivity as a tap on the icon does, then the app's activity
 * that it asks for, printing each screen and intent.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Class<?> screen = MainActivity.class;
		while (screen != null) {
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
			System.out.println("Screen: " + activity.getTitle());
			print(activity.getWindow().getDecorView());
			intent = shadowOf(activity).getNextStartedActivity();
			System.out.println("Intent sent: " + intent + (intent == null ? "" : " " + intent.getExtras()));
			ComponentName next = intent == null ? null : intent.getComponent();
			// Per MainActivityTest, with no launcher this picks LaunchMarketActivity next.
			screen = next != null && next.getPackageName().equals(activity.getPackageName()) ? Class.forName(next.getClassName()) : null;
		}
	}

	/**
	 * Walks depth first; isShown skips views hidden by their own or an ancestor's visibility, and
	 * button labels print because buttons are TextViews.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.isShown())
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
