// Stand-in for Firebase components' ComponentRegistrar (compile-only).
package com.google.firebase.components;

import java.util.List;

import com.google.firebase.components.Component;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
