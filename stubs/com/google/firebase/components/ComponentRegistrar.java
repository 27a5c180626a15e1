// Stand-in for Firebase components' ComponentRegistrar (compile-only).
package com.google.firebase.components;

import java.util.List;

import h8.c_2;

public interface ComponentRegistrar {
    List<c_2<?>> getComponents();
}
