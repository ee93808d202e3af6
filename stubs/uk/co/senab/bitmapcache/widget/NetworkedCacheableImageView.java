/*
 * Stand-in for the bitmapcache add-on that no registry serves: an image view that loads its image
 * from a URL off the main thread and shows the options' error image when that fails.
 */
package uk.co.senab.bitmapcache.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import java.io.InputStream;
import java.net.URL;

import uk.co.senab.bitmapcache.CacheableImageView;
import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class NetworkedCacheableImageView extends CacheableImageView {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(final String url, final PicassoBitmapOptions options) {
        setTag(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = new URL(url).openStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    bitmap = null;
                }
                final Bitmap loaded = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!url.equals(getTag())) {
                            return;
                        }
                        if (loaded != null) {
                            setImageBitmap(loaded);
                        } else if (options.e != 0) {
                            setImageResource(options.e);
                        }
                    }
                });
            }
        }).start();
    }
}
