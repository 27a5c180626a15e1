// Stand-in for Google Mobile Ads' MediaView: a blank frame that keeps its media content.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e5.b3_2;

public class MediaView extends FrameLayout {
    public b3_2 mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(b3_2 mediaContent) {
        this.mediaContent = mediaContent;
    }
}
