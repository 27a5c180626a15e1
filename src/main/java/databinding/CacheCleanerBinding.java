/*
 * Inflates cache_cleaner and exposes its back button, select-all view, clean button, app list,
 * scanning animation and container.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

public final class CacheCleanerBinding extends LayoutBinding {
    /**
     * Field names differ from the layout ids (iv_cache_back, btn_clean_cache, rv_cache_apps and so
     * on), so search by id, not by field name, when editing the layout.
     */
    public final ImageView backBtn = view(R.id.iv_cache_back);
    public final ImageView selectAllView = view(R.id.select_all_view);
    public final Button cleanButton = view(R.id.btn_clean_cache);
    public final RecyclerView appList = view(R.id.rv_cache_apps);
    public final LottieAnimationView animationView = view(R.id.animation_view_cache_scan);
    public final FrameLayout container = view(R.id.fl_cache_container);

    private CacheCleanerBinding(LayoutInflater inflater) {
        super(inflater, R.layout.cache_cleaner);
    }

    public static CacheCleanerBinding inflate(LayoutInflater inflater) {
        return new CacheCleanerBinding(inflater);
    }
}
