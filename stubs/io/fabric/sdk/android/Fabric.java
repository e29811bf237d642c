package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Fabric, which starts crash reporting kits: the kits of this stand-in need no start,
 * so it only logs each kit it is given.
 */
public class Fabric {

	public static void with(Context context, Object... kits) {
		for (Object kit : kits) {
			Log.i("Fabric", "started " + kit.getClass().getSimpleName() + " for " + context.getPackageName());
		}
	}
}
