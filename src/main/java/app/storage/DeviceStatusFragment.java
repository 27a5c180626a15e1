/*
 * Builds a one-screen device summary when the view is created: RAM, internal and external storage,
 * battery and basic hardware facts are each read once and written into the inflated layout.
 * Storage figures come from StatFs on the data directory and the external storage directory, RAM
 * from ActivityManager.MemoryInfo and the first line of /proc/meminfo, and battery data from the
 * sticky battery broadcast. Formatting of storage sizes and the internal percentage is handed to
 * StorageFragment. The static helpers percentage and screenSize are also used by
 * ScreenInfoFragment. A first-run overlay with a hand animation is shown once and hidden on the
 * first drag across it.
 */
package app.storage;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceStatusFragment extends Fragment {



    /**
     * Total RAM in whole megabytes, filled during onCreateView from MemoryInfo.totalMem; it stays
     * zero until the view has been created.
     */
    public int totalRam;
    public ProgressBar ramBar,internalBar,batteryBar;

    public TextView ramUsedText,ramTotalText,internalUsedText,internalTotalText,batteryCapacityText,batteryTempText;
    public View surfaceView;
    public LottieAnimationView handAnimation;
    public TextView handText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                     Bundle savedInstanceState) {
        View viewOS= inflater.inflate(R.layout.fragment_os, container, false);


        surfaceView = viewOS.findViewById(R.id.surface);
        handText = viewOS.findViewById(R.id.text_view_hand);
        handAnimation = viewOS.findViewById(R.id.animation_view_hand);


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The flag lives in the default shared preferences and defaults to true, so the overlay
        // appears only on the first view creation after install; commit writes the false value
        // synchronously before the view is returned.
        boolean isFirstTime = sharedPreferences.getBoolean("firstTimeRun", true);
        if (isFirstTime) {
            // Show banner screen
            surfaceView.setVisibility(View.VISIBLE);
            handAnimation.setVisibility(View.VISIBLE);
            handText.setVisibility(View.VISIBLE);

            // Mark the first time run flag as false
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("firstTimeRun", false);
            editor.commit();
        }

        // A drag on the overlay hides it together with the animation and caption. Returning true
        // consumes every touch, so while the overlay is visible taps do not reach the views
        // beneath it. The flag written here goes to the separate "config" preferences file, not
        // the default one read above.
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    surfaceView.setVisibility(View.INVISIBLE);
                    handAnimation.setVisibility(View.INVISIBLE);
                    handText.setVisibility(View.INVISIBLE);
                    SharedPreferences sharedPref = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean("first_Start",false);
                    editor.apply();
                }
                return true;
            }
        });




        ramUsedText=viewOS.findViewById(R.id.ramUsedId);
        ramTotalText=viewOS.findViewById(R.id.ramTotalId);

        ramBar=viewOS.findViewById(R.id.cl_arc_progress);
        internalBar=viewOS.findViewById(R.id.cl_internalProgress);
        internalUsedText=viewOS.findViewById(R.id.internalId);
        internalTotalText=viewOS.findViewById(R.id.internalTotalId);


        // Used bytes are total minus available on the data partition, taken from two separate
        // StatFs snapshots.
        final long total = totalInternalBytes();
        final long used = total - availableInternalBytes();


        long parcent = StorageFragment.percentUsed(used, total);

        String ramtxt=StorageFragment.formatSize(used);
        String totalText=StorageFragment.formatSize(total);

        internalUsedText.setText(ramtxt);
        internalTotalText.setText(totalText);
        internalBar.setProgress(Math.round(parcent));

        batteryBar=viewOS.findViewById(R.id.battery_progress);
        batteryCapacityText=viewOS.findViewById(R.id.batteryCapacity);
        batteryTempText=viewOS.findViewById(R.id.batteryTemperature);


        // Passing a null receiver registers nothing and only returns the last sticky
        // ACTION_BATTERY_CHANGED intent, so the battery values are a snapshot from view creation.
        Intent intent = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Battery temperature is reported in tenths of a degree
        float temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0F;

        batteryTempText.setText(String.valueOf(temp+" °C"));


        final TextView externalUsed=viewOS.findViewById(R.id.externalId);
        final TextView externalTotal=viewOS.findViewById(R.id.externalTotalId);

        final ProgressBar externalProgress=viewOS.findViewById(R.id.cl_externalProgress);

        batteryCapacityText.setText(BatteryUtils.getBatteryCapacity(getContext()) + " mAh");

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Activity.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // MemoryInfo sizes are in bytes; dividing by 0x100000 (1,048,576) gives whole megabytes,
        // so 3,221,225,472 bytes becomes 3072.
        totalRam = (int) (mi.totalMem / 0x100000L);

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager1 = (ActivityManager) getActivity().getSystemService(Activity.ACTIVITY_SERVICE);
        activityManager1.getMemoryInfo(memoryInfo);
        long availableMegs = memoryInfo.availMem / 0x100000L;
        int availableRam = (int) availableMegs;


        percentage(totalRam - availableRam,totalRam);

        TextView ramUsed = ramUsedText;


        final DecimalFormat g = new DecimalFormat("#.##");

        String convertedSize="";
        double convMult=1024;


        ActivityManager.MemoryInfo memoryInfoused = new ActivityManager.MemoryInfo();
        ActivityManager activityManager2 = (ActivityManager) getActivity().getSystemService(Activity.ACTIVITY_SERVICE);
        activityManager2.getMemoryInfo(memoryInfoused);
        final long   availableMegsused = memoryInfoused.availMem / 0x100000L;
        final long   totalMegsused = memoryInfoused.totalMem / 0x100000L;

        long sutAp=totalMegsused-availableMegsused;


        // Used megabytes times 100 over total megabytes with integer division: 3072 total and 1024
        // available give 2048*100/3072 = 66.
        int usedpar=percentage((int) (totalMegsused-availableMegsused),(int) totalMegsused);
        ramBar.setProgress(usedpar);
        ramBar.setMax(100);
        double kb=(sutAp/convMult);
        double mb=sutAp/(convMult*convMult);
        double gb=sutAp/(convMult*convMult*convMult);
        double apane=sutAp;

        // The used megabyte count is divided by 1024 up to three times, and the first quotient
        // above 1 picks the branch and suffix. For 2048 MB, kb is 2.0 and mb is about 0.002, so
        // the third branch runs; "#.##" drops the zero decimals and formats "2".
        if(gb>1){
            convertedSize=g.format(gb).concat(" TB");
        }else if(mb>1){
            convertedSize=g.format(mb).concat(" GB");
        }else if(kb>1){
            convertedSize=g.format(kb).concat(" GB");
        }else {
            convertedSize=g.format(apane).concat(" MB");
        }

        ramUsed.setText(convertedSize);


        String ramr="";
        String valud = "";
        TextView rametTotel= ramTotalText;

        final DecimalFormat ff = new DecimalFormat("#.##");
        try {

            final RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");

            // The first line of /proc/meminfo is the MemTotal entry, in kilobytes; the loop keeps
            // the last run of digits on that line.
            String loads = reader.readLine();

            // Get the Number value from the string
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(loads);

            while (m.find()) { valud = m.group(1); }
            reader.close();


            double totalbytes= Double.parseDouble(valud);
            double kilobytes =  (totalbytes/1024);
            double megabytes = kilobytes/1024;
            double gigabytes = megabytes/1024;

            String ct="";
            // The same scaling scheme is applied to the kilobyte figure: 3,900,000 gives kilobytes
            // 3808.6, megabytes about 3.72 and gigabytes below 1, so the second branch formats
            // "3.72".
            if(gigabytes>1){
                ct=ff.format(gigabytes).concat(" TB");
            }else if(megabytes>1){
                ct=ff.format(megabytes).concat(" GB");
            }else if(kilobytes>1){
                ct=ff.format(kilobytes).concat(" MB");
            }else {
                ct=ff.format(totalbytes).concat(" KB");
            }

            ramr = ct;
        }catch (final IOException ex) {
            ex.printStackTrace();
        }

        rametTotel.setText(ramr);

        // When external storage is not mounted, exterTot and exterAvail stay zero. Both labels
        // then show the formatted zero, and percentage returns its fallback of 30 for the bar.
        final boolean externalStorageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        long exterTot = 0;

        if (externalStorageAvailable) {

            final File path = Environment.getExternalStorageDirectory();
            final StatFs stat = new StatFs(path.getPath());
            final long blockSize;
            final long totalBlocks;

                blockSize = stat.getBlockSizeLong();
                totalBlocks = stat.getBlockCountLong();


            exterTot=totalBlocks * blockSize;


        }

        int exterTotal = (int) (exterTot / 0x100000L);


        long exterAvail = 0;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize;
            long availableBlocks;

                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();

            exterAvail=availableBlocks * blockSize;
        }
        final int exterAvailabe = (int) (exterAvail / 0x100000L);


        final String specialStar = Environment.getRootDirectory().getPath();
        final StatFs statNifs = new StatFs(specialStar);
        final long alphaNifs = statNifs.getTotalBytes()/100;

        final String Beta = Environment.getRootDirectory().getPath();
        final StatFs statNibs = new StatFs(Beta);



        final int alphaNibs = (int) (statNibs.getTotalBytes()-statNibs.getAvailableBytes())/100;


        // The labels use the byte values, while the bar uses the megabyte ints: 65,536 MB total
        // and 16,384 MB free give 49,152*100/65,536 = 75.
        externalUsed.setText(StorageFragment.formatSize(exterTot - exterAvail));
        externalTotal.setText(StorageFragment.formatSize(exterTot));
        externalProgress.setProgress(percentage(exterTotal-exterAvailabe,exterTotal));

        percentage((int) alphaNifs,alphaNibs);

        IntentFilter batteryFilter= new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        Intent batteryStatus=getContext().registerReceiver(null,batteryFilter);

        int level=batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL,-1);
        int scale=batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE,-1);

        int analayziBattryp=-1;
        // EXTRA_LEVEL is relative to EXTRA_SCALE, so it is normalised to a percentage: 90 of 200
        // gives 45. If either extra is missing, the bar receives -1.
        if(level >=0 && scale > 0){
            analayziBattryp=(level * 100) / scale;
        }
        batteryBar.setProgress(analayziBattryp);


        final TextView cl_deviceName=viewOS.findViewById(R.id.cl_deviceName);
        cl_deviceName.setText(DeviceUtils.getDeviceName());

        final TextView cl_buildNo=viewOS.findViewById(R.id.cl_buildNo);
        cl_buildNo.setText("Android "+ Build.VERSION.RELEASE);

        final TextView cl_processor=viewOS.findViewById(R.id.cl_processor);
        cl_processor.setText(Build.DEVICE);

        final TextView cl_cpuType=viewOS.findViewById(R.id.cl_cpuType);
        // The supported ABIs are joined into one string, and any ABI containing "64", such as
        // arm64-v8a, marks the device as 64-bit.
        String abi = TextUtils.join(", ", Build.SUPPORTED_ABIS);

        if(abi.contains("64")) {
            cl_cpuType.setText("64-Bit");
        } else {
            cl_cpuType.setText("32-Bit");
        }

        final TextView cl_screenSize=viewOS.findViewById(R.id.cl_screenSize);
        cl_screenSize.setText(screenSize(getActivity()));

        final TextView cl_baseband=viewOS.findViewById(R.id.cl_baseband);
        cl_baseband.setText(String.valueOf(temp+" °C"));


        getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));


        return viewOS;
    }


    /**
     * Bytes available to apps on the data partition, computed as available block count times block
     * size. Both values are longs, so large partitions do not overflow.
     */
    public static long availableInternalBytes() {
        final StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        final long blockSize;
        final long availableBlocks;

            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();

        return availableBlocks * blockSize;

    }

    /**
     * Integer percentage of part over total, truncated toward zero: 512 of 2048 gives 25. A zero
     * total returns 30 instead of dividing. mainFree*100 is int arithmetic, so mainFree must stay
     * below about 21.4 million.
     */
    public static int percentage(int mainFree,int total){
        int finalApane_local=30;
        if(total!=0){
            finalApane_local=(mainFree*100)/total;
        }
        return finalApane_local;
    }

    /**
     * Returns the physical diagonal in inches, such as 6.58". The real pixel size comes
     * reflectively from Display.getRealSize, is divided by the per-axis dpi, and is combined by
     * Pythagoras: 1080x2400 at 400 dpi gives 2.7 and 6.0 inches, and sqrt(43.29) ≈ 6.58. If the
     * reflective call throws, width and height stay 0 and the result is 0.00". Locale.ENGLISH
     * keeps the decimal separator a dot.
     */
    public static String screenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = 0, height = 0;
        try {
            Point realSize = new Point();
            Display.class.getMethod("getRealSize", Point.class).invoke
                    (display, realSize);
            width = realSize.x;
            height = realSize.y;
        } catch (Exception e) {
            e.printStackTrace();
        }
        float widthDpi = metrics.xdpi;
        float heightDpi = metrics.ydpi;
        float widthInches = width / widthDpi;
        float heightInches = height / heightDpi;
        double mSi = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
        String mScrSize = String.format(java.util.Locale.ENGLISH, "%.2f", mSi) + "\"";

        return mScrSize;
    }



    /**
     * Get total internal storage bytes.
     *
     * @return Total internal storage bytes.
     */
    public static long totalInternalBytes() {
        // Reads the same data-directory StatFs as availableInternalBytes, so the two results can
        // be subtracted to get used bytes.
        final StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        final long blockSize;
        final long totalBlocks;

            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();

        return totalBlocks * blockSize;

    }


}
