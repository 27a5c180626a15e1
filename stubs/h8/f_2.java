// Stand-in for Firebase components' ComponentFactory (obfuscated h8.f_2, compile-only).
package h8;

public interface f_2<T> {
    T b(d_2 container);
}
