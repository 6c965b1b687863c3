package com.garrilix.hualu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;

import com.garrilix.hualu.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Base64 helpers for the web pages' JavaScript bridge and the token header.
 */
public class Base64Util {

    /**
     * UTF-8 text to Base64 on one line, e.g. "a:b" gives "YTpi"; null gives "".
     */
    public static String getBASE64(String s) {
        if (s == null) {
            return "";
        }
        return Base64.encodeToString(s.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Decodes Base64 image data (without the "data:...;base64," prefix); null when it is not an
     * image.
     */
    public static Bitmap base64ToPicture(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Saves the bitmap as name.jpg in the app's picture folder, makes it known to the gallery and
     * returns its path; "" when the bitmap is null or cannot be written.
     */
    public static String saveImg(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return "";
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }

    /**
     * Downloads the image at imageUrl (or reads it when it is a local path) and returns its bytes
     * as Base64 on one line; "" on any failure. Blocks, so call it off the main thread.
     */
    public static String imageChangeBase64(String imageUrl) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return "";
        }
        try {
            InputStream in;
            HttpURLConnection connection = null;
            if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) {
                connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                connection.setConnectTimeout(10 * 1000);
                connection.setReadTimeout(10 * 1000);
                in = connection.getInputStream();
            } else {
                in = new java.io.FileInputStream(imageUrl);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes decoded Base64 data to a new .png file in the app's cache folder and returns it, for
     * uploading.
     */
    public static File decoderBase64File(String base64) throws IOException {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        File file = new File(MyApplication.getAppContext().getCacheDir(), System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
