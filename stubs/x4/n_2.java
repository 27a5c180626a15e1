// Stand-in for Google Mobile Ads' RequestConfiguration (obfuscated x4.n_2): keeps the test device ids.
package x4;

import java.util.List;

public class n_2 {
    public final List<String> testDeviceIds;

    public n_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
