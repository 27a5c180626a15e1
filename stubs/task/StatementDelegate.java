// Stand-in for Room's QueryInterceptorStatement (package-private in Room; compile-only): its query callback.
package task;

public class StatementDelegate {
    public QueryLogging.Callback delegate;
}
