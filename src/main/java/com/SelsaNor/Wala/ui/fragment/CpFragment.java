/*
 * Shows a couple ranking for one period, chosen by the title passed to getInstance: "today" or
 * "thisMonth". When the page becomes visible, it asks RankContronller for that period's ranking
 * once, and the answer comes back through onCpRankData. That callback fills the three header
 * slots, each a pair with the left side as user1 and the right side as user2, and passes the
 * remaining entries to CpRankAdapter. Taps on header avatars and list rows open the user details
 * page, using ids read from the stored ranking list. The view fields are filled by
 * CpFragment_ViewBinding, so the listener and list setup rely on those fields being bound.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.CpRankBean;
import com.SelsaNor.Wala.callback.rank.CpRankCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.RankContronller;
import com.SelsaNor.Wala.myinterface.OnItemClickListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.adapter.rank.CpRankAdapter;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CpFragment extends BaseFragment implements CpRankCallback, View.OnClickListener, OnItemClickListener {

    /**
     * Package-visible so the binding class can assign them; suffix n means header slot n, which
     * shows entry n-1 of the ranking (left is user1, right is user2), and the hewad_web views
     * carry the cp1/cp2/cp3 frame images.
     */
    SimpleDraweeView hewad_web_left_1;
    SimpleDraweeView hewad_web_right_1;
    SimpleDraweeView hewad_web_left_2;
    SimpleDraweeView hewad_web_right_2;
    SimpleDraweeView hewad_web_left_3;
    SimpleDraweeView hewad_web_right_3;
    CircleImageView head_left_1;
    CircleImageView head_left_2;
    CircleImageView head_left_3;
    CircleImageView head_right_1;
    CircleImageView head_right_2;
    CircleImageView head_right_3;
    AppCompatTextView name_left_1;
    AppCompatTextView name_left_2;
    AppCompatTextView name_left_3;
    AppCompatTextView name_right_1;
    AppCompatTextView name_right_2;
    AppCompatTextView name_right_3;
    AppCompatTextView score_1;
    AppCompatTextView score_2;
    AppCompatTextView score_3;
    AppCompatTextView tv_tips;
    /**
     * rcv and tv_tips are shown when there are fewer than three pairs and hidden when there are
     * three or more, while recyclerView (layout id swipe_target) lists entries from the fourth
     * onward.
     */
    RecyclerView rcv;
    RecyclerView recyclerView;

    /**
     * Set in the factory, and created again lazily in setUserVisibleHint for an instance that did
     * not come through getInstance.
     */
    private RankContronller rankContronller;
    private String mTitle;
    private CpRankAdapter cpRankAdapter;
    /**
     * One-shot request flags: each stays true until the first fetch for its period, so showing the
     * page again does not re-request.
     */
    private boolean isToday = true;
    private boolean isThisMonth = true;
    /**
     * The last non-empty ranking received; null until then, and the header click handlers index
     * into it.
     */
    private List<CpRankBean.DataBean> data;

    /**
     * mTitle is kept in the arguments set here, so instances must come from this factory
     * rather than the bare constructor.
     */
    public static CpFragment getInstance(String mTitle_) {
        CpFragment fragment = new CpFragment();
        Bundle args = new Bundle();
        args.putString("title", mTitle_);
        fragment.setArguments(args);
        // Also set directly so it is usable at once; setUserVisibleHint reads it back from the
        // arguments when this field is null.
        fragment.mTitle = mTitle_;
        fragment.rankContronller = new RankContronller();
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Restores the title for an instance whose fields were reset but whose arguments
            // Bundle survived.
            if (mTitle == null && getArguments() != null) {
                mTitle = getArguments().getString("title");
            }
            if (rankContronller == null) {
                rankContronller = new RankContronller();
            }
            // Example: with title "today", the first visible call fetches and clears isToday;
            // later calls match neither branch. Any title other than the two literals never
            // triggers a fetch.
            if (isToday && "today".equals(mTitle)) {
                rankContronller.getCpRank(mTitle, this);
                isToday = false;
            } else if (isThisMonth && "thisMonth".equals(mTitle)) {
                rankContronller.getCpRank(mTitle, this);
                isThisMonth = false;
            }

        }
    }

    /**
     * Nothing is refreshed here; displayed content changes only in onCpRankData.
     */
    @Override
    protected void updateUI() {

    }

    @Override
    protected int getRootView() {
        // This layout must contain every id that CpFragment_ViewBinding looks up, or binding
        // fails.
        return R.layout.fragment_cp;
    }

    @Override
    protected void setListener() {
        // Only the six header avatars are wired here; list rows report through onItemClick and
        // onItemClick2, because the adapter receives this fragment as its listener.
        head_left_1.setOnClickListener(this);
        head_left_2.setOnClickListener(this);
        head_left_3.setOnClickListener(this);

        head_right_1.setOnClickListener(this);
        head_right_2.setOnClickListener(this);
        head_right_3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Hands the click to the app-log tracker before it is handled here.
        Tracker.onClick(v);
        // Slot n maps to data index n-1, with left as user1 and right as user2. The size check
        // skips empty slots: with two pairs loaded, tapping head_left_3 does nothing.
        switch (v.getId()) {
            case R.id.head_left_1:
                if (data != null && data.size() >= 1) {
                    NewUserDetailsActivity.startThis(getContext(), data.get(0).getUser1().get_id());
                }
                break;
            case R.id.head_left_2:
                if (data != null && data.size() >= 2) {
                    NewUserDetailsActivity.startThis(getContext(), data.get(1).getUser1().get_id());
                }
                break;
            case R.id.head_left_3:
                if (data != null && data.size() >= 3) {
                    NewUserDetailsActivity.startThis(getContext(), data.get(2).getUser1().get_id());
                }
                break;
            case R.id.head_right_1:
                if (data != null && data.size() >= 1) {
                    NewUserDetailsActivity.startThis(getContext(), data.get(0).getUser2().get_id());
                }
                break;
            case R.id.head_right_2:
                if (data != null && data.size() >= 2) {
                    NewUserDetailsActivity.startThis(getContext(), data.get(1).getUser2().get_id());
                }
                break;
            case R.id.head_right_3:
                if (data != null && data.size() >= 3) {
                    NewUserDetailsActivity.startThis(getContext(), data.get(2).getUser2().get_id());
                }
                break;
        }
    }

    @Override
    protected void init() {
        // The adapter is given this fragment so that row taps reach onItemClick and onItemClick2.
        cpRankAdapter = new CpRankAdapter(getActivity(), this);
        // Vertical scrolling is turned off for this list, so its rows move only with whatever
        // contains the RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Keeps the list from taking focus.
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(cpRankAdapter);
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }

    @Override
    protected void initData(View rootView) {

    }

    @Override
    public void onCpRankData(CpRankBean data) {
        FrescoUtil.getInstance().loadImageByRes(hewad_web_left_1, R.mipmap.cp1);
        FrescoUtil.getInstance().loadImageByRes(hewad_web_right_1, R.mipmap.cp1);
        FrescoUtil.getInstance().loadImageByRes(hewad_web_left_2, R.mipmap.cp2);
        FrescoUtil.getInstance().loadImageByRes(hewad_web_right_2, R.mipmap.cp2);
        FrescoUtil.getInstance().loadImageByRes(hewad_web_left_3, R.mipmap.cp3);
        FrescoUtil.getInstance().loadImageByRes(hewad_web_right_3, R.mipmap.cp3);

        // A null or empty response returns early, leaving any earlier list and header text
        // unchanged.
        if (data == null ||data.getData()==null|| data.getData().size() <= 0) {
            return;
        }
        // Kept for the header click handlers, which read user ids from it by slot index.
        this.data = data.getData();
        // The branches fill as many header slots as there are pairs, up to three; only three or
        // more pairs feed the adapter.
        if (this.data.size() == 1) {
            GlideUtils.displayNetPic(getActivity(), LocalUrl.getPicUrl(this.data.get(0).getUser1().getAvatar()), head_left_1);
            GlideUtils.displayNetPic(getActivity(), LocalUrl.getPicUrl(this.data.get(0).getUser2().getAvatar()), head_right_1);

            // Appending "" turns the nickname into a String for setText.
            name_left_1.setText(this.data.get(0).getUser1().getNick_name() + "");
            name_right_1.setText(this.data.get(0).getUser2().getNick_name() + "");

            score_1.setText(this.data.get(0).getScore() + "");

            // With fewer than three pairs, rcv and tv_tips are made visible.
            tv_tips.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.VISIBLE);
        } else if (this.data.size() == 2) {
            GlideUtils.displayNetPic(getActivity(), LocalUrl.getPicUrl(this.data.get(0).getUser1().getAvatar()), head_left_1);
            GlideUtils.displayNetPic(getActivity(), LocalUrl.getPicUrl(this.data.get(0).getUser2().getAvatar()), head_right_1);

            GlideUtils.displayNetPic(getActivity(), LocalUrl.getPicUrl(this.data.get(1).getUser1().getAvatar()), head_left_2);
            GlideUtils.displayNetPic(getActivity(), LocalUrl.getPicUrl(this.data.get(1).getUser2().getAvatar()), head_right_2);

            name_left_1.setText(this.data.get(0).getUser1().getNick_name() + "");
            name_right_1.setText(this.data.get(0).getUser2().getNick_name() + "");
            name_left_2.setText(this.data.get(1).getUser1().getNick_name() + "");
            name_right_2.setText(this.data.get(1).getUser2().getNick_name() + "");

            score_1.setText(this.data.get(0).getScore() + "");
            score_2.setText(this.data.get(1).getScore() + "");

            tv_tips.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.VISIBLE);

        } else if (this.data.size() >= 3) {

            GlideUtils.displayNetPic(getActivity(), LocalUrl.getPicUrl(this.data.get(0).getUser1().getAvatar()), head_left_1);
            GlideUtils.displayNetPic(getActivity(), LocalUrl.getPicUrl(this.data.get(0).getUser2().getAvatar()), head_right_1);

            GlideUtils.displayNetPic(getActivity(), LocalUrl.getPicUrl(this.data.get(1).getUser1().getAvatar()), head_left_2);
            GlideUtils.displayNetPic(getActivity(), LocalUrl.getPicUrl(this.data.get(1).getUser2().getAvatar()), head_right_2);

            GlideUtils.displayNetPic(getActivity(), LocalUrl.getPicUrl(this.data.get(2).getUser1().getAvatar()), head_left_3);
            GlideUtils.displayNetPic(getActivity(), LocalUrl.getPicUrl(this.data.get(2).getUser2().getAvatar()), head_right_3);


            name_left_1.setText(this.data.get(0).getUser1().getNick_name() + "");
            name_right_1.setText(this.data.get(0).getUser2().getNick_name() + "");
            name_left_2.setText(this.data.get(1).getUser1().getNick_name() + "");
            name_right_2.setText(this.data.get(1).getUser2().getNick_name() + "");
            name_left_3.setText(this.data.get(2).getUser1().getNick_name() + "");
            name_right_3.setText(this.data.get(2).getUser2().getNick_name() + "");

            score_1.setText(this.data.get(0).getScore() + "");
            score_2.setText(this.data.get(1).getScore() + "");
            score_3.setText(this.data.get(2).getScore() + "");

            // cpRankAdapter is non-null once init() has run; otherwise the list is skipped and rcv
            // and tv_tips are shown instead.
            if (cpRankAdapter != null) {
                rcv.setVisibility(View.GONE);
                tv_tips.setVisibility(View.GONE);
                // subList returns a view backed by this.data. Example: 10 pairs give the adapter
                // indices 3..9 (7 rows), so adapter position 0 is the fourth-ranked pair; with
                // exactly 3 pairs it gets an empty list.
                cpRankAdapter.setData(this.data.subList(3, this.data.size()));
                cpRankAdapter.notifyDataSetChanged();
            } else {
                rcv.setVisibility(View.VISIBLE);
                tv_tips.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCpRankDataError(String error) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's list, which begins at the fourth-ranked pair; a tap here
        // opens that row's user1, while onItemClick2 below opens user2.
        if (cpRankAdapter != null && cpRankAdapter.getData() != null && cpRankAdapter.getData().size() > 0) {
            NewUserDetailsActivity.startThis(getContext(), cpRankAdapter.getData().get(position).getUser1().get_id());
        }
    }

    @Override
    public void onItemClick2(View view, int position) {
        if (cpRankAdapter != null && cpRankAdapter.getData() != null && cpRankAdapter.getData().size() > 0) {
            NewUserDetailsActivity.startThis(getContext(), cpRankAdapter.getData().get(position).getUser2().get_id());
        }
    }
}
