// Stand-in for protobuf's MapFieldLite (obfuscated ba.f0_2, compile-only): a map of custom attributes.
package ba;

import java.util.LinkedHashMap;

public class f0_2 extends LinkedHashMap<String, String> {
}
