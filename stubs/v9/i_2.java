// Stand-in for Firebase Performance's Timer (obfuscated v9.i_2, compile-only): wall and high-resolution micros.
package v9;

public class i_2 {
    public long r, s;
}
