// Stand-in for Google Play services' SuccessContinuation.
package r6;

public interface SuccessContinuation {
    Task then(Object result);
}
