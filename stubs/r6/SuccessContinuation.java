// Stand-in for Google Play services' SuccessContinuation (obfuscated r6.SuccessContinuation).
package r6;

public interface SuccessContinuation {
    Task then(Object result);
}
