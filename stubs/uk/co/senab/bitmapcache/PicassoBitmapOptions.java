/*
 * Stand-in for the bitmapcache add-on that no registry serves (the served bitmapcache 2.3 jar has
 * the cache itself): the options for one NetworkedCacheableImageView load.
 */
package uk.co.senab.bitmapcache;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class PicassoBitmapOptions {

    /** The drawable shown when the image cannot be loaded. */
    public int e;
    /** When bitmaps may be recycled. */
    public BitmapLruCache.RecyclePolicy j;

    public PicassoBitmapOptions(NetworkedCacheableImageView target) {
    }
}
