/*
 * Looks up a resource id by type and name in the context's own package, returning -1 for a null
 * context or type.
 */
package com.util.game.PrivacyDetail;

import android.content.Context;

public class ResourseUtil {

	public static int getResource(Context context, String type, String name) {

		if (context == null || type == null) {
			return -1;
		}

		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

}
