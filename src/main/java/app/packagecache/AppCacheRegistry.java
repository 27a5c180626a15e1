/*
 * Keeps the per-package cache entries in one static, mutable list and offers queries and updates
 * over it. listPackageNames filters on the dismissed flag, which markAllDismissed sets and
 * updateEntry clears. So calling markAllDismissed and then updateEntry for some packages leaves
 * only those packages, if cleanable, in the result. Lookups by package name scan the list in order
 * and act on the first match. sortEntries reorders the shared list in place.
 */
package app.packagecache;

import android.app.usage.StorageStats;
import android.content.pm.PackageInfo;
import android.os.Build;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AppCacheRegistry {

    public static final AppCacheRegistry instance = new AppCacheRegistry();
    /**
     * Static, so every caller and the singleton instance work on this one list of AppCacheEntry
     * objects.
     */
    public static ArrayList entries = new ArrayList();

    /**
     * Drops dismissed entries, then non-cleanable ones, then maps what is left to package names in
     * list order; an empty list, or one where all entries are dismissed, gives an empty result.
     */
    public final List<String> listPackageNames() {
        ArrayList allEntries = entries;
        ArrayList notDismissed = new ArrayList();

        Iterator iterator = allEntries.iterator();
        Object object = null;
        while (iterator.hasNext()) {
            object = iterator.next();
            if (!((AppCacheEntry) object).dismissed) {
                notDismissed.add(object);
            }

        }

        ArrayList cleanableEntries = new ArrayList();
        Iterator notDismissedIterator = notDismissed.iterator();
        Object object2 = null;
        while (notDismissedIterator.hasNext()) {
            object2 = notDismissedIterator.next();
            if (((AppCacheEntry) object2).cleanable) {
                cleanableEntries.add(object2);
            }
        }

        ArrayList names = new ArrayList(cleanableEntries.size());

        Iterator cleanableIterator = cleanableEntries.iterator();
        Object next = null;
        while (cleanableIterator.hasNext()) {
            next = cleanableIterator.next();

            AppCacheEntry entry = (AppCacheEntry) next;
            names.add(entry.packageName);
        }

        return names;
    }

    /**
     * Matches the first entry by package name and compares its locale with Intrinsics.areEqual,
     * which counts two nulls as equal; a package with no entry gives false.
     */
    public final boolean hasMatchingLocale(PackageInfo packageInfo, Locale locale) {
        Iterable<AppCacheEntry> iterable = entries;
        Iterator iterator = iterable.iterator();
        Object next = null;
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (Intrinsics.areEqual(((AppCacheEntry) candidate).packageName, packageInfo.packageName)) {
                next = candidate;
                break;
            }
        }

        AppCacheEntry targetEntry = (AppCacheEntry) next;
        return (targetEntry != null ? Intrinsics.areEqual(targetEntry.locale, locale) : false);
    }

    /**
     * Each stage asks its delegate first, so the innermost one decides first: not dismissed first,
     * then cleanable first, then larger cache first, then label. Below O the chain has no
     * cache-size stage, since StorageStats only exists from API 26.
     */
    public final void sortEntries() {
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CollectionsKt.sortWith(entries, new LabelComparator(new CacheSizeComparator(new SelectedFirstComparator(new DismissedComparator()))));
        }
        else {
            CollectionsKt.sortWith(entries, new LabelFallbackComparator(new SelectedFirstFallbackComparator(new DismissedFallbackComparator())));
        }
    }

    /**
     * Refreshes the first matching entry and clears its dismissed flag, so listPackageNames
     * reports it again; a package with no entry is ignored, not added.
     */
    public final void updateEntry(PackageInfo packageInfo, String str, Locale locale) {
        AppCacheEntry elem = null;

        for (Object element : entries) {
            if (Intrinsics.areEqual(((AppCacheEntry) element).packageName, packageInfo.packageName)) {
                elem = (AppCacheEntry) element;
                break;
            }

        }
        AppCacheEntry appCacheEntry = elem;

        if (appCacheEntry != null) {
            appCacheEntry.label = str;
            appCacheEntry.locale = locale;
            appCacheEntry.dismissed = false;
        }

    }

    /**
     * After this, listPackageNames returns an empty list until updateEntry clears the flag on some
     * entry.
     */
    public final void markAllDismissed() {
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            ((AppCacheEntry) iterator.next()).dismissed = true;
        }
    }

    public final static class AppCacheEntry {
        public final PackageInfo packageInfo;
        public final String packageName;
        public String label;
        public Locale locale;
        public StorageStats storageStats;
        public boolean cleanable;
        public boolean dismissed;

        /**
         * Intrinsics throws if name is null; every new entry starts out not dismissed.
         */
        public AppCacheEntry(PackageInfo packageInfo, String name, String label, Locale locale, StorageStats storageStats, boolean cleanable) {
            Intrinsics.checkNotNullParameter(name, "name");

            this.packageInfo = packageInfo;
            this.packageName = name;
            this.label = label;
            this.locale = locale;
            this.storageStats = storageStats;
            this.cleanable = cleanable;
            this.dismissed = false;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AppCacheEntry)) {
                return false;
            }
            AppCacheEntry other = (AppCacheEntry) o;
            // All seven fields take part, so two entries for one package that differ only in
            // dismissed are not equal.
            if (!Intrinsics.areEqual(this.packageInfo, other.packageInfo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.label, other.label)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.locale, other.locale)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.storageStats, other.storageStats)) {
                return false;
            }
            if (this.cleanable != other.cleanable) {
                return false;
            }
            return this.dismissed == other.dismissed;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in the same order as equals with factor 31; a null storageStats
            // adds 0.
            int result = this.packageInfo.hashCode() * 31;
            result = HashUtils.combine(this.packageName, result, 31);
            result = HashUtils.combine(this.label, result, 31);
            result = (this.locale.hashCode() + result) * 31;

            int statsHash = this.storageStats == null ? 0 : this.storageStats.hashCode();
            result = (result + statsHash) * 31;
            result = (result + (this.cleanable ? 1 : 0)) * 31;
            return result + (this.dismissed ? 1 : 0);
        }

        @Override
        public final String toString() {
            // Only the package name is printed, so entries that differ in label or flags print
            // alike.
            String packageName = this.packageName;

            return packageName;
        }
    }
}
