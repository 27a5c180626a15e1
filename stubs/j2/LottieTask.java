// Stand-in for Lottie's LottieTask, whose fields are private in the served Lottie (compile-only).
package j2;

import java.util.LinkedHashSet;
import java.util.Set;

public class LottieTask {
    public LottieResult result;
    public final Set successListeners = new LinkedHashSet<>();
    public final Set failureListeners = new LinkedHashSet<>();
}
