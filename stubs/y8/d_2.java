// Stand-in for Firebase encoders' ObjectEncoder (obfuscated y8.d_2, compile-only).
package y8;

public interface d_2 {
    void a(Object value, Object context);
}
