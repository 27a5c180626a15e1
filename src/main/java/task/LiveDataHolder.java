package task;

/**
 * Holds a RoomBuilder.State reference with no behaviour of its own.
 */
public final class LiveDataHolder implements m1.f_2 {
    public RoomBuilder.State state;
}
