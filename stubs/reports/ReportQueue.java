// Stand-in for Crashlytics' ReportQueue (as reports.ReportQueue, compile-only): the transport reports go through.
package reports;

import crash.CrashReport;
import transport.Transport;

public class ReportQueue {
    public Transport<CrashReport> transport;
}
