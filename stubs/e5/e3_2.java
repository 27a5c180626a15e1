// Stand-in for Google Mobile Ads' native ad loader handle: the listeners a load reports to.
package e5;

import f6.w30;

public class e3_2 {
    public w30 nativeListener;
    public w3_2 adListener;

    public e3_2(f3_2 service) {
    }
}
