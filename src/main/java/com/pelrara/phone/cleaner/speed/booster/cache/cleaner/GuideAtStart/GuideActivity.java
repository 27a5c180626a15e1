/*
 * Shows a four-page intro guide in a full-screen, portrait ViewPager. onCreate binds the views,
 * reads where the user came from, marks the guide as started, decodes one background bitmap and
 * attaches GuidePagerAdapter plus pageChangeListener. On each page change the listener switches
 * which of the four dots is lit, whether next or done is shown and enabled, and the layout
 * background. The back key closes the screen only when sourceActivity matches one of two names.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.GuideAtStart;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import app.util.BitmapUtils;

import app.ui.clicks.ActionClickListener;
import app.ui.clicks.ChargingJunkClickListener;
import app.ui.clicks.MultiActionClickListener;

public class GuideActivity extends AppCompatActivity {
    /**
     * Index of the page whose background onCreate applies before any page change is reported.
     */
    public static final int FIRST_PAGE = 0;
    /**
     * One background per page, indexed as the listener uses them; onCreate fills all four slots
     * with the same drawable.
     */
    public Drawable[] backgrounds;
    public ImageView doneButton;
    public ImageView indicator1;
    public ImageView indicator2;
    public ImageView indicator3;
    public ImageView indicator4;
    /**
     * Page layouts in display order; the array length is the adapter's page count and decides
     * which index counts as the last page.
     */
    public int[] layoutIds;
    public RelativeLayout mainLayout;
    public ImageView nextButton;
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageScrollStateChanged(int i) {
        }

        @Override
        public final void onPageScrolled(int i, float f, int i2) {
        }

        @Override
        public final void onPageSelected(int i) {
            try {
                // First page: next shown, done hidden and disabled, first dot lit.
                if (i == 0) {
                    GuideActivity.this.nextButton.setVisibility(View.VISIBLE);
                    GuideActivity.this.doneButton.setVisibility(View.INVISIBLE);
                    GuideActivity.this.doneButton.setEnabled(false);
                    GuideActivity.this.nextButton.setEnabled(true);
                    GuideActivity.this.indicator1.setImageResource(R.drawable.ic_on);
                    GuideActivity.this.indicator2.setImageResource(R.drawable.ic_off);
                    GuideActivity.this.indicator3.setImageResource(R.drawable.ic_off);
                    GuideActivity.this.indicator4.setImageResource(R.drawable.ic_off);
                    GuideActivity.this.mainLayout.setBackgroundDrawable(GuideActivity.this.backgrounds[0]);
                } else if (i == 1) {
                    GuideActivity.this.nextButton.setVisibility(View.VISIBLE);
                    GuideActivity.this.doneButton.setVisibility(View.INVISIBLE);
                    GuideActivity.this.doneButton.setEnabled(false);
                    GuideActivity.this.nextButton.setEnabled(true);
                    GuideActivity.this.mainLayout.setBackgroundDrawable(GuideActivity.this.backgrounds[1]);
                    GuideActivity.this.indicator1.setImageResource(R.drawable.ic_off);
                    GuideActivity.this.indicator2.setImageResource(R.drawable.ic_on);
                    GuideActivity.this.indicator3.setImageResource(R.drawable.ic_off);
                    GuideActivity.this.indicator4.setImageResource(R.drawable.ic_off);
                } else if (i == GuideActivity.this.layoutIds.length - 1) {
                    GuideActivity.this.doneButton.setVisibility(View.VISIBLE);
                    GuideActivity.this.nextButton.setVisibility(View.INVISIBLE);
                    GuideActivity.this.doneButton.setEnabled(true);
                    GuideActivity.this.nextButton.setEnabled(false);
                    GuideActivity.this.indicator1.setImageResource(R.drawable.ic_off);
                    GuideActivity.this.indicator2.setImageResource(R.drawable.ic_off);
                    GuideActivity.this.indicator3.setImageResource(R.drawable.ic_off);
                    GuideActivity.this.indicator4.setImageResource(R.drawable.ic_on);
                    GuideActivity.this.mainLayout.setBackgroundDrawable(GuideActivity.this.backgrounds[2]);
                } else {
                    GuideActivity.this.doneButton.setVisibility(View.INVISIBLE);
                    GuideActivity.this.nextButton.setVisibility(View.VISIBLE);
                    GuideActivity.this.doneButton.setEnabled(false);
                    GuideActivity.this.nextButton.setEnabled(true);
                    GuideActivity.this.indicator1.setImageResource(R.drawable.ic_off);
                    GuideActivity.this.indicator2.setImageResource(R.drawable.ic_off);
                    GuideActivity.this.indicator3.setImageResource(R.drawable.ic_on);
                    GuideActivity.this.indicator4.setImageResource(R.drawable.ic_off);
                    GuideActivity.this.mainLayout.setBackgroundDrawable(GuideActivity.this.backgrounds[3]);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    };
    /**
     * Set from the intent's HomeActivity extra, then replaced by the getUserDetails preference one
     * (default of); onBackPressed compares against it.
     */
    public String sourceActivity;
    public ImageView skipButton;
    public ViewPager viewPager;

    /**
     * Builds each guide page fresh from layoutIds and uses the inflated view itself as the page
     * key, so isViewFromObject is a plain identity check.
     */
    public final class GuidePagerAdapter extends PagerAdapter {

        @Override
        public final boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public final int getCount() {
            return GuideActivity.this.layoutIds.length;
        }

        @Override
        public final Object instantiateItem(ViewGroup viewGroup, int i) {
            // Inflated without attaching so that addView adds it once; destroyItem removes the
            // same view when the pager drops the page.
            View inflate = ((LayoutInflater) GuideActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(GuideActivity.this.layoutIds[i], viewGroup, false);
            viewGroup.addView(inflate);
            return inflate;
        }

        @Override
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((View) obj);
        }

        public GuidePagerAdapter() {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Back is handled without calling super, so for any other value, such as the default
            // of, the key does nothing; a null value throws and is only logged.
            if (this.sourceActivity.equalsIgnoreCase("HomeActivity") || this.sourceActivity.equalsIgnoreCase("Settings")) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Everything from super.onCreate onward sits in the try, but only
        // Resources.NotFoundException is caught; other exceptions leave onCreate.
        try {
            super.onCreate(bundle);
            // Window features must be requested before setContentView adds content, so this call
            // stays above it.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_guide);
            this.sourceActivity = getIntent().getStringExtra("HomeActivity");
            this.viewPager = (ViewPager) findViewById(R.id.view_pagerCl);
            this.mainLayout = (RelativeLayout) findViewById(R.id.main_rl);
            this.skipButton = (ImageView) findViewById(R.id.txt_skip);
            this.doneButton = (ImageView) findViewById(R.id.button_done);
            this.nextButton = (ImageView) findViewById(R.id.image_next);
            this.indicator1 = (ImageView) findViewById(R.id.guide_pos1);
            this.indicator2 = (ImageView) findViewById(R.id.guide_pos2);
            this.indicator3 = (ImageView) findViewById(R.id.guide_pos3);
            this.indicator4 = (ImageView) findViewById(R.id.guide_pos4);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Overwrites the intent value read above, so only this preference affects
            // onBackPressed.
            this.sourceActivity = getSharedPreferences("getUserDetails", MODE_PRIVATE).getString("one", "of");
            this.doneButton.setOnClickListener(new ActionClickListener(this, 0));
            this.skipButton.setOnClickListener(new ChargingJunkClickListener(this, 0));
            // Writes started = true to the default preferences on every creation, not just the
            // first.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("started", true).apply();
            int width = this.mainLayout.getWidth();
            int height = this.mainLayout.getHeight();
            // Page i shows layoutIds[i], so page 1 shows guide_four and the last page shows
            // guide_two.
            this.layoutIds = new int[]{R.layout.guide_one, R.layout.guide_four, R.layout.guide_three, R.layout.guide_two};
            // One bitmap is decoded at the layout's width and height and shared by all four
            // background slots.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(BitmapUtils.decodeBitmap(getResources(), R.drawable.splash_img_bg, width, height));
            Drawable[] drawableArr = new Drawable[4];
            drawableArr[0] = bitmapDrawable;
            drawableArr[1] = bitmapDrawable;
            drawableArr[2] = bitmapDrawable;
            drawableArr[3] = bitmapDrawable;
            this.backgrounds = drawableArr;
            this.mainLayout.setBackgroundDrawable(drawableArr[FIRST_PAGE]);
            this.viewPager.setAdapter(new GuidePagerAdapter());
            // Keeps one page on each side of the current one alive; pages further away go through
            // destroyItem.
            this.viewPager.setOffscreenPageLimit(1);
            this.viewPager.setClipToPadding(false);
            this.viewPager.addOnPageChangeListener(this.pageChangeListener);
            // This fills ViewPager's single-listener slot, which is separate from the list used by
            // addOnPageChangeListener, so pageChangeListener keeps receiving callbacks.
            this.viewPager.setOnPageChangeListener(new GuidePageChangeListener());
            this.nextButton.setOnClickListener(new MultiActionClickListener(this, 0));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
