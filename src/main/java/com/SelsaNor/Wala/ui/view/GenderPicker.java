/*
 * A two-option picker built on OptionPicker that shows the localized male and female labels and
 * maps a chosen label to the fixed strings "male" or "female".
 */
package com.SelsaNor.Wala.ui.view;

import android.app.Activity;

import cn.qqtheme.framework.picker.OptionPicker;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.UIUtil;

public class GenderPicker extends OptionPicker{


    public GenderPicker(Activity activity){
        // Starts with no options, so setRange must be called to add the two labels; each further
        // call adds them again.
        super(activity, new String[]{});
    }

    public void setRange(){
        options.add(activity.getString(R.string.male));
        options.add(activity.getString(R.string.female));
    }

    public String getCurrentOption(String option){

        // Any string other than the male label, null included, maps to "female".
        if ((UIUtil.getString(R.string.male)).equals(option)){
            return "male";
        }else {
            return "female";
        }

    }

    public void setSelectedItem(int selectedIndex){
        setSelectedIndex(selectedIndex);
    }


    @Override
    public void setSelectedIndex(int selectedIndex) {
        super.setSelectedIndex(selectedIndex);
    }

    @Override
    public String getSelectedOption() {
        return super.getSelectedOption();
    }
}
