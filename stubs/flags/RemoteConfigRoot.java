// Stand-in for Firebase Performance's remote-config value holder (as flags.RemoteConfigRoot, compile-only).
package flags;

public class RemoteConfigRoot {
    public static RemoteConfigRoot instance = new RemoteConfigRoot();

    public RemoteConfigRoot get() {
        return this;
    }

    /** No value is held. */
    public Object value() {
        return null;
    }
}
