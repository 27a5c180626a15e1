// Stand-in for Google Mobile Ads' AdRequest and its Builder (e_2.a_2).
package x4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
        public a_2() {
        }
    }
}
