// Stand-in for Firebase encoders' ObjectEncoder (compile-only).
package com.google.firebase.encoders;

public interface ObjectEncoder {
    void a(Object value, Object context);
}
