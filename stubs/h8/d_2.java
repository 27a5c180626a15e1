// Stand-in for Firebase components' ComponentContainer (obfuscated h8.d_2, compile-only).
package h8;

public interface d_2 {
}
