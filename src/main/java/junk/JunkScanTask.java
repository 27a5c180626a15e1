package junk;

import android.content.Context;
import android.os.Handler;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;

import config.AdConfig;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Counts the files in the app's cache folder, then hands the count and the folder to
 * JunkFilesActivity, and their size in MB to the home pager, on the handler's thread.
 */
public final class JunkScanTask implements Runnable {
    public final Handler handler;
    public final Context context;
    public final AtomicBoolean success;

    public JunkScanTask(Handler handler, Context context, AtomicBoolean success, boolean isTest) {
        this.handler = handler;
        this.context = context;
        this.success = success;
    }

    @Override
    public final void run() {
        if (!JunkFilesActivity.canScan) {
            return;
        }
        File cacheDir = context.getCacheDir();
        int count = countFiles(cacheDir);
        long size = sizeOf(cacheDir);
        handler.post(() -> {
            AdConfig.junkSize = String.valueOf(size / 1048576L);
            JunkFilesActivity.junkCount = count;
            JunkFilesActivity.junkPath = cacheDir.getPath();
            success.set(true);
        });
    }

    public static int countFiles(File dir) {
        int count = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                count += file.isDirectory() ? countFiles(file) : 1;
            }
        }
        return count;
    }

    public static long sizeOf(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? sizeOf(file) : file.length();
            }
        }
        return size;
    }
}
