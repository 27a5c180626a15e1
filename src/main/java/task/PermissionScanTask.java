/*
 * Runs one of three jobs on target, chosen by kind. Kind 0 calls a CallbackDelegate's callback.
 * Kind 1 builds a PerfMetric from an AppStartTrace and hands it to the trace's logger. Any other
 * kind collects the permissions requested by the package a VirusDetailActivity names. The scan
 * walks every installed application; for the one whose name matches, it reads PackageInfo with
 * GET_PERMISSIONS and appends the requested permissions. The metric is one parent span with three
 * subtraces that split it in order, plus one session.
 */
package task;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import metric.PerfMetric;
import metric.ProcessState;
import timing.Timestamp;

public final class PermissionScanTask implements Runnable {
    public final int kind;
    public final Object target;

    public PermissionScanTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        // Though written first, the default branch is still taken only for kinds other than 0 and
        // 1.
        switch (kind) {
            default: {
                VirusDetailActivity virusDetailActivity = (VirusDetailActivity) target;
                int defaultFlags = VirusDetailActivity.DEFAULT_FLAGS;

                List<ApplicationInfo> packageList;
                final PackageManager packageManager = virusDetailActivity.getApplicationContext().getPackageManager();
                // On newer Android versions, package visibility rules limit which apps this list
                // contains.
                packageList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                for (int i = 0; i < packageList.size(); i++) {
                    Log.d("pack name", "Package: " + packageList.get(i).packageName);

                    // A match starts a second lookup; permissions is appended to, not replaced, so
                    // running this twice on one activity lists each permission twice.
                    if (packageList.get(i).packageName.equals(virusDetailActivity.packageName))
                        try {
                            PackageInfo packageInfo = packageManager.getPackageInfo(packageList.get(i).packageName, PackageManager.GET_PERMISSIONS);
                            // requestedPermissions is null when the app requests none, hence the
                            // check below.
                            String[] array = packageInfo.requestedPermissions;
                            //check for any permissions requested
                            if (array != null) {

                                //log the permission track to the console
                                virusDetailActivity.permissions.addAll(Arrays.asList(array));
                                Log.d("TAG permissions", "Permissions: " + virusDetailActivity.permissions.toString());

                            }

                        } catch (PackageManager.NameNotFoundException e) {


                            // If the package is gone by the second lookup, the error is printed
                            // and nothing is added.
                            e.printStackTrace();
                        }

                }
                return;

            }
            case 0:
                CallbackDelegate callbackDelegate = (CallbackDelegate) target;
                Intrinsics.checkNotNullParameter(callbackDelegate, "this$0");
                callbackDelegate.delegate.onQuery();
                return;
            case 1:
                AppStartTrace appStartTrace = (AppStartTrace) target;
                AppStartTrace trace = AppStartTrace.F;

                Objects.requireNonNull(appStartTrace);
                // The parent metric "_as" starts at x's wall time and lasts A's elapsedMicros
                // minus x's; for example 1,000 and 451,000 give 450,000 µs.
                PerfMetric.PerfMetricBuilder builder = PerfMetric.newBuilder();
                builder.setName("_as");
                Timestamp timestamp = appStartTrace.x;
                builder.setStartTimeUs(timestamp.wallTimeMicros);
                Timestamp timestamp2 = appStartTrace.x;
                Timestamp timestamp3 = appStartTrace.A;

                Objects.requireNonNull(timestamp2);
                builder.setDurationUs(timestamp3.elapsedMicros - timestamp2.elapsedMicros);

                // Capacity 3 fits the three subtraces below, which cover x to y, y to z and z to
                // A, so their durations add up to the parent's; for example 100,000 + 200,000 +
                // 150,000 = 450,000 µs.
                ArrayList arrayList = new ArrayList(3);
                PerfMetric.PerfMetricBuilder builder2 = PerfMetric.newBuilder();
                builder2.setName("_astui");
                Timestamp timestamp4 = appStartTrace.x;
                builder2.setStartTimeUs(timestamp4.wallTimeMicros);
                Timestamp timestamp5 = appStartTrace.x;
                Timestamp timestamp6 = appStartTrace.y;

                Objects.requireNonNull(timestamp5);
                builder2.setDurationUs(timestamp6.elapsedMicros - timestamp5.elapsedMicros);
                arrayList.add((PerfMetric) builder2.build());
                PerfMetric.PerfMetricBuilder builder3 = PerfMetric.newBuilder();
                builder3.setName("_astfd");
                Timestamp timestamp7 = appStartTrace.y;
                builder3.setStartTimeUs(timestamp7.wallTimeMicros);
                Timestamp timestamp8 = appStartTrace.y;
                Timestamp timestamp9 = appStartTrace.z;

                Objects.requireNonNull(timestamp8);
                builder3.setDurationUs(timestamp9.elapsedMicros - timestamp8.elapsedMicros);
                arrayList.add((PerfMetric) builder3.build());
                PerfMetric.PerfMetricBuilder builder4 = PerfMetric.newBuilder();
                builder4.setName("_asti");
                Timestamp timestamp10 = appStartTrace.z;
                builder4.setStartTimeUs(timestamp10.wallTimeMicros);
                Timestamp timestamp11 = appStartTrace.z;
                Timestamp timestamp12 = appStartTrace.A;

                Objects.requireNonNull(timestamp11);
                builder4.setDurationUs(timestamp12.elapsedMicros - timestamp11.elapsedMicros);
                arrayList.add((PerfMetric) builder4.build());

                // copyOnWrite makes the builder's instance mutable before addAllSubtraces writes
                // into it directly.
                builder.copyOnWrite();
                PerfMetric.addAllSubtraces(builder.instance, arrayList);

                // The session from C is attached last, just before the metric is built and logged.
                builder.addSessions(appStartTrace.C.toSession());

                appStartTrace.s.log(builder.build(), ProcessState.FOREGROUND_BACKGROUND);
                return;

        }

    }
}
