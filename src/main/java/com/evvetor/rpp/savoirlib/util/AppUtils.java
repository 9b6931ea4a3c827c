package com.evvetor.rpp.savoirlib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shortcuts to LibUtil for the subscription service.
 */
public class AppUtils {

    /**
     * Returns the same preferences as LibUtil.getUserPreference, so values written through either
     * are shared.
     */
    public static SharedPreferences getPreferences(Context context) {
        return LibUtil.getUserPreference(context);
    }

    /**
     * The application has a single server address, so the flag does not change the result.
     */
    public static String getBaseUrl(Context context, boolean flag) {
        return LibUtil.getInternetBaseUrl();
    }
}
