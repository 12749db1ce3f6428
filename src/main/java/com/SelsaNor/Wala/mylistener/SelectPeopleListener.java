package com.SelsaNor.Wala.mylistener;

/**
 * Reports the sid of the person chosen in a selection.
 */
public interface SelectPeopleListener {
    void onSelectpeople(String sid);
}
