// Stand-in for Firebase Performance's Timer (compile-only): wall and high-resolution micros.
package com.google.firebase.perf.util;

public class Timer {
    public long r, s;
}
