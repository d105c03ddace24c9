/*
 * Static device checks: two version flags, each the negation of the other, and a pad-versus-phone
 * test based on screen size.
 */
package garralin.tdtlibrary.util;

import android.content.Context;
import android.content.res.Configuration;

public class AndroidUtil {

	public static boolean isOldVersion() {
		return false;
	}

	public static boolean isNewVersion() {
		return !isOldVersion();
	}

	/**
	 * 是否为Pad设备
	 */
	public static boolean isPad(Context context) {
		// Keeps only the size bits; large and extra-large screens count as pad.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * 是否为Phone设备
	 */
	public static boolean isPhone(Context context) {
		return !isPad(context);
	}
}
