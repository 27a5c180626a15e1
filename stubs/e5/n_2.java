// Stand-in for Google Mobile Ads' ad client: a type only.
package e5;

public class n_2 {
}
