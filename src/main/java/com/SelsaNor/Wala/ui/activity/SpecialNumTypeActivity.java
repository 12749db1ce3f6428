/*
 * Shows a three-column grid of number-pattern groups, where each group starts with a header cell
 * (first constructor argument 1) followed by pattern cells such as "AABB" (argument 0). Tapping
 * any cell opens the list screen for that cell's content. The back icon closes this screen and the
 * search bar opens the search screen. The view fields are filled by the companion binding class,
 * not looked up here.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.SpecialNumType;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.adapter.SpecialNumTypeAdapter;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class SpecialNumTypeActivity extends BaseActivity implements OnRecyItemClickListener {


    /**
     * These fields are package-private rather than private so that the binding class in the same
     * package can assign and clear them directly.
     */
    AppCompatImageView ivBack;
    AppCompatTextView title;
    LinearLayout searchLayout;
    RecyclerView recyclerView;
    private SpecialNumTypeAdapter adapter;

    @Override
    protected int getRootView() {
        return R.layout.activity_special_num_type;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        title.setText(R.string.special_num_id);
    }

    @Override
    protected void initData() {

        // Eleven entries in three groups. Each header's text comes from a string resource
        // formatted with an HTML font tag wrapped around an example number.
        List<SpecialNumType> numTypes = new ArrayList<>();
        numTypes.add(new SpecialNumType(1, getString(R.string.special_num_pair, "<font color=\"#FF5A47\">1100</font>")));
        numTypes.add(new SpecialNumType(0, "AABB"));
        numTypes.add(new SpecialNumType(0, "ABAB"));

        numTypes.add(new SpecialNumType(1, getString(R.string.special_num_repeat, "<font color=\"#FF5A47\">1111</font>")));
        numTypes.add(new SpecialNumType(0, "AAA"));
        numTypes.add(new SpecialNumType(0, "AAAA"));
        numTypes.add(new SpecialNumType(0, "AAAAA"));

        numTypes.add(new SpecialNumType(1, getString(R.string.special_num_series, "<font color=\"#FF5A47\">12345</font>")));
        numTypes.add(new SpecialNumType(0, "ABC"));
        numTypes.add(new SpecialNumType(0, "ABCD"));
        numTypes.add(new SpecialNumType(0, "ABCDE"));
        // No span-size lookup is set, so every cell takes one column. Rows therefore fill as
        // header, AABB, ABAB / header, AAA, AAAA / AAAAA, header, ABC / ABCD, ABCDE.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        adapter = new SpecialNumTypeAdapter(this, numTypes, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            supportFinishAfterTransition();
        });
        searchLayout.setOnClickListener(v -> {
            Tracker.onClick(v);
            startActivity(new Intent(v.getContext(), SpecialNumSearchActivity.class));
        });
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void onItemClick(View v, int position) {
        // Passes the clicked entry's content, for example "ABAB" at position 2. A header at
        // position 0 passes its formatted resource string instead.
        SpecialNumListActivity.startThis(this,adapter.getItem(position).getContent());
    }

    @Override
    public void onItemLongClick(View v, int position) {

    }
}
