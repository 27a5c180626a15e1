// Stand-in for Google Mobile Ads' client registry: one instance holding the ad client.
package e5;

public class p_2 {
    public static final p_2 f = new p_2();
    public final n_2 b = new n_2();
}
