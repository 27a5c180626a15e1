/*
 * Runs one of four jobs on target, chosen by kind. Kind 0 calls a CallbackDelegate's callback.
 * Kind 1 moves from PhoneCoolerNext to PhoneCoolerPre. Kind 2 asks a VirusActivity to show an ad
 * if due. Any other kind installs the MainActivity shortcut pager and looks up its page dots.
 * Because it touches views and starts activities, Android requires it to run on the main thread.
 */
package task;

import android.content.Intent;
import android.widget.ImageView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerNext;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerPre;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import config.AdConfig;
import app.shortcut.ShortcutPagerAdapter;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CallbackDelegate callbackDelegate = (CallbackDelegate) target;
                Intrinsics.checkNotNullParameter(callbackDelegate, "this$0");
                callbackDelegate.delegate.onQuery();
                return;

            }
            case 1: {
                PhoneCoolerNext phoneCoolerNext = (PhoneCoolerNext) target;
                // When back was already pressed nothing happens, so a delayed post does not reopen
                // a screen the user left; AdConfig.clickCount rises only when navigation happens.
                if (!phoneCoolerNext.backPressed) {
                    AdConfig.clickCount++;
                    phoneCoolerNext.startActivity(new Intent(phoneCoolerNext, PhoneCoolerPre.class));
                    // Finishing removes PhoneCoolerNext from the back stack, so back from
                    // PhoneCoolerPre does not return to it.
                    phoneCoolerNext.finish();
                }
                return;

            }
            case 2: {
                VirusActivity virusActivity = (VirusActivity) target;
                int flagNone = VirusActivity.InstalledAppsLoadTask.FLAG_NONE;
                boolean itemRemoved = VirusActivity.itemRemoved;
                virusActivity.showAdIfDue();
                return;

            }
            default: {
                MainActivity mainActivity = (MainActivity) target;
                int defaultState = MainActivity.DEFAULT_STATE;

                // A new adapter is built over the activity's pager fragment manager on every run
                // and replaces any adapter set before.
                ShortcutPagerAdapter scadp = new ShortcutPagerAdapter(mainActivity.getPagerFragmentManager());

                mainActivity.viewPager.setAdapter(scadp);
                // The four dots are found by id; findViewById returns null when the current layout
                // has no view with that id.
                mainActivity.pageDot1 = (ImageView) mainActivity.findViewById(R.id.page1);
                mainActivity.pageDot2 = (ImageView) mainActivity.findViewById(R.id.page2);
                mainActivity.pageDot3 = (ImageView) mainActivity.findViewById(R.id.page3);
                mainActivity.pageDot4 = (ImageView) mainActivity.findViewById(R.id.page4);
                // Keeps one page on each side of the current page alive.
                mainActivity.viewPager.setOffscreenPageLimit(1);

                // With clipping off, neighbouring pages can draw into the pager's padding.
                mainActivity.viewPager.setClipToPadding(false);

                return;

            }
        }

    }
}
