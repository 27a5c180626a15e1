// Stand-in for Google Mobile Ads' MediaContent: holds a video controller with no video.
package com.google.android.gms.ads;

import com.google.android.gms.ads.VideoController;

public class MediaContent {
    public final VideoController videoController = new VideoController();

    /** getVideoController. */
    public VideoController a() {
        return videoController;
    }
}
