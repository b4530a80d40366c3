/*
 * Returns a ColorStateList for a resource id. On API 23 and up it uses the platform call directly.
 * Below that, getColorStateList first checks a per-Context cache, then inflates the XML itself and
 * caches the result, and falls back to the framework when inflation gives null. The cache and the
 * per-thread TypedValue are static and shared, and every cache read or write holds cacheLock.
 * getDrawable only delegates to AppCompatDrawableManager.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public final class ColorStateListResolver {

    /**
     * One reusable TypedValue per thread, so isColorInt avoids allocating on each call without
     * taking the lock.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * Entries per Context, keyed by resource id; weak keys let a Context be collected together
     * with its entries. Each entry keeps the Configuration it was built under.
     */
    public static final WeakHashMap<Context, SparseArray<CachedColorStateList>> colorStateListCache = new WeakHashMap<>(0);
    public static final Object cacheLock = new Object();

    /**
     * A cache hit skips inflation. If inflation returns null (a plain color, or a parse failure),
     * nothing is cached and the framework resolves the id.
     */
    public static ColorStateList getColorStateList(Context context, int resourceId) {
        // On M+ we can just get the ColorStateList normally
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resourceId);
        }

        // First check the cache
        ColorStateList csl = getCachedColorStateList(context, resourceId);

        if (csl != null) {
            // If we found a cached value, return it
            return csl;
        }

        // Cache miss, so try and inflate it
        csl = inflateColorStateList(context, resourceId);

        if (csl != null) {
            // We inflated it, so lets cache it
            addColorStateListToCache(context, resourceId, csl);
            return csl;
        }

        // If the inflate failed, fallback to framework
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? context.getColorStateList(resourceId)
                : context.getResources().getColorStateList(resourceId);
    }

    public static Drawable getDrawable(Context context, int id) {
        return AppCompatDrawableManager.get().getDrawable(context, id);
    }

    /**
     * Returns the cached list only while its stored Configuration equals the current one. A stale
     * entry is removed and null returned, so the caller re-inflates under the new configuration
     * and caches again.
     */
    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (cacheLock) {
            SparseArray<CachedColorStateList> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                CachedColorStateList entry = entries.get(resId);
                if (entry != null) {
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    }
                    // If the configuration doesn't match, we'll remove it from the cache
                    entries.remove(resId);
                }
            }
            return null;
        }
    }

    private static void addColorStateListToCache(Context context, int resId, ColorStateList csl) {
        synchronized (cacheLock) {
            SparseArray<CachedColorStateList> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateListCache.put(context, entries);
            }
            // SparseArray.append replaces any existing entry for the same id, as put would. The
            // entry records the Configuration current at inflation time for the later equality
            // check.
            entries.append(resId, new CachedColorStateList(csl, context.getResources().getConfiguration()));
        }
    }

    private static ColorStateList inflateColorStateList(Context context, int resId) {
        // A plain color value has no XML to parse, so null sends the caller to the framework path.
        if (isColorInt(context.getResources(), resId)) {
            // The resource is a color int so return null
            return null;
        } else {
            Resources resources = context.getResources();
            XmlResourceParser rp = resources.getXml(resId);
            try {
                // Inflating against the context's theme lets theme attribute references inside the
                // XML resolve.
                return ColorStateListInflaterCompat.createFromXml(resources, rp, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
                return null;
            } finally {
                // The parser is closed on success and on failure alike.
                rp.close();
            }
        }
    }

    private static boolean isColorInt(Resources resources, int resId) {
        TypedValue value = typedValueCache.get();
        if (value == null) {
            value = new TypedValue();
            typedValueCache.set(value);
        }

        // Passing true resolves references, so an id that aliases a color is judged by its final
        // value.
        resources.getValue(resId, value, true);

        // The range covers every inline color format between the first and last color-int types.
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    public static class CachedColorStateList {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public CachedColorStateList(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
