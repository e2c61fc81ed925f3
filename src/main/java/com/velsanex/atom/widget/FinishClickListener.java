/*
 * Button listener that closes the given LaunchMarketActivity on any click, regardless of which
 * view.
 */
package com.velsanex.atom.widget;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final LaunchMarketActivity activity;
	
	FinishClickListener(LaunchMarketActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
