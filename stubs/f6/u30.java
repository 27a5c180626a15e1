// Stand-in for Google Mobile Ads' native ad image (obfuscated f6.u30): its drawable.
package f6;

import android.graphics.drawable.Drawable;

public class u30 {
    public Drawable b;
}
