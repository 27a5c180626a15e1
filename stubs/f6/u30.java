// Stand-in for Google Mobile Ads' native ad image: its drawable.
package f6;

import android.graphics.drawable.Drawable;

public class u30 {
    public Drawable b;
}
