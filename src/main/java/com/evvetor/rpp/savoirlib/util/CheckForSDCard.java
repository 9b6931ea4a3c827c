package com.evvetor.rpp.savoirlib.util;

import android.os.Environment;

/**
 * Tells whether the shared external storage is mounted, as DownloadTask asks before writing.
 */
public class CheckForSDCard {

    public boolean isSDCardPresent() {
        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY and so gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
