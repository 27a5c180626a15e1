// Stand-in for Firebase Performance's ConfigResolver (as app.gauge.MemoryGauge, compile-only): a type only.
package app.gauge;

public class MemoryGauge {
}
