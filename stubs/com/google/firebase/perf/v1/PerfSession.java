// Stand-in for Firebase Performance's PerfSession proto (compile-only).
package com.google.firebase.perf.v1;

public class PerfSession {
}
