package com.velsanex.atom.widget;

import android.content.Context;

/**
 * The store type of the store that installed this package, as LaunchMarketActivity reads it.
 */
class MarketStore {
	static int getStoreType(Context context) {
		String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		if ("com.sec.android.app.samsungapps".equals(installer)) {
			return 4;
		} else if ("com.skt.skaf.A000Z00040".equals(installer)) {
			return 1;
		} else if ("android.lgt.appstore".equals(installer)) {
			return 3;
		}
		return 0;
	}
}
