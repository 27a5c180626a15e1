// Stand-in for Google Mobile Ads' fallback loader service: a type only.
package e5;

public class f3_2 {
}
