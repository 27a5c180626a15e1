// Stand-in for Firebase components' ComponentRegistrarProcessor (compile-only).
package com.google.firebase.components;

import com.google.firebase.components.Component;

import java.util.List;

import com.google.firebase.components.ComponentRegistrar;

public interface ComponentRegistrarProcessor {
    List<Component<?>> a(ComponentRegistrar registrar);
}
