/*
 * Fills the system-details layout once when the view is created. It combines Build constants, JVM
 * system properties, the OpenGL ES version from ActivityManager, and the output of two shell
 * commands: getprop for the security patch and getenforce for the SELinux mode. Root status comes
 * from isRooted, and the uptime text comes from formatUptime. A failing command only leaves its
 * own label at the default value.
 */
package app.storage;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

public class SystemInfoFragment extends Fragment {
    public Context context;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                     Bundle savedInstanceState) {
        View viewSystem = inflater.inflate(R.layout.fragment_display, container, false);

        if(context==null){
            context=requireContext();
        }

        TextView txtAndNo=viewSystem.findViewById(R.id.cl_androidNo);
        txtAndNo.setText("Android "+Build.VERSION.RELEASE);

        TextView txtRoot=viewSystem.findViewById(R.id.cl_root);
        if(!isRooted()){
            txtRoot.setText("Root: Not Rooted");

        }else if(isRooted()){
            txtRoot.setText("Root: Rooted");
        }

        TextView txtsdk=viewSystem.findViewById(R.id.cl_sdk);
        txtsdk.setText("SDK Version: "+ android.os.Build.VERSION.SDK_INT);

        TextView txtcodeNmae=viewSystem.findViewById(R.id.cl_codeName);
        txtcodeNmae.setText("Android "+Build.VERSION.RELEASE);


        TextView securityPatch = viewSystem.findViewById(R.id.cl_security);

        String propName = "security_patch";
        String lineStr;
        String line = "";

        // Read getprop output until the security patch property shows up
        try {
            // redirectErrorStream merges stderr into the stream read below, so any error text is
            // scanned along with the properties.
            Process p = new ProcessBuilder().command("/system/bin/getprop")
                    .redirectErrorStream(true).start();
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    p.getInputStream()));
            line = "";


            // The accumulated text, not just the current line, is tested, so the loop stops at the
            // first line that mentions the property name. If no line matches, the label stays
            // empty.
            while ((lineStr = br.readLine()) != null) {
                line += lineStr
                        + '\n';
                if (line.contains(propName)) {
                    // getprop prints lines such as [name]: [value]. When the split yields exactly
                    // two parts, the label shows the second one, which is the bracketed value with
                    // its leading space.
                    String[] parts = lineStr.split(":");
                    if (parts.length == 2) {
                        line = parts[1];
                    }
                    break;
                }
            }
            if (lineStr == null) {
                line = "";
            }
            br.close();
            p.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        securityPatch.setText(line);

        TextView txtBuildNo=viewSystem.findViewById(R.id.cl_buildNo);
        txtBuildNo.setText(Build.DISPLAY);

        TextView baseBand=viewSystem.findViewById(R.id.cl_baseband);
        baseBand.setText(Build.getRadioVersion());

        TextView clJavaVm=viewSystem.findViewById(R.id.cl_javaVm);
        clJavaVm.setText(System.getProperty("java.vm.name") +" "+ System.getProperty("java.vm.version"));


        TextView clKernel=viewSystem.findViewById(R.id.cl_kernel);
        String kernelVersion = System.getProperty("os.version");
        clKernel.setText(kernelVersion);


        TextView clOpengl=viewSystem.findViewById(R.id.cl_opengl);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        String glVersion = info.getGlEsVersion();
        clOpengl.setText(""+ glVersion);

        TextView clRootAccess=viewSystem.findViewById(R.id.cl_rootAccess);
        clRootAccess.setText(isRooted()? "Rooted" : "Not Rooted");

        TextView clSelinux=viewSystem.findViewById(R.id.cl_seLinux);
        StringBuffer seoutput = new StringBuffer();
        String selinuxStr="Isn't Available";
        try {
            // getenforce prints a single word. Output lines are joined with no separator and
            // compared exactly: Enforcing maps to Available, Permissive to Unavailable, and
            // anything else to Unable to determine. Any exception from exec, waitFor or reading
            // keeps Isn't Available.
            Process process = Runtime.getRuntime().exec("getenforce");
            process.waitFor();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            String seLine = "";
            while ((seLine = reader.readLine()) != null) {
                seoutput.append(seLine);
            }
            reader.close();
            process.destroy();
            String result = seoutput.toString();
            if("Enforcing".equals(result)) {
                selinuxStr="Available";
            }else if ("Permissive".equals(result)){
                selinuxStr="Unavailable";
            }else {
                selinuxStr="Unable to determine";
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
        clSelinux.setText(selinuxStr);



        // uptimeMillis counts time since boot but excludes deep sleep, so the label can be shorter
        // than wall-clock time since boot.
        long uptime = SystemClock.uptimeMillis();

        TextView sysuptime=viewSystem.findViewById(R.id.cl_sysUptime);
        sysuptime.setText(formatUptime(uptime ));

        final Handler mHandler = new Handler();

        return viewSystem;
    }

    /**
     * Returns true as soon as any listed su or Superuser path exists. It only checks whether files
     * exist, so a rooted device without these files reads as not rooted. It runs two or three
     * times per view creation, and each call repeats the file checks.
     */
    public final boolean isRooted() {
        boolean found = false;
        String[] places = { "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su",
        };
        for (String where : places) {
            if ( new File( where ).exists() ) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Rounds milliseconds to whole seconds, then peels off hours and minutes. For example,
     * 3,725,400 ms becomes 3725 s; one hour leaves 125 s, and two minutes leave 5, giving
     * 01:02:05. Below one hour the hours field is dropped, so 125,000 ms gives 02:05. Hours are
     * not capped at 24.
     */
    public final String formatUptime(long uptime) {
        double uptimeDoub = uptime;
        uptimeDoub = uptimeDoub / 1000;
        long uptimeSecs = Math.round(uptimeDoub);
        String uptimeStr = "";
        long hours = 0;
        long mins = 0;
        hours = TimeUnit.SECONDS.toHours(uptimeSecs);
        if (hours > 0) {
            uptimeSecs -= TimeUnit.HOURS.toSeconds(hours);
        }
        if (uptimeSecs > 0) {
            mins = TimeUnit.SECONDS.toMinutes(uptimeSecs);
        }
        if (mins > 0) {
            uptimeSecs -= TimeUnit.MINUTES.toSeconds(mins);
        }
        if (hours > 0) {
            uptimeStr = String.format("%02d:%02d:%02d", hours, mins, uptimeSecs);
        } else {
            uptimeStr = String.format("%02d:%02d", mins, uptimeSecs);
        }
        return uptimeStr;
    }


}
