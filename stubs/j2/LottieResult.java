// Stand-in for Lottie's LottieResult, whose fields are private in the served Lottie (compile-only).
package j2;

public class LottieResult {
    public Object value;
    public Throwable exception;
}
