// Stand-in for Google Mobile Ads' mediation adapter creator (obfuscated f6.d10): a type only.
package f6;

public class d10 {
}
