/*
 * Fills the screen-details layout once when the view is created, with resolution from the default
 * display, density converted to dpi, the physical diagonal from DeviceStatusFragment.screenSize,
 * and the refresh rate. The context and activity fields are taken from the attached host on the
 * first creation and reused afterwards.
 */
package app.storage;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

public class ScreenInfoFragment extends Fragment {

    public FragmentActivity activity;
    public Context context;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                     Bundle savedInstanceState) {
        View viewScreen= inflater.inflate(R.layout.fragment_screen, container, false);

        // Both fields are filled only when both are null, so assigning just one from outside
        // beforehand leaves the other null.
        if(context==null && activity==null){
            context=requireContext();
            activity=requireActivity();
        }

        Display display = ((WindowManager) context.getSystemService( Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point size = new Point();
        // Display.getSize reports the area available to the app, which can be smaller than the
        // physical panel. The width comes from this query and the height from the second one.
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        String strng = String.valueOf(width);

        Display display1 = ((WindowManager) context.getSystemService( Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point size1 = new Point();
        display1.getSize(size1);
        int width1 = size1.x;
        int height1 = size1.y;

        String strng1 = String.valueOf(height1);

        TextView cl_resolution=viewScreen.findViewById(R.id.cl_resolution);
        cl_resolution.setText(strng+"x"+strng1);

        TextView dpi=viewScreen.findViewById(R.id.cl_dpi);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // density is the scale against the 160 dpi baseline, so multiplying back gives the dpi
        // bucket: 2.75 gives 440.
        int densityDpi = (int)(metrics.density * 160f);
        dpi.setText(densityDpi+" DPI");

        TextView clScreenSize=viewScreen.findViewById(R.id.cl_screenSize);
        clScreenSize.setText(DeviceStatusFragment.screenSize(activity));

        TextView clRefreshValue=viewScreen.findViewById(R.id.cl_refreshValue);
        WindowManager windowManager = (WindowManager) activity.getSystemService( Context.WINDOW_SERVICE);
        float refreshrate=windowManager.getDefaultDisplay().getRefreshRate();
        // Two decimals in English locale, so a 60 Hz panel reads 60.00Hz.
        clRefreshValue.setText(String.format(java.util.Locale.ENGLISH, "%.2f", refreshrate) + "Hz");


        return viewScreen;
    }
}
