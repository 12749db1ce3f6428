/*
 * Renders a list of DynamicComment items as a vertical stack of TextViews, one row per comment,
 * each showing the commenter's name as a coloured clickable span followed by " : " and the comment
 * text. Callers pass the list with setList and a listener with setOnItemClickListener, then call
 * notifyDataSetChanged, which rebuilds every row. Setting the list alone changes nothing on
 * screen. Taps on the name span go to onItemNameClick. The row's own click listener calls
 * onItemClick with the row's position. Both paths are skipped when ButtonUtils.isFastDoubleClick()
 * returns true or no listener is set.
 */
package com.SelsaNor.Wala.ui.view.ninegrid;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.DynamicComment;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class CommentsView extends LinearLayoutCompat {

    private Context mContext;
    /**
     * Only the reference is kept, so later changes to this list appear only after the next
     * notifyDataSetChanged.
     */
    private List<DynamicComment> mDatas;
    /**
     * May be null; every click path checks it before calling.
     */
    private onItemClickListener listener;


    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Vertical so each comment row stacks under the previous one.
        setOrientation(VERTICAL);
        this.mContext = context;
    }

    public void setList(List<DynamicComment> mDatas) {
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        // Old rows are removed first so repeated calls don't append duplicates; a null or empty
        // list therefore leaves the view empty.
        removeAllViews();
        if (mDatas == null) return;
        if (mDatas.size() > 0) {
            // One LayoutParams is shared by all rows: full width, height wrapping the text, and 10
            // px margin above and below each row.
            final LinearLayoutCompat.LayoutParams  params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 10, 0, 10);
            for (int i = 0; i < mDatas.size(); i++) {
                View itemView =getView(i, mDatas.get(i));
                if (itemView == null) {
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                }
                // Inserting at index i keeps rows in the same order as the list.
                addView(itemView, i, params);
            }
        }
    }

    /**
     * The name span and the plain content are joined into one TextView. For user "Ann" and content
     * "hi", the text is "Ann : hi", with only "Ann" clickable.
     */
    private View getView(final int i, final DynamicComment item) {
        final TextView tv = new TextView(mContext);
        tv.setTextSize(15);
        tv.setTextColor(0xFF686868);
        tv.setBackgroundResource(R.drawable.linear_selector);
        final SpannableString commentName = setClickableSpan(item.getUserName(),item);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(commentName);
        spanStr.append(" : ");

        spanStr.append(item.getContent());

        tv.setText(spanStr);
        tv.setHighlightColor(getResources().getColor(R.color.press_color));
        tv.setMovementMethod(new CircleCommentMovementMethod(R.color.press_color));
        // i and item are captured here, so the reported position is the row's index at the last
        // rebuild.
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracker is called before the double-click filter, so fast repeated taps are
                // still reported to it.
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick())
                    if (listener != null) listener.onItemClick(i, item);
            }
        });
        return tv;
    }

    /**
     * Wraps the whole content, from 0 to its length, in a span drawn in the same grey as the row
     * text with no underline; a tap calls onItemClick with the given position.
     */
    public SpannableString setClickableSpanContent(final DynamicComment bean, final int i){
        SpannableString content = new SpannableString(bean.getContent());
        content.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF686868);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (!ButtonUtils.isFastDoubleClick())
                    if (listener != null) listener.onItemClick(i,bean);
            }
        } , 0 , content.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }

    /**
     * The span covers the full name, is drawn in color_387dcc without underline, and reports only
     * the bean, not a position.
     */
    public SpannableString setClickableSpan(String name, final DynamicComment bean) {
        SpannableString string = new SpannableString(name);
        string.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_387dcc));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (!ButtonUtils.isFastDoubleClick())
                    if (listener != null) listener.onItemNameClick(bean);
            }
        } , 0 , string.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    public interface onItemClickListener {
        void onItemClick(int position, DynamicComment bean);
        void onItemNameClick(DynamicComment bean);
    }
}
