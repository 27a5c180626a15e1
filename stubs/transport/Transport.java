// Stand-in for Google datatransport's Transport (compile-only).
package transport;

public interface Transport<T> {
}
