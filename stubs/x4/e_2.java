// Stand-in for Google Mobile Ads' AdRequest (obfuscated x4.e_2) and its Builder (e_2.a_2).
package x4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
        public a_2() {
        }
    }
}
