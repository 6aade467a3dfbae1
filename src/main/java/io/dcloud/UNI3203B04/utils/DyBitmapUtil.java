/*
 * Writes a Bitmap into the public Pictures folder under the given name and, only after the write
 * succeeds, broadcasts the file to the media scanner so gallery apps list it. Each failure returns
 * false instead of throwing: the folder cannot be made, the file cannot be opened, or compress
 * reports failure.
 */
package io.dcloud.UNI3203B04.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves a picture into the phone's gallery folder (Pictures) and tells the media scanner. */
public class DyBitmapUtil {

    public static boolean saveBitmap(String fileName, Bitmap bmp, Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        // The name decides the encoding: "a.PNG" ends with ".png" after lowercasing and is saved
        // as PNG, while any other name, "a.webp" included, is written as JPEG.
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; PNG is lossless and ignores it.
            if (!bmp.compress(format, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    // A failure to close is ignored, so true can still be returned after it.
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
