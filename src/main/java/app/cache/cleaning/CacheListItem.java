package app.cache.cleaning;

import java.io.Serializable;

/**
 * One selected app handed to the cleaning screen: its label, its shown cache size and its package.
 */
public final class CacheListItem implements Serializable {
    /**
     * Serializable so it can travel as an Intent extra; any field added must be serializable too.
     */
    public final String appName;
    public final String cacheSize;
    public final String packageName;

    public CacheListItem(String appName, String cacheSize, String packageName) {
        this.appName = appName;
        this.cacheSize = cacheSize;
        this.packageName = packageName;
    }
}
