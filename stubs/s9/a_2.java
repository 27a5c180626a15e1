// Stand-in for Firebase Performance's PerfSession (obfuscated s9.a_2, compile-only).
package s9;

import java.util.List;

import w9.k_2;

public class a_2 {
    /** One proto per session; null for none. */
    public static k_2[] b(List<?> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        k_2[] protos = new k_2[sessions.size()];
        for (int i = 0; i < protos.length; i++) {
            protos[i] = new k_2();
        }
        return protos;
    }
}
