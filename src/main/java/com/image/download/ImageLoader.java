/*
 * Downloads images on a pool of three threads shared by every loader, decodes each stream and
 * posts the bitmap to the main thread to be set on its view. The synchronized map holds the last
 * URL asked for each view. DisplayImage writes it before queuing the download, and the posted task
 * reads it, so an older download that finishes late cannot overwrite a newer request for the same
 * view.
 */
package com.image.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from their URLs off the UI thread and sets them on the views. A view asked for
 * another URL meanwhile keeps the newer one; a URL that fails leaves the view as it was.
 */
public class ImageLoader {
    private static final String TAG = ImageLoader.class.getSimpleName();

    private static final ExecutorService executor = Executors.newFixedThreadPool(3);

    private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
    }

    public void DisplayImage(final String url, final ImageView imageView) {
        // A null or empty URL returns before the map is written, so a pending download for the URL
        // recorded earlier still sets its bitmap.
        if (url == null || url.equals("")) {
            return;
        }
        imageViews.put(imageView, url);
        executor.execute(new Runnable() {
            public void run() {
                try (InputStream is = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(is);
                    // decodeStream gives null for data it cannot decode, and the view is then left
                    // as it was.
                    if (bitmap == null) {
                        return;
                    }
                    handler.post(new Runnable() {
                        public void run() {
                            if (url.equals(imageViews.get(imageView))) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.i(TAG, ">DisplayImage error : " + e.toString());
                }
            }
        });
    }
}
