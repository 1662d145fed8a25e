/*
 * Stand-in for Tiny's FileCompressEngine (com.zxy.android:tiny), which Maven Central does not serve:
 * only the members this app calls. On a worker thread it decodes the image, scales it so that its
 * longer side is at most 1280 pixels, and writes it as a JPEG (a PNG when the image has transparency);
 * the callback then gets the bitmap and the written file's path on the main thread, or the error.
 */
package com.zxy.tiny.core;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileCompressEngine {

    private static final int MAX_SIDE = 1280;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Object source;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    FileCompressEngine(Object source) {
        this.source = source;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        if (options != null) {
            this.options = options;
        }
        return this;
    }

    public void compress(FileWithBitmapCallback callback) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            try {
                Bitmap bitmap = decodeScaled();
                String outfile = write(bitmap);
                mainThread.post(() -> callback.callback(true, bitmap, outfile, null));
            } catch (Exception | OutOfMemoryError e) {
                mainThread.post(() -> callback.callback(false, null, null, e));
            }
        });
    }

    private Bitmap decodeScaled() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (longer / (decode.inSampleSize * 2) >= MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open()) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    private String write(Bitmap bitmap) throws IOException {
        boolean png = bitmap.hasAlpha();
        File out;
        if (options.outfile != null) {
            out = new File(options.outfile);
        } else {
            out = new File(outputFolder(), "tiny-" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        }
        File folder = out.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, options.quality, stream)) {
                throw new IOException("cannot encode " + out);
            }
        }
        return out.getAbsolutePath();
    }

    private File outputFolder() {
        Application application = Tiny.getInstance().getApplication();
        if (application == null) {
            throw new IllegalStateException("Tiny.getInstance().init(application) was not called");
        }
        File external = application.getExternalFilesDir("tiny");
        return external != null ? external : new File(application.getCacheDir(), "tiny");
    }

    private InputStream open() throws IOException {
        if (source instanceof Uri) {
            Uri uri = (Uri) source;
            if ("file".equals(uri.getScheme())) {
                return new FileInputStream(uri.getPath());
            }
            Application application = Tiny.getInstance().getApplication();
            if (application == null) {
                throw new IllegalStateException("Tiny.getInstance().init(application) was not called");
            }
            InputStream in = application.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            return in;
        }
        return new FileInputStream((String) source);
    }
}
