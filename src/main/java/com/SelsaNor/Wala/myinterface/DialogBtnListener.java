/*
 * Confirm and cancel button callbacks for a dialog, each receiving the clicked view.
 */
package com.SelsaNor.Wala.myinterface;

import android.view.View;

public interface DialogBtnListener {
    void onSureBtn(View view);
    void onCancelBtn(View view);
}
