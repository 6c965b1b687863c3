// Stand-in for Luban (top.zibin.luban), which is not served on Maven Central.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Image compression: the picture is decoded with a power-of-two sample size that brings its long
 * side to at most 1920 px, turned upright from its EXIF orientation, and written as a JPEG of
 * quality 60 (PNG for images with transparency) into the target folder. Files of at most
 * {@code ignoreBy} KB and paths the filter rejects are handed back unchanged.
 */
public final class Luban {

    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 60;
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Options and paths of one compression run. */
    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** Files of at most this many KB are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            ignoreByKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses each path on a background thread and reports each to the listener. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            List<String> work = new ArrayList<>(paths);
            for (String path : work) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onStart();
                    }
                });
                // Each path gets its own thread, so with several paths the listener hears back in
                // whatever order they finish, unlike Luban, which works through them one after
                // another on a serial executor.
                new Thread(() -> {
                    try {
                        File result = compress(path);
                        main.post(() -> {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (Exception | OutOfMemoryError e) {
                        main.post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                }, "Luban").start();
            }
        }

        /** Compresses every path on the calling thread, in order. */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(compress(path));
            }
            return files;
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (predicate != null && !predicate.apply(path)) {
                return source;
            }
            if (!source.isFile()) {
                throw new IOException("No image file at " + path);
            }
            if (source.length() <= ignoreByKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (longSide / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Not a decodable image: " + path);
            }
            int degrees = new ExifInterface(path).getRotationDegrees();
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
            boolean png = bitmap.hasAlpha();
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet()
                    + (png ? ".png" : ".jpg"));
            try (OutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                    throw new IOException("Compression failed for " + path);
                }
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
