// Stand-in for Google datatransport's TransportImpl (as runtime.DefaultTransport, compile-only).
package runtime;

import transport.Transport;

public class DefaultTransport<T> implements Transport<T> {
    public SendContext sendContext = new SendContext();
}
