package com.evvetor.rpp.savoirlib.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Holds the identifier of this device (Settings.Secure.ANDROID_ID). It is kept in a static field,
 * so getIdentifier returns null until initialize has run once in the process.
 */
public class DeviceUtils {

    private static String identifier;

    public DeviceUtils() {
    }

    /**
     * An instance method writing a static field: one call on any instance sets the identifier for
     * the whole process.
     */
    public void initialize(Context context) {
        // Calling it again only repeats the query and overwrites the value.
        identifier = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getIdentifier() {
        return identifier;
    }
}
