// Stand-in for Google datatransport's TransportContext (as runtime.SendContext, compile-only).
package runtime;

import transport.Priority;

public class SendContext {
    public Priority priority;

    public SendContext withPriority(Priority priority) {
        SendContext context = new SendContext();
        context.priority = priority;
        return context;
    }
}
