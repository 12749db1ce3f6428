/*
 * A three-tab bar whose tabs are TextViews, each styled as selected or unselected by background,
 * text colour and tag. Construction inflates the layout, binds the tabs with ButterKnife, orders
 * them in barList and styles all of them as unselected, and also sets the shared BaseApp.homeType
 * to 1. Clicks reach onViewClicked through the binding, which maps each tab id to an index for
 * selectTab. selectTab restyles the old and new tab, records curSelPosition and then tells the
 * listener.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class CaseTopBottomBar extends LinearLayout {
    TextView mbb_bar1;
    TextView mbb_bar2;
    TextView mbb_bar3;
    private Context context;
    private List<TextView> barList = new ArrayList<>();
    private int[] unSelRes;
    private int[] selRes;
    /**
     * Index of the selected tab, or -1 before any selection.
     */
    private int curSelPosition = -1;


    private CaseTopBottomBar.OnTabSelectedListener onTabSelectedListener;

    public CaseTopBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // barList is already initialized here, since field initializers run before the constructor
        // body.
        initView();
    }

    public void setTabSelectedListener(CaseTopBottomBar.OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    public interface OnTabSelectedListener {

        /**
         * Tab被选中
         *
         * @param position
         */
        void onTabSelected(int position);

        /**
         * 被选中tab再次被点击
         *
         * @param position
         */
        void onTabReselected(int position);

        /**
         * 选中tab变未选中
         *
         * @param position
         */
        void onTabUnselected(int position);

    }

    public CaseTopBottomBar(Context context) {
        this(context, null);
        this.context = context;
    }

    public CaseTopBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_case_bottom_bar, this, true);
        // Binding must happen before the tabs are added to barList, or the list would hold nulls.
        ButterKnife.bind(this, root);

        barList.add(mbb_bar1);
        barList.add(mbb_bar2);
        barList.add(mbb_bar3);
        BaseApp.homeType = 1;
        unSelRes = new int[]{R.drawable.bg_case_false, R.drawable.bg_case_false, R.drawable.bg_case_false};
        selRes = new int[]{R.drawable.bg_case_true, R.drawable.bg_case_true, R.drawable.bg_case_true};
        // Loops over unSelRes.length, so unSelRes, selRes and barList must stay the same length
        // and in tab order.
        for (int i = 0; i < unSelRes.length; i++) {
            TextView tv = barList.get(i);
            tv.setTag(null);
            tv.setTextColor(getContext().getResources().getColor(R.color.white));
            tv.setBackgroundResource(unSelRes[i]);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mbb_bar1:
                selectTab(0);
                break;
            case R.id.mbb_bar2:
                selectTab(1);
                break;
            case R.id.mbb_bar3:
                selectTab(2);
                break;
            default:
                break;
        }
    }

    public void selectTab(int position) {
        // 设置未选中状态
        int oldPosition = curSelPosition;

        // Restyling is skipped when the selected tab is chosen again; a position outside 0..2 that
        // differs from the current one makes barList.get throw.
        if (oldPosition != position) {
            if (oldPosition != -1) {
                TextView oldTab = barList.get(oldPosition);
                oldTab.setTag(null);
                oldTab.setTextColor(getResources().getColor(R.color.white));
                oldTab.setBackgroundResource(unSelRes[oldPosition]);
            }

            // 设置选中状态
            TextView checkedTextView = barList.get(position);
            // A tag of 1 marks the selected tab; unselected tabs carry a null tag.
            checkedTextView.setTag(1);
            checkedTextView.setTextColor(getResources().getColor(R.color.color03));
            checkedTextView.setBackgroundResource(selRes[position]);

            curSelPosition = position;
        }
        if (onTabSelectedListener != null) {// 如果设置了回调，则通知选中状态变化
            // Example: with tab 0 selected, selectTab(2) calls onTabSelected(2) then
            // onTabUnselected(0); from the initial -1 only onTabSelected fires, and selectTab(0)
            // while 0 is selected gives onTabReselected(0).
            if (oldPosition == position) {
                onTabSelectedListener.onTabReselected(position);
            } else {
                onTabSelectedListener.onTabSelected(position);
                if (oldPosition != -1) {
                    onTabSelectedListener.onTabUnselected(oldPosition);
                }
            }
        }

    }

}
