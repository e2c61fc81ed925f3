/*
 * Button listener that asks LaunchMarketActivity to open a store and closes it only when
 * launchStore reports success.
 */
package com.velsanex.atom.widget;

import android.view.View;

class LaunchClickListener implements View.OnClickListener {
	final LaunchMarketActivity activity;
	
	LaunchClickListener(LaunchMarketActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.launchStore())
			activity.finish();
	}
}
