/*
 * The single method delivers a Souvenir with an isRefresh flag, and no error path is declared.
 */
package com.SelsaNor.Wala.callback.gift;

import com.SelsaNor.Wala.bean.Souvenir;

public interface AllGiftListCallback {
    void onGiftList(boolean isRefresh, Souvenir souvenir);
}
