// Stand-in for Google Mobile Ads' fallback loader service (obfuscated e5.f3_2): a type only.
package e5;

public class f3_2 {
}
