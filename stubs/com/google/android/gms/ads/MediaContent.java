// Stand-in for Google Mobile Ads' MediaContent: holds a video controller with no video.
package com.google.android.gms.ads;


public class MediaContent {
    public final VideoController videoController = new VideoController();

    /** getVideoController. */
    public VideoController a() {
        return videoController;
    }
}
