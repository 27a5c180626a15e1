// Stand-in for Google Mobile Ads' VideoController and its VideoLifecycleCallbacks.
package com.google.android.gms.ads;

public class VideoController {
    public VideoLifecycleCallbacks callbacks;

    /** hasVideoContent: a blank ad has none. */
    public boolean a() {
        return false;
    }

    /** setVideoLifecycleCallbacks. */
    public void b(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public VideoLifecycleCallbacks() {
        }

        /** Video ended. */
        public void a() {
        }
    }
}
