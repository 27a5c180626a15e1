// Stand-in for Google Mobile Ads' ad client (obfuscated e5.n_2): a type only.
package e5;

public class n_2 {
}
