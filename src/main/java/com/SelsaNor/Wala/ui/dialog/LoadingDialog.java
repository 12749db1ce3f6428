/*
 * Progress dialog that shows its own loading layout at full screen width and content height,
 * applied in onCreate so it takes effect when the dialog is first created.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.SelsaNor.Wala.R;

public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);

    }

    /**
     * The theme argument is not used; this constructor always applies R.style.LoadingDialog.
     */
    public LoadingDialog(Context context, int theme) {

        super(context,R.style.LoadingDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        init(getContext());


    }


    private void init(Context context) {

        setContentView(R.layout.loading_dialog);
        WindowManager.LayoutParams lxparams = getWindow().getAttributes();
        lxparams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lxparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lxparams);
    }


    @Override
    public void show() {

        super.show();

    }

    public void setHintText(String hintText) {

    }
}
