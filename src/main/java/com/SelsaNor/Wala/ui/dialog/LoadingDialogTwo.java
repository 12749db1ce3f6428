/*
 * Progress dialog that shows the second loading layout in a window that takes no input focus and
 * closes on a touch outside it.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.SelsaNor.Wala.R;

public class LoadingDialogTwo extends ProgressDialog {

    public LoadingDialogTwo(Context context) {
        super(context);

    }

    /**
     * The theme argument is not used; this constructor always applies R.style.LoadingDialog.
     */
    public LoadingDialogTwo(Context context, int theme) {

        super(context,R.style.LoadingDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        init(getContext());


    }


    private void init(Context context) {

        setContentView(R.layout.loading_dialogtwo);
        // Not focusable, so key input and the soft keyboard stay with the window behind.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
// set true, may click outside to close
        setCanceledOnTouchOutside(true);     }


    @Override
    public void show() {

        super.show();

    }

    public void setHintText(String hintText) {

    }
}
