/*
 * Stand-in for Tiny (com.zxy.android:tiny), an image compressor that Maven Central does not serve:
 * only the members this app calls. Compression uses Android's Bitmap API instead of Tiny's native
 * libjpeg-turbo; init(Application) gives it the content resolver and the output folder.
 */
package com.zxy.tiny;

import android.app.Application;
import android.net.Uri;

import com.zxy.tiny.core.CompressEngine;

public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /** An image file given by its path. */
    public CompressEngine source(String path) {
        return new CompressEngine(path);
    }

    /** An image given by a content:// or file:// Uri. */
    public CompressEngine source(Uri uri) {
        return new CompressEngine(uri);
    }

    public static class FileCompressOptions {
        /** JPEG quality, 0-100. */
        public int quality = 76;
        /** Where the result is written; null puts it in the app's "tiny" folder under a new name. */
        public String outfile;
    }
}
