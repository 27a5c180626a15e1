// Stand-in for Google datatransport's TransportRuntime (as runtime.SendRuntime, compile-only): uploads nothing.
package runtime;

public class SendRuntime {
    private static final SendRuntime INSTANCE = new SendRuntime();

    public final Uploader uploader = new Uploader();

    public static SendRuntime getInstance() {
        return INSTANCE;
    }

    public static class Uploader {
        public void upload(SendContext context, int attempt) {
        }
    }
}
