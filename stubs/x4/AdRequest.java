// Stand-in for Google Mobile Ads' AdRequest under its readable name: the same request as x4.e_2.
package x4;

public class AdRequest extends e_2 {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends e_2.a_2 {
    }
}
