/*
 * Gives paths under the app's private files folder and turns a bitmap into an in-memory JPEG
 * stream.
 */
package com.sytevio.nurseexam.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 应用文件目录
 */
public class FileUtils {

    /**
     * The folder of the module icons, created if missing.
     */
    public static String getDataDir(Context context) {
        // The folder is "index" under getFilesDir. mkdirs makes any missing parents and does
        // nothing if the folder already exists.
        File dir = new File(context.getFilesDir(), "index");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Where AvatarSaveHandler saves the module icons: the same folder as getDataDir.
     */
    public static String getAvatarDirectory(Context context) {
        return getDataDir(context);
    }

    /**
     * The bitmap as JPEG bytes, for an upload.
     */
    public static InputStream bitmapToStream(Bitmap bitmap) throws FileNotFoundException {
        // The image is compressed at quality 90 into a byte buffer that is then read back, so the
        // compressed bytes are held in memory.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return new ByteArrayInputStream(out.toByteArray());
    }
}
