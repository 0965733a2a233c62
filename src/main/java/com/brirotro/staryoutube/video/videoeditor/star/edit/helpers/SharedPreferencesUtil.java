/*
 * Stores and reads one boolean under "check_permission" in the app's default preferences; it reads
 * false until it is set.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.helpers;

import android.content.Context;
import android.preference.PreferenceManager;

/** Whether the storage permission was granted, in the default shared preferences. */
public class SharedPreferencesUtil {
    private static final String KEY_CHECK_PERMISSION = "check_permission";

    public static boolean getCheckPermission(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_CHECK_PERMISSION, false);
    }

    public static void setCheckPermission(Context context, boolean granted) {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // following get sees it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_CHECK_PERMISSION, granted).apply();
    }
}
