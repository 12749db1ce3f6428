/*
 * Builds a bottom-anchored action sheet as wide as the screen, with rows made in code each time it
 * is shown. addItem and removeItem keep three parallel lists (text, color, click listener) in step
 * by index, and the title and cancel setters store their values in fields. show() first shows the
 * dialog, then initItem() turns the stored values into rows inside asSelectLl. dismiss() removes
 * those rows again, so the next show() builds them once instead of stacking duplicates. Each
 * setter returns this, so calls can be chained before show().
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseDialog;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import io.rong.subscaleview.Utils;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog extends BaseDialog {
    private AppCompatTextView asCancel;
    private LinearLayout asSelectLl;
    /**
     * strList, colorList and listenerList are read together by index in initItem, so each must
     * grow and shrink with the other two.
     */
    private List<String> strList = new ArrayList<>();
    private List<Integer> colorList = new ArrayList<>();
    private List<View.OnClickListener> listenerList = new ArrayList<>();
    private String titleStr;
    private int titleColor = 0xFF1A1A1A;
    private String cancelStr;
    private int cancelColor = 0xFFF8145B;

    public ActionSheetDialog(Context context) {
        super(context);

    }

    @Override
    protected int getDialogWight() {
        return Utils.getScreenWidth(getContext());
    }

    public ActionSheetDialog setCancel(String str, int color) {
        cancelStr = str;
        cancelColor = color;
        return this;
    }

    public ActionSheetDialog setCancel(String str) {
        cancelStr = str;
        return this;
    }

    public ActionSheetDialog setTitle(String str) {
        titleStr = str;
        return this;
    }

    public ActionSheetDialog setTitle(String str, int color) {
        titleStr = str;
        titleColor = color;
        return this;
    }

    public ActionSheetDialog addItem(String str, int color, View.OnClickListener listener) {
        strList.add(str);
        colorList.add(color);
        listenerList.add(listener);
        return this;
    }

    public ActionSheetDialog addItem(String str, View.OnClickListener listener) {
        strList.add(str);
        // Items added without a color get the same dark default as the title.
        colorList.add(0xFF1A1A1A);
        listenerList.add(listener);
        return this;
    }

    /**
     * The int argument selects List.remove(int index), so on colorList it removes by position
     * rather than by matching an Integer value. An index outside 0..size-1 throws
     * IndexOutOfBoundsException from strList before any list has changed.
     */
    public ActionSheetDialog removeItem(int index) {
        strList.remove(index);
        colorList.remove(index);
        listenerList.remove(index);
        return this;
    }

    @Override
    public void initView() {
        asSelectLl = findViewById(R.id.as_selectLl);
        asCancel = findViewById(R.id.as_cancel);
        if(getWindow() != null) {
            getWindow().setWindowAnimations(R.style.PopupAnimation);
        }
    }

    @Override
    public void initEvent() {
        // The cancel row only dismisses and reports no choice to any listener.
        asCancel.setOnClickListener(view -> {
            Tracker.onClick(view);
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        // Rows are rebuilt from the lists at every show, so addItem or removeItem calls made after
        // a dismissal take effect on the next show.
        initItem();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the rows built by initItem; without this a second show() would append another
        // copy of every row.
        asSelectLl.removeAllViews();
    }


    private void initItem() {
        // A null or empty title adds nothing; otherwise a 50dp title row and a 1dp line go above
        // the items.
        if (!TextUtils.isEmpty(titleStr)) {
            AppCompatTextView tv = new AppCompatTextView(getContext());
            tv.setHeight(UIUtil.dip2px(50));
            tv.setWidth(LayoutParams.MATCH_PARENT);
            tv.setText(titleStr);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(titleColor);
            tv.setGravity(Gravity.CENTER);
            asSelectLl.addView(tv);
            View view = new View(getContext());
            view.setBackgroundColor(0xFFEEEEEE);
            asSelectLl.addView(view, LayoutParams.MATCH_PARENT, UIUtil.dip2px(1));
        }
        int size = strList.size();
        // For three items the container gets item0, line, item1, line, item2: the i != size - 1
        // check leaves no line after the last row. With no items only the optional title and its
        // line are added.
        for (int i = 0; i < size; i++) {
            AppCompatTextView tv = new AppCompatTextView(getContext());
            tv.setHeight(UIUtil.dip2px(50));
            tv.setWidth(LayoutParams.MATCH_PARENT);
            tv.setText(strList.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(colorList.get(i));
            if (listenerList.get(i) != null) {
                // x holds a copy of i because the lambda can only capture an effectively final
                // variable. The listener itself is fetched from listenerList at tap time. Rows
                // with a null listener get no click handler, so tapping them neither dismisses nor
                // calls anything.
                int x = i;
                tv.setOnClickListener(view -> {
                    Tracker.onClick(view);
                    // Dismissal runs before the caller's listener, so the listener sees the sheet
                    // already closed and its rows removed.
                    dismiss();
                    listenerList.get(x).onClick(view);
                });
            }

            tv.setGravity(Gravity.CENTER);
            asSelectLl.addView(tv);
            if (i != size - 1) {
                View view = new View(getContext());
                view.setBackgroundColor(0xFFEEEEEE);
                asSelectLl.addView(view, LayoutParams.MATCH_PARENT, (int) UIUtil.dip2px(.5f));
            }
        }
        // An empty cancelStr leaves the cancel view with the text from its layout. The color is
        // always applied and falls back to cancelColor's default.
        if (!TextUtils.isEmpty(cancelStr))
            asCancel.setText(cancelStr);
        asCancel.setTextColor(cancelColor);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_action_sheet;
    }
}
