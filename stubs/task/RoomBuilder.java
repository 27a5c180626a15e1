// Stand-in for Room's AutoCloser state holder (package-private in Room; compile-only): a type only.
package task;

public class RoomBuilder {
    public static final class State {
    }
}
