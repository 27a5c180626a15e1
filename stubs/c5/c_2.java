// Stand-in for a Google Mobile Ads callback interface with one no-argument method.
package c5;

public interface c_2 {
    void a();
}
