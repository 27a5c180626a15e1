// Stand-in for Crashlytics' CrashlyticsReport (as crash.CrashReport, compile-only): a type only.
package crash;

public class CrashReport {
}
