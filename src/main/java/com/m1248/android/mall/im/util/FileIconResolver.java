/*
 * Maps a file name to one of three platform drawables: gallery for images, play for audio and
 * video, and save for everything else.
 */
package com.m1248.android.mall.im.util;

import java.util.Locale;

/**
 * Picks the icon of a file message (a system drawable) by file extension.
 */
public class FileIconResolver {

    public static int getIconResId(String fileName) {
        // A null name becomes "", which falls to the default icon. Lower-casing with Locale.US
        // makes "Photo.JPG" match "jpg".
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.US);
        // With no dot lastIndexOf returns -1, so the whole name is taken as the extension.
        // "readme" then gets the default icon, and "a.tar.gz" gives "gz".
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return android.R.drawable.ic_menu_gallery;
            case "mp3":
            case "wav":
            case "aac":
            case "amr":
            case "mp4":
            case "3gp":
            case "avi":
            case "mkv":
                return android.R.drawable.ic_media_play;
            default:
                return android.R.drawable.ic_menu_save;
        }
    }
}
