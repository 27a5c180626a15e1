// Stand-in for Google Mobile Ads' LoadAdError (obfuscated x4.j_2): a type only, the stand-in never fails a load.
package x4;

public class j_2 {
}
