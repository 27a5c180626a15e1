/*
 * Holds views the caller has already found instead of inflating them, unlike the LayoutBinding
 * subclasses: the root, the cleaning animation, the app icon, the cleaning text and two further
 * views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of activity_cache_cleaner_detail, found by CacheCleanerDetailActivity.
 */
public final class ActivityCacheCleanerDetailBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animationViewCache;
    public final ImageView appIcon;
    public final TextView cleaningText;
    public final View view2CoolerOptimize;
    public final View viewCoolerOptimize;

    /**
     * Stores each argument as given, with no null checks, so a missing view only shows up when its
     * field is used.
     */
    public ActivityCacheCleanerDetailBinding(ConstraintLayout root, LottieAnimationView animationViewCache, ImageView appIcon,
                                             TextView cleaningText, View view2CoolerOptimize, View viewCoolerOptimize) {
        this.root = root;
        this.animationViewCache = animationViewCache;
        this.appIcon = appIcon;
        this.cleaningText = cleaningText;
        this.view2CoolerOptimize = view2CoolerOptimize;
        this.viewCoolerOptimize = viewCoolerOptimize;
    }
}
