package app.ui.main;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import x4.c_2;
import x4.j_2;

public final class MainAdListener extends c_2 {

    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(j_2 error) {
        // On load failure the shimmer is hidden; the placeholder is left as it was.
        activity.adLoaderShimmer.setVisibility(View.GONE);
        activity.adLoaderShimmer.stopShimmer();
    }

    @Override
    public void e() {
        // On success the placeholder is shown and the shimmer hidden and stopped.
        activity.findViewById(R.id.fl_adplaceholder).setVisibility(View.VISIBLE);
        activity.adLoaderShimmer.setVisibility(View.GONE);
        activity.adLoaderShimmer.stopShimmer();
    }
}
