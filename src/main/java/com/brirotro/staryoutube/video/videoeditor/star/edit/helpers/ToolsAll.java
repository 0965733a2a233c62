/*
 * Resolves layout names and view id names to resource ids in the app's own package at run time;
 * getIdentifier returns 0 when no such name exists.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.helpers;

import android.content.Context;

/** Looks up the app's resources by name. */
public class ToolsAll {
    public static int getIdLayout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int findViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
