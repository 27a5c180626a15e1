// Stand-in for MPAndroidChart's IndexAxisValueFormatter (obfuscated b4.d_2): keeps the axis labels.
package b4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class d_2 {
    public final List<String> labels;

    public d_2(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }
}
