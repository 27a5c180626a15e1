package powersave;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

/**
 * Shows the write-settings button only while the agree box is checked.
 */
public final class PermissionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final Button button;

    public PermissionCheckedChangeListener(Button button) {
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // INVISIBLE keeps the button's space, so the layout does not shift while the box is
        // toggled.
        button.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
    }
}
