// Stand-in for Google Mobile Ads' VideoController (obfuscated x4.p_2) and its VideoLifecycleCallbacks (p_2.a_2).
package x4;

public class p_2 {
    public a_2 callbacks;

    /** hasVideoContent: a blank ad has none. */
    public boolean a() {
        return false;
    }

    /** setVideoLifecycleCallbacks. */
    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class a_2 {
        public a_2() {
        }

        /** Video ended. */
        public void a() {
        }
    }
}
