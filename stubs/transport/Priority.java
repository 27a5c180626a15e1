// Stand-in for Google datatransport's Priority (compile-only).
package transport;

public enum Priority {
    HIGHEST
}
