/*
 * Builds the storage screen: when its view is created it reads the data partition and each mounted
 * physical volume with StatFs. It fills two TextViews with "used / total (percent%)". formatSize
 * turns byte counts into text with a binary unit letter, and percentUsed gives whole percents,
 * returning 0 for a zero total. The external line is written only when some volume under the
 * storage root qualifies; otherwise it keeps what the layout set.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.io.File;
import java.text.StringCharacterIterator;

public class StorageFragment extends Fragment {
    public TextView internalSpaceText;
    public TextView externalSpaceText;

    @Override
    @SuppressLint("SetTextI18n")
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storage, container, false);
        this.internalSpaceText = (TextView) view.findViewById(R.id.cl_internalSpace);
        this.externalSpaceText = (TextView) view.findViewById(R.id.cl_externalSpace);
        File dataDirectory = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDirectory.getPath());
        long blockSize = statFs.getBlockSizeLong();
        // Capacity is block count times block size: 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000 bytes.
        long totalBytes = statFs.getBlockCountLong() * blockSize;
        File availableDirectory = Environment.getDataDirectory();
        StatFs availableStatFs = new StatFs(availableDirectory.getPath());
        long availableBlockSize = availableStatFs.getBlockSizeLong();
        // Used space is capacity minus the blocks available to apps, so free blocks the file
        // system keeps back count as used.
        long usedBytes = totalBytes - (availableStatFs.getAvailableBlocksLong() * availableBlockSize);
        long usedPercent = percentUsed(usedBytes, totalBytes);
        String usedText = formatSize(usedBytes);
        String totalText = formatSize(totalBytes);
        // With 3 GiB used of 4 GiB this reads "3.0 GB / 4.0 GB (75%)".
        this.internalSpaceText.setText(usedText + " / " + totalText + " (" + usedPercent + "%)");
        File storageRoot;
        // From R on, the root of the volumes comes from Environment.getStorageDirectory() instead
        // of a fixed "/storage".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageRoot = Environment.getStorageDirectory();
        } else {
            storageRoot = new File("/storage");
        }
        // A root that cannot be listed shows no external volume.
        if (storageRoot.listFiles() == null) {
            return view;
        }
        // Only real, mounted, non-emulated volumes count as external storage
        for (int i = 0; i < storageRoot.listFiles().length; i++) {
            File volume = storageRoot.listFiles()[i];
            if (!volume.getAbsolutePath().contains("emulated") && !volume.getAbsolutePath().equals("/storage/self") && Environment.getExternalStorageState(volume).equals("mounted") && !Environment.isExternalStorageEmulated(volume)) {
                StatFs volumeStatFs = new StatFs(volume.getPath());
                long volumeBlockSize = volumeStatFs.getBlockSizeLong();
                long volumeTotalBytes = volumeBlockSize * volumeStatFs.getBlockCountLong();
                String volumeTotalText = formatSize(volumeTotalBytes);
                StatFs volumeAvailableStatFs = new StatFs(volume.getPath());
                long volumeAvailableBlockSize = volumeAvailableStatFs.getBlockSizeLong();
                long volumeUsedBytes = volumeTotalBytes - (volumeAvailableStatFs.getAvailableBlocksLong() * volumeAvailableBlockSize);
                String volumeUsedText = formatSize(volumeUsedBytes);
                long volumeUsedPercent = percentUsed(volumeUsedBytes, volumeTotalBytes);
                // This runs for every qualifying volume, so when several qualify the text shows
                // the last one in listFiles order.
                this.externalSpaceText.setText(volumeUsedText + " / " + volumeTotalText + " (" + volumeUsedPercent + "%)");
            }
        }
        return view;
    }

    /**
     * Integer percent, rounded down: 750 of 1000 gives 75. Total zero returns 0 instead of
     * dividing.
     */
    public static long percentUsed(long size, long total) {
        if (total != 0) {
            return (size * 100) / total;
        }
        return 0L;
    }

    public static String formatSize(long size) {
        // Math.abs(Long.MIN_VALUE) stays negative, so that one value is clamped to Long.MAX_VALUE
        // to keep absSize non-negative.
        long absSize = size == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(size);

        if (absSize < 1024L) {
            // Below 1024 the signed raw count is shown, so -512 prints "-512 B".
            return size + " B";
        }
        StringCharacterIterator iterator = new StringCharacterIterator("KMGTPE");

        // Step up one binary unit (K, M, G, ...) while the size still exceeds it
        long value = absSize;
        // Each pass drops ten bits and moves the letter on from K: 1536 makes no pass and stays at
        // K, while 3 GiB makes two passes and ends at G with value 3072.
        for (int i = 40; i >= 0 && absSize > 0xfffccccccccccccL >> i; i -= 10) {
            value >>= 10;
            iterator.next();
        }

        // value sits one unit below the chosen letter, so dividing by 1024.0 gives the fraction:
        // 3072 gives 3.0 and 1536 gives 1.5; signum puts back a negative sign.
        double result = (double) (value * Long.signum(size)) / 1024.0;

        // String.format uses the default locale, so the decimal separator may be a comma, as in
        // 1,5 KB.
        return String.format("%.1f %cB", result, iterator.current());
    }
}
