// Stand-in for Google Mobile Ads' AdListener (obfuscated x4.c_2): banner and native ad events, no-ops here.
package x4;

public abstract class c_2 {
    public c_2() {
    }

    /** Ad loaded. */
    public void e() {
    }

    /** Ad failed to load. */
    public void c(j_2 error) {
    }
}
