// Stand-in for Google Mobile Ads' mediation adapter creator: a type only.
package f6;

public class d10 {
}
