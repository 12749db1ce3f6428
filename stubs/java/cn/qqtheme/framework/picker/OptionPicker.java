// Stand-in for AndroidPicker's option picker (no registry serves it): shows the options as a single-choice dialog and hands back the pick.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionPicker {
    protected final Activity activity;
    protected final List<String> options;
    private int selectedIndex;
    private OnOptionPickListener listener;

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.options = new ArrayList<>(Arrays.asList(items));
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /** Selects the option equal to item; an item that is not among the options changes nothing. */
    public void setSelectedItem(String item) {
        int index = options.indexOf(item);
        if (index >= 0) selectedIndex = index;
    }

    /** The selected option, or null while there is none. */
    public String getSelectedOption() {
        return selectedIndex >= 0 && selectedIndex < options.size() ? options.get(selectedIndex) : null;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(options.toArray(new String[0]), selectedIndex, (dialog, which) -> {
                    selectedIndex = which;
                    dialog.dismiss();
                    if (listener != null) listener.onOptionPicked(which, options.get(which));
                })
                .show();
    }
}
