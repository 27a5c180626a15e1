package junk;

import android.content.Context;
import android.os.Handler;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;

import config.AdConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Counts the files in the app's cache folder, then hands the count and the folder to
 * JunkFilesActivity, and their size in MB to the home pager, on the handler's thread.
 */
public final class JunkScanTask implements Runnable {
    public final Handler handler;
    public final Context context;
    public final AtomicBoolean success;

    /**
     * isTest is not read.
     */
    public JunkScanTask(Handler handler, Context context, AtomicBoolean success, boolean isTest) {
        this.handler = handler;
        this.context = context;
        this.success = success;
    }

    @Override
    public final void run() {
        // Returns without posting, so success keeps its value and the shared counts and path are
        // not touched.
        if (!JunkFilesActivity.canScan) {
            return;
        }
        File cacheDir = context.getCacheDir();
        List<File> found = new ArrayList<>();
        collectFiles(cacheDir, found);
        int count = found.size();
        long size = found.stream().mapToLong(File::length).sum();
        handler.post(() -> {
            // Whole megabytes, rounded down: 3,500,000 bytes give "3", and anything under
            // 1,048,576 gives "0".
            AdConfig.junkSize = String.valueOf(size / 1048576L);
            JunkFilesActivity.junkCount = count;
            JunkFilesActivity.junkPath = cacheDir.getPath();
            success.set(true);
        });
    }

    /** Adds every file under dir, in its subfolders too, to found. */
    public static void collectFiles(File dir, List<File> found) {
        File[] files = dir.listFiles();
        // listFiles() gives null for an unreadable folder or a non-folder. Such a folder is
        // skipped, so it adds nothing rather than failing the scan.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    collectFiles(file, found);
                } else {
                    found.add(file);
                }
            }
        }
    }
}
