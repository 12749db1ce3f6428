package com.SelsaNor.Wala.mylistener;

/**
 * Reports the group chosen in a selection: "mic" (everyone on a mic) or "room" (everyone in the
 * room).
 */
public interface SelectPeopleListener {
    void onSelectpeople(String group);
}
