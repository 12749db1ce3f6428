/*
 * A progress dialog set to the spinner style with the localized loading message, ready to show
 * once constructed; progress starts at 0 and indeterminate is set to false.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.SelsaNor.Wala.R;

public class MyProgressDialog extends ProgressDialog {
    Context mContext;
    public MyProgressDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        setProgress(0);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setMessage(mContext.getString(R.string.loading));
        setIndeterminate(false);
    }
}
