package app.clicks;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import x4.c_2;
import x4.j_2;

public final class PhoneCoolerAdCallback extends c_2 {

    public final PhoneCoolerFinal activity;

    public PhoneCoolerAdCallback(PhoneCoolerFinal activity) {
        this.activity = activity;
    }

    @Override
    public void e() {
        // The placeholder is shown and the shimmer hidden only on this callback; on failure only
        // the shimmer is stopped.
        activity.findViewById(R.id.fl_adplaceholder).setVisibility(View.VISIBLE);
        activity.adShimmer.setVisibility(View.GONE);
        activity.adShimmer.stopShimmer();
    }

    @Override
    public void c(j_2 adError) {
        // The placeholder stays in its current visibility on failure.
        activity.adShimmer.stopShimmer();
    }
}
