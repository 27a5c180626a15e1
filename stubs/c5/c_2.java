// Stand-in for a Google Mobile Ads callback interface with one no-argument method (obfuscated c5.c_2).
package c5;

public interface c_2 {
    void a();
}
