// Stand-in for Firebase encoders' EncodingException (obfuscated y8.b_2, compile-only).
package y8;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
