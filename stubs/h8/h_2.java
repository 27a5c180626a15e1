// Stand-in for Firebase components' ComponentRegistrarProcessor (obfuscated h8.h_2, compile-only).
package h8;

import java.util.List;

import com.google.firebase.components.ComponentRegistrar;

public interface h_2 {
    List<c_2<?>> a(ComponentRegistrar registrar);
}
