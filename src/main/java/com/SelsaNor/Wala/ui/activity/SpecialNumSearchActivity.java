/*
 * Searches special numbers by text within price ranges shown as tabs. initData shows a progress
 * dialog and asks CommonModel for the price sections; onPriceSection builds one SpecialNumFragment
 * page per section and attaches the pager, which the TabLayout already follows. The search button
 * checks the input, stores it in currentSearchText and asks the fragment on the current tab to
 * load page 0. Fragments receive this activity through setFather, and the inner adapter keeps its
 * fragments by position so the visible one can be reached.
 */
package com.SelsaNor.Wala.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.callback.common.SpecialNumPriceCallback;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.ui.fragment.SpecialNumFragment;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 精品ID购买
 */
public class SpecialNumSearchActivity extends BaseActivity implements SpecialNumPriceCallback {
    @BindView(R.id.iv_left_img)
    AppCompatImageView ivBack;
    @BindView(R.id.title_bar_text)
    AppCompatTextView title;
    @BindView(R.id.search_btn)
    AppCompatTextView searchBtn;
    @BindView(R.id.edit_input)
    TextInputEditText editText;
    @BindView(R.id.clear_input_btn)
    AppCompatImageButton clearInputBtn;
    @BindView(R.id.price_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.price_pager)
    ViewPager viewPager;

    private CommonModel commonModel;
    /**
     * Stays null until onPriceSection runs, and searchSpecialNum goes through it.
     */
    private SearchSpecialNumAdapter adapter;
    /**
     * Last search text that passed the length check; it starts empty and is public, so it can be
     * read from outside this class.
     */
    public String currentSearchText = "";

    @Override
    protected int getRootView() {
        return R.layout.activity_special_num_search;
    }

    @Override
    protected void init() {
        commonModel = new CommonModelImpl();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this, false, 0,false);
        initTitle();
        // The dialog stays up until onPriceSection dismisses it.
        showProgressDialog("", false);
        commonModel.getSpecialNumPriceSection(this);
        // Tabs are linked before the pager has an adapter; their titles come from getPageTitle
        // once onPriceSection sets one.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void updateUI() {
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                supportFinishAfterTransition();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same button reads "search" while there is text and "cancel" when the field
                // is empty, which matches searchSpecialNum closing the screen on empty input.
                if (!TextUtils.isEmpty(s)) {
                    clearInputBtn.setVisibility(View.VISIBLE);
                    searchBtn.setText(R.string.search);
                } else {
                    clearInputBtn.setVisibility(View.INVISIBLE);
                    searchBtn.setText(R.string.cancel);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearInputBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                // Clearing the text also fires onTextChanged with empty text, which sets the same
                // button state as the two lines below.
                editText.setText("");
                clearInputBtn.setVisibility(View.INVISIBLE);
                searchBtn.setText(R.string.cancel);
            }
        });
        searchBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                searchSpecialNum();
            }
        });
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void onPriceSection(String[] prices) {
        dismissProgressDialog();
        adapter = new SearchSpecialNumAdapter(getSupportFragmentManager(), prices, this);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every tab's fragment alive, so with 4 sections all
        // 4 pass through instantiateItem and are registered in the adapter's list.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    private void initTitle() {
        setDarkStatusIcon(true);
        title.setText(R.string.special_num_id);
    }

    private void searchSpecialNum() {
        String searchStr = editText.getText().toString();
        // Empty input means the button shows cancel, so the screen closes instead of searching.
        if (TextUtils.isEmpty(searchStr)) {
            supportFinishAfterTransition();
            return;
        }
        // Only lengths 2 to 5 are accepted; for example "7" and "123456" get the hint toast, while
        // "888" goes through.
        if (searchStr.length() <= 1 || searchStr.length() >= 6) {
            ToastUtil.getIntance().showToast(R.string.search_special_num_hint);
            return;
        }
        currentSearchText = editText.getText().toString();
        // Only the current tab's fragment is restarted at page 0; other tabs are not reloaded.
        adapter.getCurrentItem(viewPager.getCurrentItem()).loadData(0);
    }

    /**
     * Creates one SpecialNumFragment per price title and records each live fragment at its page
     * position in list.
     */
    class SearchSpecialNumAdapter extends FragmentStatePagerAdapter {
        private List<SpecialNumFragment> list;
        private SpecialNumSearchActivity activity;
        String[] titles;

        public SearchSpecialNumAdapter(FragmentManager fm, String[] titles, SpecialNumSearchActivity activity) {
            super(fm);
            this.activity = activity;
            this.titles = titles;
            list = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            LogUtil.i("SpecialNumSearchActivity", "getItem=" + position);
            // Each new fragment gets its section title under "content"; the list entry added here
            // is written again at its own position in instantiateItem.
            SpecialNumFragment fragment = new SpecialNumFragment();
            fragment.setFather(activity);
            Bundle bundle = new Bundle();
            bundle.putString("content", titles[position]);
            fragment.setArguments(bundle);
            list.add(fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a fragment restored by the FragmentManager without calling getItem,
            // so the fragment is recorded and given the activity here in every case.
            Object item = super.instantiateItem(container, position);
            // Pads with nulls so set(position) is valid; for example, size 1 and position 3 grows
            // the list to size 4.
            while (list.size() <= position) {
                list.add(null);
            }
            SpecialNumFragment fragment = (SpecialNumFragment) item;
            fragment.setFather(activity);
            list.set(position, fragment);
            return item;
        }

        /**
         * Returns the fragment placed at the given page position.
         */
        public SpecialNumFragment getCurrentItem(int position) {
            // A slot that was only padded and not yet filled returns null.
            return list.get(position);
        }
    }
}
