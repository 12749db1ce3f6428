/*
 * Shows a room-password dialog in one of two modes, chosen by the constructor used. In lock mode
 * it sets or updates a lock password and passes it to ChatRoomPopBtnListener.onLockRoom. In verify
 * mode it sends the password to ClanEntrance.verifyRoomPwd together with the EnterRoomListener.
 * The typed password lives in a TextInputEditText, and EditTextWatcher copies each character into
 * one of the child TextViews of editLayout. Confirming needs at least four characters. The
 * isCancel flag, read by the dismiss listener, decides whether closing counts as a failed room
 * entry.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.myinterface.ChatRoomPopBtnListener;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

public class InputRoomPwdDialog extends Dialog {
    /**
     * True only when built through the verify constructor; it selects the title and the branch
     * taken on confirm.
     */
    private boolean isVerifyPwd = false;
    private boolean isUpdate = false;
    private boolean isSkip = false;
    /**
     * Starts true. It is cleared only after a verification request is handed to ClanEntrance, so
     * any other dismissal in verify mode reports onEnterRoomFail.
     */
    private boolean isCancel = true;

    private AppCompatTextView title;

    private LinearLayout editLayout;
    private TextInputEditText textInputEditText;
    private Button cancelBtn;
    private Button sureBtn;
    private ClanEntrance.EnterRoomListener listener;
    private ChatRoomPopBtnListener roomPopBtnListener;
    private Context context;
    private String clanId;

    /**
     * Lock mode; listener stays null, so dismissing never reports an entry failure.
     */
    public InputRoomPwdDialog(Context context, String clanId, boolean isUpdate, ChatRoomPopBtnListener roomPopBtnListener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.roomPopBtnListener = roomPopBtnListener;
        this.isVerifyPwd = false;
        this.clanId = clanId;
        this.isUpdate = isUpdate;
        initView(context);
    }

    /**
     * Verify mode; isSkip is passed through unchanged to verifyRoomPwd.
     */
    public InputRoomPwdDialog(Context context, boolean isSkip, String clanId, ClanEntrance.EnterRoomListener enterRoomListener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = enterRoomListener;
        this.isVerifyPwd = true;
        this.isSkip = isSkip;
        this.clanId = clanId;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_room_lock, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Screen width minus 92 dp, applied through setContentView below.
        layoutParams.width = getScreenWidth() - UIUtil.dip2px(92);
        title = view.findViewById(R.id.title);
        textInputEditText = view.findViewById(R.id.edit_input);
        editLayout = view.findViewById(R.id.edit_layout);
        cancelBtn = view.findViewById(R.id.cancel_btn);
        sureBtn = view.findViewById(R.id.sure_btn);
        // The layout params are passed here, so the computed width takes effect on the content
        // view.
        super.setContentView(view, layoutParams);
        initData();
        setListener();

        // Runs for every dismissal, including the ones from the cancel and confirm buttons.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isCancel && listener != null) {
                    listener.onEnterRoomFail();
                }
            }
        });
    }

    private void initData() {
        if (isVerifyPwd) {
            title.setText(R.string.input_room_pwd);
        } else {
            // In lock mode, isUpdate only changes the title between update and set.
            if (isUpdate) {
                title.setText(R.string.update_room_lock_pwd);
            } else {
                title.setText(R.string.set_room_lock_pwd);
            }
        }
    }

    private void setListener() {
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // ButtonUtils.isFastDoubleClick filters rapid repeated taps on each button.
                if (!ButtonUtils.isFastDoubleClick()) {
                    showKeyBord();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    hidekeyboard(context, textInputEditText);
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    ensureMethod();
                }
            }
        });
    }

    private void ensureMethod() {
        String pwd = textInputEditText.getText().toString();
        // Empty or shorter than four characters shows a toast and keeps the dialog open; for
        // example, "123" is rejected and "1234" is accepted.
        if (!TextUtils.isEmpty(pwd) && pwd.length() >= 4) {
            if (isVerifyPwd) {
                isCancel = true;
                // Without a listener or with an empty clanId, no request is sent and isCancel
                // stays true, so the dismiss below reports onEnterRoomFail.
                if (listener != null && !TextUtils.isEmpty(clanId)) {
                    isCancel = false;
                    ClanEntrance.getInstance().verifyRoomPwd(isSkip, clanId, pwd, context, listener);
                }
            } else {
                this.isCancel = true;
                if (roomPopBtnListener != null) {
                    roomPopBtnListener.onLockRoom(clanId, pwd);
                }
            }
            // Dismissal happens after isCancel is set, so the dismiss listener sees the final
            // value.
            if (isShowing()) {
                hidekeyboard(context, textInputEditText);
                dismiss();
            }
        } else {
            ToastUtil.getIntance().showToast(R.string.please_put_password);
        }
    }

    private int getScreenWidth() {
        WindowManager windowManager = (WindowManager) (getContext().getSystemService(Context.WINDOW_SERVICE));
        // Full display width in pixels from the window manager.
        return windowManager.getDefaultDisplay().getWidth();
    }

    // Shows one character per child TextView and clears the unused ones
    private void setDisplayView(String content) {
        // The last childCount minus length boxes are reset, and the first length boxes each get
        // one character. For example, with 4 children and "12", boxes 3 and 2 are cleared and
        // boxes 0 and 1 show "1" and "2". Each child is cast to TextView.
        int length = content.length();
        int childCount = editLayout.getChildCount();
        int clearCount = childCount - length;

        if (clearCount > 0) {
            for (int i = childCount - 1; i > (childCount - clearCount - 1); i--) {
                TextView view = (TextView) editLayout.getChildAt(i);
                // Cleared boxes get their default background back; filled boxes keep the
                // background they already have.
                view.setBackgroundResource(R.drawable.bg_input_pwd);
                view.setText("");
            }
        }

        for (int i = 0; i < length; i++) {
            Character iChar = content.charAt(i);
            TextView view = (TextView) editLayout.getChildAt(i);
            view.setText(iChar + "");
        }
    }

    /**
     * Redraws the character boxes from the full current text after each edit and logs that text.
     */
    class EditTextWatcher implements TextWatcher {
        private int index;

        public EditTextWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            setDisplayView(editable.toString());
            LogUtil.i("InputRoomPwdDialog", "Editable:" + editable.toString());
        }
    }

    /**
     * Called when editLayout is tapped; it registers another EditTextWatcher, gives the edit field
     * focus and asks the input method to show the keyboard.
     */
    private void showKeyBord() {
        textInputEditText.addTextChangedListener(new EditTextWatcher(0));
        textInputEditText.setFocusable(true);
        textInputEditText.setFocusableInTouchMode(true);
        textInputEditText.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(textInputEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * True for a touch-down that lands more than the window touch slop outside the decor view, and
     * only once the decor view exists.
     */
    public boolean shouldcloseontouch(Context context, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_DOWN && this.isoutofbounds(context, event) && getWindow().peekDecorView() != null;
    }


    private boolean isoutofbounds(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        // For example, with a decor width of 600 and a slop of 16, x = 620 counts as outside and x
        // = 610 does not.
        return x < -slop || y < -slop || x > decorView.getWidth() + slop || y > decorView.getHeight() + slop;
    }

    public void hidekeyboard(Context context, TextInputEditText textInputEditText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports that it is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(textInputEditText.getWindowToken(), 0);
        }
    }

    /**
     * Touches outside the dialog only hide the keyboard here; Dialog's own onTouchEvent still
     * decides whether the dialog closes.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (this.isShowing()) {
            if (shouldcloseontouch(this.context, event)) {
                hidekeyboard(this.context, this.textInputEditText);
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        textInputEditText.addTextChangedListener(new EditTextWatcher(0));
        textInputEditText.setFocusable(true);
        textInputEditText.setFocusableInTouchMode(true);
        textInputEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
