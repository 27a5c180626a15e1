// Stand-in for Firebase Performance's PerfSession proto (obfuscated w9.k_2, compile-only).
package w9;

public class k_2 {
}
