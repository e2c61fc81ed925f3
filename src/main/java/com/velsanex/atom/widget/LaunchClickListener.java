package com.velsanex.atom.widget;

import android.view.View;

class LaunchClickListener implements View.OnClickListener {
	final LaunchMarketActivity activity;
	
	LaunchClickListener(LaunchMarketActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		boolean result = activity.launchStore();
		// Finishes only on success, so after a failed launch the user can retry or cancel.
		if (result == true)
			activity.finish();
	}
}
