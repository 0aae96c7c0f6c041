package com.xuexiang.xui.widget.imageview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for XUI's ImageLoader: shows a drawable resource id at once, or fetches an image URL
 * on a background thread and shows it on the main thread (not the library's code; no cache, no
 * placeholder). A null, empty or failed load leaves the view as it is.
 */
public final class ImageLoader {

    private static final String TAG = "ImageLoader";
    private static final int TIMEOUT_MS = 10_000;
    private static final ImageLoader INSTANCE = new ImageLoader();

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "ImageLoader");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest request per view, so a slow older load cannot overwrite a newer one. */
    private final Map<ImageView, Object> mLatest = new WeakHashMap<>();

    private ImageLoader() {
    }

    public static ImageLoader get() {
        return INSTANCE;
    }

    /**
     * Shows path in the view: an Integer is a drawable resource id, a String an image URL
     * (http or https) that is downloaded and decoded off the main thread.
     */
    public void loadImage(ImageView imageView, Object path) {
        if (imageView == null) {
            return;
        }
        Object request = new Object();
        synchronized (mLatest) {
            mLatest.put(imageView, request);
        }
        if (path instanceof Integer) {
            imageView.setImageResource((Integer) path);
        } else if (path instanceof String && !((String) path).isEmpty()) {
            String url = (String) path;
            mExecutor.execute(() -> {
                Bitmap bitmap = download(url);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        synchronized (mLatest) {
                            if (mLatest.get(imageView) != request) {
                                return;
                            }
                            mLatest.remove(imageView);
                        }
                        imageView.setImageBitmap(bitmap);
                    });
                }
            });
        }
    }

    /**
     * Fetches and decodes the image, or null on any failure.
     */
    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "HTTP " + code + " for " + url);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    Log.w(TAG, "not an image: " + url);
                }
                return bitmap;
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "load failed: " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
