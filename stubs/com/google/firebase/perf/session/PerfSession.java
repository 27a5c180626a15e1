// Stand-in for Firebase Performance's PerfSession (compile-only).
package com.google.firebase.perf.session;

import java.util.List;

public class PerfSession {
    /** One proto per session; null for none. */
    public static com.google.firebase.perf.v1.PerfSession[] buildAndSort(List<?> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        com.google.firebase.perf.v1.PerfSession[] protos = new com.google.firebase.perf.v1.PerfSession[sessions.size()];
        for (int i = 0; i < protos.length; i++) {
            protos[i] = new com.google.firebase.perf.v1.PerfSession();
        }
        return protos;
    }
}
