/*
 * Loads one image from a URL on a background thread and, back on the UI thread, shows it in the
 * ImageView given at construction. Any failure yields null and leaves the view as it was.
 */
package com.jalnero.hitzee.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class DownloadImageTask extends AsyncTask<String, Void, Drawable> {

    private final ImageView imageView;

    public DownloadImageTask(ImageView imageView) {
        this.imageView = imageView;
    }

    protected Drawable doInBackground(String... urls) {
        if (urls == null || urls[0] == null) {
            return null;
        }

        String url = urls[0];
        Drawable drawable = null;
        // try-with-resources closes the stream whether decoding succeeds or throws.
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A failure while opening lands in the catch below and data that is no image decodes
            // to null, so drawable stays null.
            drawable = bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
        } catch (Exception e) {
            // getMessage can be null; String.valueOf turns that into the text "null" for the log.
            Log.e("Error", String.valueOf(e.getMessage()));

        }
        return drawable;
    }

    /**
     * Runs on the UI thread, the only thread where the ImageView may be changed.
     */
    protected void onPostExecute(Drawable result) {
        if (result != null) {
            imageView.setImageDrawable(result);
        }
    }
}
