// Stand-in for Google datatransport's TransportFactory (as settings.Settings2, compile-only).
package settings;

public class Settings2 {
}
