// Stand-in for Google Mobile Ads' MediaContent (obfuscated e5.b3_2): holds a video controller with no video.
package e5;

import x4.p_2;

public class b3_2 {
    public final p_2 videoController = new p_2();

    /** getVideoController. */
    public p_2 a() {
        return videoController;
    }
}
